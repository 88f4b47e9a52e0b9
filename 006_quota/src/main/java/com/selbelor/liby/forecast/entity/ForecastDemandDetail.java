/*
 * Serializable holder for one forecast line. ForecastDemandDetailMapper reads it, and
 * ForecastDemandDetailExample filters it by demand form ids, factory, material codes and supplier
 * company code.
 */
package com.selbelor.liby.forecast.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One line of a demand forecast: material (SAP code with leading zeros), factory, day (yyyy-MM-dd) and quantity.
 */
public class ForecastDemandDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Links the line to its forecast form. ForecastDemandDetailExample can fetch the lines of
     * several forms at once through its demand_form_id "in" condition.
     */
    private String demandFormId;

    private String supCompanySapCode;

    private String factoryCode;

    /**
     * Compared as a plain string, so "000123" and "123" do not match. Callers must use the same
     * zero-padded form as the stored value.
     */
    private String materialCode;

    /**
     * Held as a yyyy-MM-dd string rather than a Date. Zero-padded text in that pattern sorts in
     * the same order as the days it names, but any parsing is left to the caller.
     */
    private String forecastTime;

    /**
     * BigDecimal quantity that may carry fractions and stays null until set.
     */
    private BigDecimal forecastNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDemandFormId() {
        return demandFormId;
    }

    public void setDemandFormId(String demandFormId) {
        this.demandFormId = demandFormId;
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

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(String forecastTime) {
        this.forecastTime = forecastTime;
    }

    public BigDecimal getForecastNumber() {
        return forecastNumber;
    }

    public void setForecastNumber(BigDecimal forecastNumber) {
        this.forecastNumber = forecastNumber;
    }
}
