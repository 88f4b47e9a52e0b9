/*
 * Carries one recorded change to an agreement line as a serializable bean whose methods each only
 * read or write one private field. The changed field is named in changeField, and its before and
 * after values are kept as text in originData and changedData. Keys point back to the order
 * (masterOrderId), the line (masterOrderItemId) and the agreement numbers.
 * MasterOrderChangeExample builds query criteria over the same columns, for instance by
 * masterOrderId.
 */
package com.selbelor.liby.masterOrder.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One changed field of a framework agreement line.
 */
public class MasterOrderChange implements Serializable {

    /**
     * Keeping this constant lets standard Java serialization read streams written before fields
     * were added or removed; fields missing from an older stream come back null.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String agreementNo;

    private String agreementItemNo;

    private String materialCode;

    private String materialId;

    private String materialDesc;

    /**
     * masterOrderId and masterOrderItemId are set independently, and nothing in this class checks
     * that the item belongs to that order.
     */
    private String masterOrderId;

    private String masterOrderItemId;

    private String purUserId;

    private String purUserName;

    private String projectId;

    /**
     * changeField, originData and changedData are all plain Strings, so the old and new values of
     * a numeric or date field have to be turned into text before they are stored here.
     */
    private String changeField;

    private String originData;

    private String changedData;

    /**
     * sendStatus is a String while confirmStatus and changeType are Integers, so comparisons
     * against it must use string values, not numbers.
     */
    private String sendStatus;

    private Date createTime;

    /**
     * confirmStatus and changeType are Integer wrappers, so an unset value reads as null, and
     * unboxing it into an int throws NullPointerException.
     */
    private Integer confirmStatus;

    private Integer changeType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getAgreementItemNo() {
        return agreementItemNo;
    }

    public void setAgreementItemNo(String agreementItemNo) {
        this.agreementItemNo = agreementItemNo;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public String getMasterOrderId() {
        return masterOrderId;
    }

    public void setMasterOrderId(String masterOrderId) {
        this.masterOrderId = masterOrderId;
    }

    public String getMasterOrderItemId() {
        return masterOrderItemId;
    }

    public void setMasterOrderItemId(String masterOrderItemId) {
        this.masterOrderItemId = masterOrderItemId;
    }

    public String getPurUserId() {
        return purUserId;
    }

    public void setPurUserId(String purUserId) {
        this.purUserId = purUserId;
    }

    public String getPurUserName() {
        return purUserName;
    }

    public void setPurUserName(String purUserName) {
        this.purUserName = purUserName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getChangeField() {
        return changeField;
    }

    public void setChangeField(String changeField) {
        this.changeField = changeField;
    }

    public String getOriginData() {
        return originData;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public String getChangedData() {
        return changedData;
    }

    public void setChangedData(String changedData) {
        this.changedData = changedData;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing the returned object also
     * changes this record's createTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }
}
