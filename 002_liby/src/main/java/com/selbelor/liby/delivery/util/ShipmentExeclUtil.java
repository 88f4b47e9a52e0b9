/*
 * Supports Excel import of shipment point rows. It defines the header-to-property columns, four of
 * them flagged as required. It also picks the single uploaded file out of a multipart map, and
 * rejects an empty map or one holding more than one file with a CommonException.
 */
package com.selbelor.liby.delivery.util;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.MapUtils;
import org.springframework.web.multipart.MultipartFile;

public class ShipmentExeclUtil {


    public static List<TitleAndModelKey> getTitleAndModelKeys() {
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        // The third argument true is passed for factory, stockSpaceCode, shipmentDesc and
        // companySapCode, the four headers marked as required.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码（必填）", "factory",true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂名称", "factoryName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("库存地点（必填）", "stockSpaceCode",true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("库存地点描述", "stockSpaceRemark"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("装运点（必填）", "shipmentDesc",true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP#（必填）", "companySapCode",true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "companyName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("备注", "remark"));
        return titleAndModelKeys;
    }


    public static MultipartFile vaildFile(Map<String, MultipartFile> fileMap){
        // A null or empty map fails with the error code file_isNull.
        if(MapUtils.isEmpty(fileMap)){
            throw new CommonException("上传文件为空", "file_isNull");
        }
        // More than one entry is rejected, so the loop below sees exactly one key.
        if(fileMap.size()>1){
            throw new CommonException("只接受单个文件导入");
        }
        Set<String> fileKeySet = fileMap.keySet();
        Iterator<String> keyIterator = fileKeySet.iterator();
        MultipartFile file = null;
        // Given the checks above, this loop runs once and returns that key's value. The result is
        // null only if the map maps its one key to null.
        while(keyIterator.hasNext()){
            file = fileMap.get(keyIterator.next());
        }
        return file;
    }

}
