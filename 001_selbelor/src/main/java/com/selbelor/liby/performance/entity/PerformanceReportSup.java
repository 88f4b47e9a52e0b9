/*
 * Holds one month of performance for one supplier as a plain serializable bean. Unlike
 * PerformanceReport, it has no factory code or name and no delivery rate; it carries a quality
 * rate and adds the supplier's full name, id and SRM code. Each setter stores its argument
 * unchanged, and each getter returns it. PerformanceReportSupExample filters rows on month,
 * sup_company_sap_code and is_enable.
 */
package com.selbelor.liby.performance.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Supplier performance board row of one month: change, response, quality and emergency-order rates.
 */
public class PerformanceReportSup implements Serializable {

    /**
     * Kept at 1 so that serialized rows stay compatible across rebuilds until the field layout
     * itself changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String month;

    /**
     * The SAP code is the only supplier key that PerformanceReportSupExample has a filter method
     * for; supCompanyId and supCompanySrmCode are carried but have no such method.
     */
    private String supCompanySapCode;

    private String supCompanyName;

    private String supCompanyFullName;

    /**
     * The supplier company's id, held as text and separate from the row's own id.
     */
    private String supCompanyId;

    private String supCompanySrmCode;

    private String supAccountGroup;

    private String supplyProperties;

    /**
     * getMakingTime returns this same Date instance, so changing it from outside changes the row.
     */
    private Date makingTime;

    /**
     * Because this is an Integer, a row whose flag was never set holds null, and unboxing it
     * throws NullPointerException.
     */
    private Integer isEnable;

    /**
     * The rates are BigDecimal, so use compareTo to check them: 1.0 and 1.00 are equal by
     * compareTo but not by equals.
     */
    private BigDecimal qualityRate;

    private BigDecimal supResponseRate;

    private BigDecimal supChangeRate;

    private BigDecimal emergencyOrderRate;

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

    public String getSupCompanyFullName() {
        return supCompanyFullName;
    }

    public void setSupCompanyFullName(String supCompanyFullName) {
        this.supCompanyFullName = supCompanyFullName;
    }

    public String getSupCompanyId() {
        return supCompanyId;
    }

    public void setSupCompanyId(String supCompanyId) {
        this.supCompanyId = supCompanyId;
    }

    public String getSupCompanySrmCode() {
        return supCompanySrmCode;
    }

    public void setSupCompanySrmCode(String supCompanySrmCode) {
        this.supCompanySrmCode = supCompanySrmCode;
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

    public Date getMakingTime() {
        return makingTime;
    }

    public void setMakingTime(Date makingTime) {
        this.makingTime = makingTime;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public BigDecimal getQualityRate() {
        return qualityRate;
    }

    public void setQualityRate(BigDecimal qualityRate) {
        this.qualityRate = qualityRate;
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
}
