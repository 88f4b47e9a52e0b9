/*
 * Serializable bean for one stock item row: id, bottle number, description and measurement unit.
 * StockItemExample filters on the number with equals and on the description with not-equals.
 */
package com.selbelor.base.stock.entity;

import java.io.Serializable;

/**
 * An empty-bottle stock line.
 */
public class StockItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Matched by andBlankBottleNoEqualTo through the blank_bottle_no column.
     */
    private String blankBottleNo;

    /**
     * Matched by andBlankBottleDescNotEqualTo through the blank_bottle_desc column.
     */
    private String blankBottleDesc;

    private String measurementUnit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBlankBottleNo() {
        return blankBottleNo;
    }

    public void setBlankBottleNo(String blankBottleNo) {
        this.blankBottleNo = blankBottleNo;
    }

    public String getBlankBottleDesc() {
        return blankBottleDesc;
    }

    public void setBlankBottleDesc(String blankBottleDesc) {
        this.blankBottleDesc = blankBottleDesc;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }
}
