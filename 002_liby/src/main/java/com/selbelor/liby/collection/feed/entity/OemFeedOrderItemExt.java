/*
 * Holds, for one purchase order line, its order and line identifiers plus five BigDecimal quantity
 * totals, as a plain mutable bean with no logic tying the fields together.
 * OemFeedOrderItemExtExample selects these rows by orderItemId, for one line or for a list of
 * lines, so that field is the lookup key in the shown code. Nothing here checks that the
 * quantities add up to any order quantity.
 */
package com.selbelor.liby.collection.feed.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The OEM/feed receipt totals of one purchase order line, one bucket per receipt state.
 */
public class OemFeedOrderItemExt implements Serializable {

    /**
     * Fixed at 1L so serialized copies stay readable after recompiling; changing it makes earlier
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String orderId;

    private String orderNo;

    private String orderItemId;

    private String orderItemNo;

    /**
     * Each quantity stays null until set, so callers summing the buckets must treat null as
     * missing. Compare values with compareTo, since BigDecimal.equals also compares scale and sees
     * 5.0 and 5.00 as different.
     */
    private BigDecimal unsubmittedQuantity;

    private BigDecimal submittedQuantity;

    private BigDecimal writeOffQuantity;

    private BigDecimal returnBackQuantity;

    private BigDecimal receivedQuantity;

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(String orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public BigDecimal getUnsubmittedQuantity() {
        return unsubmittedQuantity;
    }

    public void setUnsubmittedQuantity(BigDecimal unsubmittedQuantity) {
        this.unsubmittedQuantity = unsubmittedQuantity;
    }

    public BigDecimal getSubmittedQuantity() {
        return submittedQuantity;
    }

    public void setSubmittedQuantity(BigDecimal submittedQuantity) {
        this.submittedQuantity = submittedQuantity;
    }

    public BigDecimal getWriteOffQuantity() {
        return writeOffQuantity;
    }

    public void setWriteOffQuantity(BigDecimal writeOffQuantity) {
        this.writeOffQuantity = writeOffQuantity;
    }

    public BigDecimal getReturnBackQuantity() {
        return returnBackQuantity;
    }

    public void setReturnBackQuantity(BigDecimal returnBackQuantity) {
        this.returnBackQuantity = returnBackQuantity;
    }

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }
}
