/*
 * Holds one change record for an order or plan line as a serializable bean with plain getters and
 * setters and no checks. A record points to its line either by orderNo and orderItemNo or by
 * purOrderItemId, and is tied to a supplier through supCompanySapCode and to a factory through
 * factoryCode. PurchaseOrderLogService compares createTime with replyTime to find checked PUR
 * records left unreplied past the end of the day after creation. PurchaseOrderLogExample filters
 * on most of these columns.
 */
package com.selbelor.base.purchase.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A change of an order or plan line made by the purchaser (PUR) or the supplier (SUP), with the supplier's reply time.
 */
public class PurchaseOrderLog implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String orderNo;

    private String orderItemNo;

    /**
     * Id of the order line. The example tests it only for not null, which separates records linked
     * by id from the rest.
     */
    private String purOrderItemId;

    private String supCompanySapCode;

    private String factoryCode;

    /**
     * Boxed code, null when unset. The example matches it by equality or against a list.
     */
    private Integer changeType;

    private String changeReason;

    /**
     * Holds the PUR or SUP side of the change. The late-reply queries look only at PUR records.
     */
    private String logOperateType;

    /**
     * The late-reply queries take only records whose check flag matches; null never equals a value
     * in SQL.
     */
    private Integer isCheck;

    /**
     * Start of the reply deadline. For example, a record created at 10:00 on day 1 and replied on
     * day 3 counts as late, while a reply at 23:00 on day 2 does not.
     */
    private Date createTime;

    /**
     * Null means no reply yet, which the late-reply queries count as late.
     */
    private Date replyTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPurOrderItemId() {
        return purOrderItemId;
    }

    public void setPurOrderItemId(String purOrderItemId) {
        this.purOrderItemId = purOrderItemId;
    }

    public String getSupCompanySapCode() {
        return supCompanySapCode;
    }

    public void setSupCompanySapCode(String supCompanySapCode) {
        this.supCompanySapCode = supCompanySapCode;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getLogOperateType() {
        return logOperateType;
    }

    public void setLogOperateType(String logOperateType) {
        this.logOperateType = logOperateType;
    }

    public Integer getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }
}
