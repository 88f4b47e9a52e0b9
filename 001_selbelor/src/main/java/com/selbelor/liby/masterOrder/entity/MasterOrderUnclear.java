/*
 * Keeps one open-quantity record of an agreement line as a plain serializable bean: agreement and
 * item numbers, material, factory and unit, supplier and planner identities, two status codes,
 * five BigDecimal quantities, and send and confirm times. Every instance field has one getter and
 * one setter that store or return it unchanged, with no checks and no derived values, so callers
 * must keep related fields consistent themselves. MasterOrderUnclearExample queries records of
 * this type through the id, agreementNo and agreementItemNo properties.
 */
package com.selbelor.liby.masterOrder.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Unclear (open) quantity of a master order line, reported to the supplier to confirm.
 */
public class MasterOrderUnclear implements Serializable {

    /**
     * Fixed at 1L so serialized instances stay readable after compatible changes to the class;
     * changing it makes instances written under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Matched by MasterOrderUnclearExample.andIdEqualTo against the id column, so a lookup of a
     * single record goes through this value.
     */
    private String id;

    /**
     * Can be filtered, like agreementItemNo, by exact equality on the agreement_no column, so a
     * value with different padding or leading zeros matches no row.
     */
    private String agreementNo;

    private String agreementItemNo;

    private String materialCode;

    private String shortTxt;

    private String factoryCode;

    private String orderUnit;

    /**
     * Quantities are BigDecimal and may be null when unset; compare them with compareTo, since
     * equals also checks scale and treats 5.0 and 5.00 as different.
     */
    private BigDecimal targetQuantity;

    private BigDecimal approvalOrderQuantity;

    private String supCompanyId;

    private String supCompanyName;

    private String supCompanySapCode;

    private String supCompanySrmCode;

    /**
     * Held alongside supUserName, but this class does not keep the pair in step, so setting one
     * leaves the other as it was.
     */
    private String supUserId;

    private String supUserName;

    private String purPlanerId;

    private String purPlanerName;

    private String supRemark;

    private String createUserId;

    private String createUserName;

    /**
     * Status codes are stored as Integer, so null means not set; their meanings are not defined in
     * this class.
     */
    private Integer orderStatus;

    private Integer orderSendStatus;

    private BigDecimal surplusQuantity;

    private BigDecimal confirmSurplusQuantity;

    /**
     * Stored as given: nothing here derives it from surplusQuantity and confirmSurplusQuantity, so
     * a caller that changes either must also set this if it is meant to track them.
     */
    private BigDecimal difference;

    /**
     * Dates are mutable and kept by reference: the getters return the same object, so changing a
     * returned Date changes this record.
     */
    private Date sendTime;

    private Date confirmTime;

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

    public String getShortTxt() {
        return shortTxt;
    }

    public void setShortTxt(String shortTxt) {
        this.shortTxt = shortTxt;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public BigDecimal getTargetQuantity() {
        return targetQuantity;
    }

    public void setTargetQuantity(BigDecimal targetQuantity) {
        this.targetQuantity = targetQuantity;
    }

    public BigDecimal getApprovalOrderQuantity() {
        return approvalOrderQuantity;
    }

    public void setApprovalOrderQuantity(BigDecimal approvalOrderQuantity) {
        this.approvalOrderQuantity = approvalOrderQuantity;
    }

    public String getSupCompanyId() {
        return supCompanyId;
    }

    public void setSupCompanyId(String supCompanyId) {
        this.supCompanyId = supCompanyId;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public String getSupCompanySapCode() {
        return supCompanySapCode;
    }

    public void setSupCompanySapCode(String supCompanySapCode) {
        this.supCompanySapCode = supCompanySapCode;
    }

    public String getSupCompanySrmCode() {
        return supCompanySrmCode;
    }

    public void setSupCompanySrmCode(String supCompanySrmCode) {
        this.supCompanySrmCode = supCompanySrmCode;
    }

    public String getSupUserId() {
        return supUserId;
    }

    public void setSupUserId(String supUserId) {
        this.supUserId = supUserId;
    }

    public String getSupUserName() {
        return supUserName;
    }

    public void setSupUserName(String supUserName) {
        this.supUserName = supUserName;
    }

    public String getPurPlanerId() {
        return purPlanerId;
    }

    public void setPurPlanerId(String purPlanerId) {
        this.purPlanerId = purPlanerId;
    }

    public String getPurPlanerName() {
        return purPlanerName;
    }

    public void setPurPlanerName(String purPlanerName) {
        this.purPlanerName = purPlanerName;
    }

    public String getSupRemark() {
        return supRemark;
    }

    public void setSupRemark(String supRemark) {
        this.supRemark = supRemark;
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

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderSendStatus() {
        return orderSendStatus;
    }

    public void setOrderSendStatus(Integer orderSendStatus) {
        this.orderSendStatus = orderSendStatus;
    }

    public BigDecimal getSurplusQuantity() {
        return surplusQuantity;
    }

    public void setSurplusQuantity(BigDecimal surplusQuantity) {
        this.surplusQuantity = surplusQuantity;
    }

    public BigDecimal getConfirmSurplusQuantity() {
        return confirmSurplusQuantity;
    }

    public void setConfirmSurplusQuantity(BigDecimal confirmSurplusQuantity) {
        this.confirmSurplusQuantity = confirmSurplusQuantity;
    }

    public BigDecimal getDifference() {
        return difference;
    }

    public void setDifference(BigDecimal difference) {
        this.difference = difference;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public Date getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
    }
}
