/*
 * Holds a snapshot of a master order header as a serializable bean whose methods only read or
 * write one private field each. Its own key is id. orderId points at the order it copies, and
 * cause and hisTime record why and when the copy was made. The remaining fields repeat header
 * columns that MasterOrderExample filters on, such as agreementNo, projectId, orderStatus,
 * orderSendStatus, purPlanerId, supCompanyId and isEnable. MasterOrderHisExample selects snapshots
 * by their own ids.
 */
package com.selbelor.liby.masterOrder.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Copy of a master order header taken when the supplier answers (orderId is the order, cause why it was kept).
 */
public class MasterOrderHis implements Serializable {

    /**
     * A fixed value keeps older serialized snapshots readable after the field list changes; any
     * field absent from the stream is null after reading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id identifies this snapshot, not the order. Nothing here stops several snapshots from
     * sharing one orderId; they are told apart by id and hisTime.
     */
    private String id;

    private String orderId;

    private String cause;

    /**
     * hisTime is the moment of the snapshot. It is separate from replyTime and lastUpdateTime,
     * which are copied header values and can be older.
     */
    private Date hisTime;

    private String projectId;

    private String agreementNo;

    private String agreementType;

    private String currency;

    /**
     * deleteFalg is a String flag, while isEnable, isRefusePrice and isRefuseQuantity are
     * Integers, so each must be compared in its own type.
     */
    private String deleteFalg;

    private String purCompanyId;

    private String purCompanyName;

    /**
     * Each company is kept under an id, a name and two separate codes (SapCode and SrmCode). These
     * are copied values with no link back to any company record.
     */
    private String purCompanySapCode;

    private String purCompanySrmCode;

    private String supCompanyId;

    private String supCompanyName;

    private String supCompanySapCode;

    private String supCompanySrmCode;

    /**
     * The planner fields, the purchaser user fields and the supplier user fields are three
     * separate id and name pairs; only the planner also carries a work number.
     */
    private String purPlanerId;

    private String purPlanerName;

    private String purPlanerWorkNum;

    private String purUserId;

    private String purUserName;

    private String supUserId;

    private String supUserName;

    private String supRemark;

    /**
     * All five Date fields hold mutable objects, and their getters return the stored reference, so
     * a caller that changes a returned Date alters the snapshot.
     */
    private Date agreementTime;

    private Date orderTime;

    private Date sendTime;

    private Date lastUpdateTime;

    private Date replyTime;

    /**
     * orderStatus and orderSendStatus are nullable Integers; a missing value stays null rather
     * than 0, so unboxing without a null check throws.
     */
    private Integer orderStatus;

    private Integer orderSendStatus;

    /**
     * isRefusePrice and isRefuseQuantity appear here at header level and again on each
     * MasterOrderItem, where MasterOrderItemExample can filter lines by them.
     */
    private Integer isRefusePrice;

    private Integer isRefuseQuantity;

    private Integer isEnable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * Returns the same Date instance that setHisTime stored; callers wanting a separate value must
     * copy it themselves.
     */
    public Date getHisTime() {
        return hisTime;
    }

    public void setHisTime(Date hisTime) {
        this.hisTime = hisTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDeleteFalg() {
        return deleteFalg;
    }

    public void setDeleteFalg(String deleteFalg) {
        this.deleteFalg = deleteFalg;
    }

    public String getPurCompanyId() {
        return purCompanyId;
    }

    public void setPurCompanyId(String purCompanyId) {
        this.purCompanyId = purCompanyId;
    }

    public String getPurCompanyName() {
        return purCompanyName;
    }

    public void setPurCompanyName(String purCompanyName) {
        this.purCompanyName = purCompanyName;
    }

    public String getPurCompanySapCode() {
        return purCompanySapCode;
    }

    public void setPurCompanySapCode(String purCompanySapCode) {
        this.purCompanySapCode = purCompanySapCode;
    }

    public String getPurCompanySrmCode() {
        return purCompanySrmCode;
    }

    public void setPurCompanySrmCode(String purCompanySrmCode) {
        this.purCompanySrmCode = purCompanySrmCode;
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

    public String getPurPlanerWorkNum() {
        return purPlanerWorkNum;
    }

    public void setPurPlanerWorkNum(String purPlanerWorkNum) {
        this.purPlanerWorkNum = purPlanerWorkNum;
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

    public String getSupRemark() {
        return supRemark;
    }

    public void setSupRemark(String supRemark) {
        this.supRemark = supRemark;
    }

    public Date getAgreementTime() {
        return agreementTime;
    }

    public void setAgreementTime(Date agreementTime) {
        this.agreementTime = agreementTime;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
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

    public Integer getIsRefusePrice() {
        return isRefusePrice;
    }

    public void setIsRefusePrice(Integer isRefusePrice) {
        this.isRefusePrice = isRefusePrice;
    }

    public Integer getIsRefuseQuantity() {
        return isRefuseQuantity;
    }

    public void setIsRefuseQuantity(Integer isRefuseQuantity) {
        this.isRefuseQuantity = isRefuseQuantity;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }
}
