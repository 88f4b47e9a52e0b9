/*
 * Mutable Serializable bean for one inspection record. It ties the result to a receipt by voucher
 * number and date, and names the material, batch, supplier, order and item, delivery order and
 * factory. It also carries the pass flag, the unqualified date and description, publish status,
 * enable flag and audit times. All fields are private with getters and setters that store or
 * return values without checks, so the caller must set related fields such as the pass flag and
 * the unqualified details together.
 */
package com.selbelor.liby.qualitytesting.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A quality report of a receipt, synchronised from QMS.
 */
public class QualityTesting implements Serializable {

    /**
     * Fixed at 1L, so serialized records stay readable after fields are added, but not after a
     * field changes type.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * publishStatus, isQualified and isEnable are boxed Integers: each is null until set, and
     * unboxing a null into int throws NullPointerException.
     */
    private Integer publishStatus;

    private Date inspectionDate;

    private String receiptVoucherNumber;

    private Date receiptDate;

    private String materialNumber;

    private String materialDescription;

    private String batchNumber;

    /**
     * Nothing here ties this flag to unqualifiedDate or unqualifiedDescription; setting one leaves
     * the others as they were.
     */
    private Integer isQualified;

    private Date unqualifiedDate;

    private String unqualifiedDescription;

    private String supSapCode;

    private String supName;

    /**
     * Order and item numbers are strings, so an item number such as "00010" keeps its leading
     * zeros, which an Integer would drop to 10.
     */
    private String orderNo;

    private String orderItemNo;

    private String deliveryOrderNo;

    private String factoryCode;

    /**
     * Only updates carry a user id and name; creation records just a time.
     */
    private Date createTime;

    private Date updateTime;

    private String updateUserId;

    private String updateUserName;

    private Integer isEnable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(Integer publishStatus) {
        this.publishStatus = publishStatus;
    }

    /**
     * Returns the stored Date itself, not a copy; since Date is mutable, calling setTime on the
     * result changes this record too.
     */
    public Date getInspectionDate() {
        return inspectionDate;
    }

    /**
     * Keeps the caller's Date object, so later changes the caller makes to it also show here.
     */
    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getReceiptVoucherNumber() {
        return receiptVoucherNumber;
    }

    public void setReceiptVoucherNumber(String receiptVoucherNumber) {
        this.receiptVoucherNumber = receiptVoucherNumber;
    }

    public Date getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public Integer getIsQualified() {
        return isQualified;
    }

    public void setIsQualified(Integer isQualified) {
        this.isQualified = isQualified;
    }

    public Date getUnqualifiedDate() {
        return unqualifiedDate;
    }

    public void setUnqualifiedDate(Date unqualifiedDate) {
        this.unqualifiedDate = unqualifiedDate;
    }

    public String getUnqualifiedDescription() {
        return unqualifiedDescription;
    }

    public void setUnqualifiedDescription(String unqualifiedDescription) {
        this.unqualifiedDescription = unqualifiedDescription;
    }

    public String getSupSapCode() {
        return supSapCode;
    }

    public void setSupSapCode(String supSapCode) {
        this.supSapCode = supSapCode;
    }

    public String getSupName() {
        return supName;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(String orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }
}
