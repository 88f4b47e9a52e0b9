/*
 * Builds the column list for an Excel sheet of delivery order lines. Each TitleAndModelKey pairs a
 * Chinese header with a model property name, and the list keeps the order in which columns are
 * added. Only three columns get a value converter: usedStatus maps status codes to text, and both
 * planned times go through one shared yyyy-MM-dd DateConverter.
 */
package com.selbelor.liby.delivery.util;

import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.TitleAndModelKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a static method and keeps no state between calls.
 */
public class OemDeliveryExeclUtil {


    /**
     * The list and its converters are built anew on each call, so a caller can change the returned
     * list without affecting any other caller.
     */
    public static List<TitleAndModelKey> getTitleAndModelKeys() {
        DateConverter dateConverter = new DateConverter();
        // The pattern has no time fields, so the time of day is dropped. For example, a planned
        // time at 14:30 on some day shows only that day's date.
        dateConverter.setDateFormat("yyyy-MM-dd");
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();

        // The value "A" maps to the not-yet-posted label. Any other value, null included, maps to
        // the posted label.
        ObjToStrConverter<String> postingTypeObjToStrConverter = (status, item, index) -> {
            if ("A".equals(status)) {
                return "未发货过账";
            } else {
                return "已发货过账";
            }
        };

        // "N" gives the no-delivery-note-generated label and "Y" the generated label. Every other
        // value, null included, falls through to the partial-delivery label.
        ObjToStrConverter<String> usedStatusObjToStrConverter = (status,item,index)->{
            if("N".equals(status)) {
                return "未生成送货单";
            } else if("Y".equals(status)) {
                return "已生成送货单";
            } else{
                return "部分送货";
            }
        };

        // 发货状态
        TitleAndModelKey usedStatus = ExcelUtils.createTitleAndModelKey("发货状态","usedStatus");
        // This converter is set only on the usedStatus column.
        usedStatus.setToStrConverter(usedStatusObjToStrConverter);
        titleAndModelKeys.add(usedStatus);

        // 发货单号
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发货单号","deliveryOrderNo"));

        // 发货单行项目
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("行项目","deliveryOrderItemNo"));

        // DC仓
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("DC仓","dcStorehouse"));

        // 发货工厂
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发货工厂","deliveryFactory"));

        // 发货工厂名称
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发货工厂名称","deliveryFactoryName"));

        // 发货库位
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发货库位","deliveryStorehouse"));

        // 发货库位描述
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发货库位描述","deliveryStorehouseDesc"));

        // 发货供应商SAP编号
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发货供应商SAP编号","deliveryCompanySapCode"));

        // 发货供应商名称
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发货供应商","deliveryCompanyName"));

        // 计划发货时间
        TitleAndModelKey expectDeliveryTime = ExcelUtils.createTitleAndModelKey("计划发货时间", "expectDeliveryTime");
        // The same DateConverter instance serves both this column and expectArriveTime.
        expectDeliveryTime.setToStrConverter(dateConverter);
        titleAndModelKeys.add(expectDeliveryTime);

        // 计划到货时间
        TitleAndModelKey expectArriveTime = ExcelUtils.createTitleAndModelKey("计划到货时间", "expectArriveTime");
        expectArriveTime.setToStrConverter(dateConverter);
        titleAndModelKeys.add(expectArriveTime);


        // 物料编号
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编号","materialCode"));

        // 物料描述
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料描述","materialName"));

        // 数量
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量","quantity"));

        // 数量单位
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量单位","unit"));

        // 要求批次
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("要求批次","bachtNo"));

        // 备注
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("备注","remarks"));

        //调拨单类型
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("调拨单类型","allotOrderType"));
        // 收货工厂代码
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货工厂代码","receivingFactory"));
        // 收货工厂描述
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货工厂描述","receivingFactoryName"));
        // 收货库位
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货库位","receivingStorehouse"));
        // 收货库位描述
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货库位描述","receivingStorehouseDesc"));
        // 收货供应商SAP编号
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货供应商SAP编号","receivingCompanySapCode"));
        // 收货供应商
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货供应商","receivingCompanyName"));

        // 最后修改时间
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("最后修改时间","lastUpdateTime"));
        // Every column added after expectArriveTime carries only a header and a property name,
        // with no converter.
        return titleAndModelKeys;
    }
}
