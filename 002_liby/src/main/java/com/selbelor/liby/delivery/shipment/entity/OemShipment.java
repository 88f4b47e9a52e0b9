/*
 * Holds one shipment point as plain fields with getters and setters and no logic.
 * ModifyOemShipmentCommand requires factory, stockSpaceCode, companySapCode and shipmentDesc to be
 * non-blank. It rejects a change when another record found by factory, stock space and shipment
 * description has a different id, and otherwise sets the three update fields.
 * ExportOemShipmentCommand writes lists of these records to a spreadsheet.
 */
package com.selbelor.liby.delivery.shipment.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A shipment point: which supplier ships from a factory's storage location for a shipment description.
 */
public class OemShipment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Record key; ModifyOemShipmentCommand compares it with the id of a found record to tell this
     * record from a duplicate. If this id is null, any found record counts as a duplicate and the
     * change is rejected.
     */
    private String id;

    /**
     * Factory code, one of the three values ModifyOemShipmentCommand uses to look up a conflicting
     * record; factoryId and factoryName sit alongside it and are not checked there.
     */
    private String factory;

    private String factoryId;

    private String factoryName;

    /**
     * Stock space code, the second lookup value; it must be non-blank before a change.
     */
    private String stockSpaceCode;

    private String stockSpaceId;

    private String stockSpaceRemark;

    /**
     * Shipment description, the third lookup value and the one shown in the duplicate error
     * message.
     */
    private String shipmentDesc;

    /**
     * Supplier SAP code, required to be non-blank; the duplicate error message shows the existing
     * record's value for it.
     */
    private String companySapCode;

    private String companyId;

    private String companySrmCode;

    private String companyName;

    private String remark;

    /**
     * Enable flag as a nullable Integer.
     */
    private Integer isEnable;

    private Date createTime;

    private String createUserId;

    private String createUserName;

    /**
     * ModifyOemShipmentCommand fills the update time and user fields just before saving; the
     * create fields are not touched there.
     */
    private Date updateTime;

    private String updateUserId;

    private String updateUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getStockSpaceCode() {
        return stockSpaceCode;
    }

    public void setStockSpaceCode(String stockSpaceCode) {
        this.stockSpaceCode = stockSpaceCode;
    }

    public String getStockSpaceId() {
        return stockSpaceId;
    }

    public void setStockSpaceId(String stockSpaceId) {
        this.stockSpaceId = stockSpaceId;
    }

    public String getStockSpaceRemark() {
        return stockSpaceRemark;
    }

    public void setStockSpaceRemark(String stockSpaceRemark) {
        this.stockSpaceRemark = stockSpaceRemark;
    }

    public String getShipmentDesc() {
        return shipmentDesc;
    }

    public void setShipmentDesc(String shipmentDesc) {
        this.shipmentDesc = shipmentDesc;
    }

    public String getCompanySapCode() {
        return companySapCode;
    }

    public void setCompanySapCode(String companySapCode) {
        this.companySapCode = companySapCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanySrmCode() {
        return companySrmCode;
    }

    public void setCompanySrmCode(String companySrmCode) {
        this.companySrmCode = companySrmCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    /**
     * Stores the name as given; ModifyOemShipmentCommand passes the current purchaser user's nick
     * name.
     */
    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
