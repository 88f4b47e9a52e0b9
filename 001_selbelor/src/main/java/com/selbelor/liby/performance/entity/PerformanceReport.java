/*
 * Holds one month of delivery performance for one supplier at one factory, as a plain serializable
 * bean with no logic of its own. Each setter stores its argument as given, and each getter returns
 * it. PerformanceReportExample filters on the columns month, factory_code, sup_company_sap_code,
 * id and is_enable, which pairs these camel-case fields with snake-case columns.
 */
package com.selbelor.liby.performance.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Monthly performance of one supplier at one factory: on-time, response, change and emergency-order rates.
 */
public class PerformanceReport implements Serializable {

    /**
     * Fixed at 1 so that serialized instances stay readable after a recompile; renaming or
     * retyping a field changes the stream shape without this number signalling it.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Month is plain text, and PerformanceReportExample matches it only by exact equality, so a
     * filter finds rows only when they use the same format as the value passed in.
     */
    private String month;

    private String factoryCode;

    private String factoryName;

    private String supCompanySapCode;

    private String supCompanyName;

    private String supAccountGroup;

    private String supplyProperties;

    /**
     * All four rates are BigDecimal, so compare them with compareTo; equals also compares scale,
     * which makes 0.5 and 0.50 unequal.
     */
    private BigDecimal deliveryRate;

    private BigDecimal supResponseRate;

    private BigDecimal supChangeRate;

    private BigDecimal emergencyOrderRate;

    /**
     * This is an Integer rather than an int, so an unset flag is null, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer isEnable;

    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getSupCompanySapCode() {
        return supCompanySapCode;
    }

    public void setSupCompanySapCode(String supCompanySapCode) {
        this.supCompanySapCode = supCompanySapCode;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public String getSupAccountGroup() {
        return supAccountGroup;
    }

    public void setSupAccountGroup(String supAccountGroup) {
        this.supAccountGroup = supAccountGroup;
    }

    public String getSupplyProperties() {
        return supplyProperties;
    }

    public void setSupplyProperties(String supplyProperties) {
        this.supplyProperties = supplyProperties;
    }

    public BigDecimal getDeliveryRate() {
        return deliveryRate;
    }

    public void setDeliveryRate(BigDecimal deliveryRate) {
        this.deliveryRate = deliveryRate;
    }

    public BigDecimal getSupResponseRate() {
        return supResponseRate;
    }

    public void setSupResponseRate(BigDecimal supResponseRate) {
        this.supResponseRate = supResponseRate;
    }

    public BigDecimal getSupChangeRate() {
        return supChangeRate;
    }

    public void setSupChangeRate(BigDecimal supChangeRate) {
        this.supChangeRate = supChangeRate;
    }

    public BigDecimal getEmergencyOrderRate() {
        return emergencyOrderRate;
    }

    public void setEmergencyOrderRate(BigDecimal emergencyOrderRate) {
        this.emergencyOrderRate = emergencyOrderRate;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this report.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
