/*
 * Turns an uploaded spreadsheet into shipment records and saves each one. execute reads the rows
 * with getData, then init fills each row's factory, stock space and supplier fields from lookups.
 * After that, each row is checked against the service for an enabled record with the same factory,
 * stock space code and shipment point. A match is updated in place through an example on those
 * fields; otherwise the row is inserted with create audit data. init runs over all rows before any
 * save, so a lookup failure on any row throws before any row is written.
 */
package com.selbelor.liby.delivery.shipment.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.company.entity.CompanySapRelation;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.delivery.shipment.entity.OemShipmentExample;
import com.selbelor.liby.delivery.util.ShipmentExeclUtil;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.util.OemContextUtils;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Imports shipment points from an uploaded spreadsheet. Rows whose factory, stock space and
 * shipment point already exist are updated, and the rest are inserted.
 */
public class ImportOemShipmentCommand extends AbstractCommand {

    private Map<String, MultipartFile> fileMap;

    public ImportOemShipmentCommand(Map<String, MultipartFile> fileMap) {
        this.fileMap = fileMap;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        List<OemShipment> data = getData(fileMap);
        init(data);
        // Update audit fields are stamped on every row, and the create fields only on the insert
        // branch.
        data.stream().forEach(shipment -> {
            shipment.setUpdateTime(new Date());
            shipment.setUpdateUserId(getPurUser().getId());
            shipment.setUpdateUserName(getPurUser().getNickName());

            boolean exist = OemContextUtils.getOemShipmentService().isExist(shipment.getFactory(), shipment.getStockSpaceCode(), shipment.getShipmentDesc());
            if(exist) {
                OemShipmentExample example = new OemShipmentExample();
                // The update matches on the same three fields as isExist, plus the enabled flag,
                // so disabled records with the same keys are left untouched.
                example.createCriteria().andFactoryEqualTo(shipment.getFactory()).andStockSpaceCodeEqualTo(shipment.getStockSpaceCode()).andShipmentDescEqualTo(shipment.getShipmentDesc()).andIsEnableEqualTo(Constant.YES_INT);
                OemContextUtils.getOemShipmentService().modifyObjByExample(shipment, example);
            } else {
                shipment.setCreateTime(new Date());
                shipment.setCreateUserId(getPurUser().getId());
                shipment.setCreateUserName(getPurUser().getNickName());
                OemContextUtils.getOemShipmentService().addObj(shipment);
            }
        });
        return null;
    }


    /**
     * Resolves each row's codes into ids and names. Every lookup asserts a match, so an unknown
     * factory, stock space or supplier aborts the whole import with a message naming the code.
     */
    private void init(List<OemShipment> data) {
        data.stream().forEach(shipment -> {

            Organization factory = getFactory(shipment.getFactory());
            shipment.setFactoryId(factory.getId());
            shipment.setFactoryName(factory.getDescription());

            Organization stockSpace = getStockSpace(shipment.getStockSpaceCode(), shipment.getFactory());
            shipment.setStockSpaceId(stockSpace.getId());
            shipment.setStockSpaceCode(stockSpace.getCode());
            shipment.setStockSpaceRemark(stockSpace.getDescription());

            CompanySapRelation relation = getCompany(shipment.getCompanySapCode());
            shipment.setCompanyId(relation.getCompanyId());
            shipment.setCompanySrmCode(relation.getCompanyCode());
            shipment.setCompanyName(relation.getCompanyFullName());

            // Imported rows are always enabled, whether they end up inserted or updated.
            shipment.setIsEnable(Constant.YES_INT);
        });
    }

    private CompanySapRelation getCompany(String companySapCode) {
        CompanySapRelation relation = OemContextUtils.getCompanySapRelationService().findBySapSupplierCode(companySapCode);
        Assert.isNotNull(relation, MessageFormat.format("供应商：{0} 不存在", companySapCode));
        return relation;
    }

    /**
     * A stock space is an organization of type T001L whose factorycode equals the row's factory,
     * so the same code under another factory does not match. With several matches, the first one
     * returned is used.
     */
    private Organization getStockSpace(String stockSpaceCode, String factory) {
        OrganizationExample example = new OrganizationExample();
        example.createCriteria().andCodeEqualTo(stockSpaceCode).andFactorycodeEqualTo(factory).andOrganizationTypeEqualTo("T001L");
        List<Organization> list = OemContextUtils.getOrganizationService().queryAllObjByExample(example);
        Assert.isNotEmpty(list, MessageFormat.format("工厂：{0}下没有库存地点：{1}", factory, stockSpaceCode));
        return list.get(0);
    }

    /**
     * Factories are organizations of type T001W, looked up by code alone; the first match is used.
     */
    private Organization getFactory(String factory) {
        OrganizationExample example = new OrganizationExample();
        example.createCriteria().andCodeEqualTo(factory).andOrganizationTypeEqualTo("T001W");
        List<Organization> list = OemContextUtils.getOrganizationService().queryAllObjByExample(example);
        Assert.isNotEmpty(list, MessageFormat.format("工厂：{0} 不存在", factory));
        return list.get(0);
    }

    /**
     * Reads the file that ShipmentExeclUtil.vaildFile picks from the map and maps its rows to
     * OemShipment through the title-to-field pairs from getTitleAndModelKeys. Every failure is
     * caught, printed, logged and rethrown as a new CommonException with the import-failure
     * prefix. That includes the empty-data exception thrown inside the try, so its message ends up
     * carrying the prefix too.
     */
    private List<OemShipment> getData(Map<String, MultipartFile> fileMap) {
        List<OemShipment> shipments = new ArrayList<>();
        try {
            MultipartFile file = ShipmentExeclUtil.vaildFile(fileMap);
            InputStream inputStream = file.getInputStream();
            List<TitleAndModelKey> titleAndModelKeyList = ShipmentExeclUtil.getTitleAndModelKeys();
            shipments = ExcelUtils.importExcelDataToMap(inputStream, 0, 1, 0, titleAndModelKeyList, OemShipment.class);

            if (CollectionUtils.isEmpty(shipments)) {
                throw new CommonException("导入数据为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("EVENT:导入装运点异常{0}", e.getMessage());
            throw new CommonException("导入失败：" + e.getMessage());
        }
        return shipments;
    }
}
