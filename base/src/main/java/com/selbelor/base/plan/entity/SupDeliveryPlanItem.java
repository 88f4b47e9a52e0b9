/*
 * Plain serializable bean that holds only the status part of a supplier plan line; it is read and
 * written through SupDeliveryPlanItemServiceImpl.
 */
package com.selbelor.base.plan.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The supplier-side copy of a delivery plan line; it has the same id as the purchaser's line.
 */
public class SupDeliveryPlanItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * To keep the shared id, pass a preset id on insert; the service replaces a blank id with a
     * new UUID.
     */
    private String id;

    /**
     * Exact decimal quantities; compare them with compareTo, because equals also compares scale.
     */
    private BigDecimal onwayQuantity;

    private BigDecimal receivedQuantity;

    private Integer isCanDelivery;

    private String usedStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getOnwayQuantity() {
        return onwayQuantity;
    }

    public void setOnwayQuantity(BigDecimal onwayQuantity) {
        this.onwayQuantity = onwayQuantity;
    }

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public Integer getIsCanDelivery() {
        return isCanDelivery;
    }

    public void setIsCanDelivery(Integer isCanDelivery) {
        this.isCanDelivery = isCanDelivery;
    }

    public String getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(String usedStatus) {
        this.usedStatus = usedStatus;
    }
}
