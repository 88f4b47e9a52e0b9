/*
 * Carries one planning cycle value per id, as a serializable bean with no logic.
 */
package com.selbelor.liby.performance.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A purchase (planned delivery) cycle in days, as SAP gives it.
 */
public class PurchaseCycle implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * This field is read and written only through getPlanningCtcle and setPlanningCtcle, so
     * callers must use that exact spelling.
     */
    private BigDecimal planningCtcle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getPlanningCtcle() {
        return planningCtcle;
    }

    public void setPlanningCtcle(BigDecimal planningCtcle) {
        this.planningCtcle = planningCtcle;
    }
}
