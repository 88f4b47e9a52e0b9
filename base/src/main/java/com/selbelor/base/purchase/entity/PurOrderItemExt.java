/*
 * Created with all three quantities at zero when ImportOrderCommand inserts a new line.
 * UpdateReceiveQuantityCommand later writes the queried values back and copies receivedQuantity
 * onto the line.
 */
package com.selbelor.base.purchase.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The running quantities of a purchase order line (received, on the way, delivered); its id is the order line's id.
 */
public class PurOrderItemExt implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Set to the same value as id on creation. The quantity mapper methods look rows up by this
     * field.
     */
    private String orderItemId;

    /**
     * Matches the line's own receivedQuantity only after UpdateReceiveQuantityCommand has run.
     */
    private BigDecimal receivedQuantity;

    private BigDecimal onwayQuantity;

    private BigDecimal deliveredQuantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public BigDecimal getOnwayQuantity() {
        return onwayQuantity;
    }

    public void setOnwayQuantity(BigDecimal onwayQuantity) {
        this.onwayQuantity = onwayQuantity;
    }

    public BigDecimal getDeliveredQuantity() {
        return deliveredQuantity;
    }

    public void setDeliveredQuantity(BigDecimal deliveredQuantity) {
        this.deliveredQuantity = deliveredQuantity;
    }
}
