/*
 * Serializable bean for one stock warning row: an id, a bottle number and its description.
 * StockWarningMapper updates such rows by example, with a StockWarning as the record.
 */
package com.selbelor.base.stock.entity;

import java.io.Serializable;

/**
 * A warehouse stock warning for a white bottle.
 */
public class StockWarning implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * The bottle number of the warning, paired with whiteBottleDesc below.
     */
    private String whiteBottleNo;

    private String whiteBottleDesc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWhiteBottleNo() {
        return whiteBottleNo;
    }

    public void setWhiteBottleNo(String whiteBottleNo) {
        this.whiteBottleNo = whiteBottleNo;
    }

    public String getWhiteBottleDesc() {
        return whiteBottleDesc;
    }

    public void setWhiteBottleDesc(String whiteBottleDesc) {
        this.whiteBottleDesc = whiteBottleDesc;
    }
}
