/*
 * Carries one row of monthly quota figures as plain properties with no logic of its own, and
 * CategoryQuotaMonthlyExample selects such rows by a list of ids or by exact monthlyTime text.
 * Every instance field is an object type (String, Date or BigDecimal), and all of these are
 * serializable. An unset value therefore reads back as null rather than zero or an empty string.
 */
package com.selbelor.liby.quota.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Monthly report row: target quota of a supplier in an agreement against its share of the month's orders.
 */
public class CategoryQuotaMonthly implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Held as text, not a Date, so the example class can match it only by exact string equality. A
     * query must use the same format the value was stored in, character for character.
     */
    private String monthlyTime;

    private String agreementNo;

    private String category;

    private String materialCategoryDesc;

    private String largeClass;

    private String largeClassDesc;

    private String factoryCode;

    private String factoryName;

    /**
     * Stored separately from validityPerioEnd, and nothing here checks that the start falls before
     * the end.
     */
    private Date validityPerioStart;

    private Date validityPerioEnd;

    private String companyCode;

    private String companyName;

    /**
     * A BigDecimal here, while SupplierQuota keeps its quota as an Integer. Moving a value from
     * here to there with intValue() drops any fraction, so 12.75 becomes 12.
     */
    private BigDecimal quota;

    private BigDecimal orderTotal;

    private BigDecimal numberExecute;

    /**
     * Stored as given. Nothing in this class derives it from quota, orderTotal or numberExecute,
     * so whatever fills the row has to keep those figures consistent.
     */
    private BigDecimal numberDifference;

    /**
     * Compare these BigDecimal figures with compareTo, because equals also weighs scale: 0.5 and
     * 0.50 are equal by compareTo but not by equals.
     */
    private BigDecimal proportionDifference;

    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonthlyTime() {
        return monthlyTime;
    }

    public void setMonthlyTime(String monthlyTime) {
        this.monthlyTime = monthlyTime;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMaterialCategoryDesc() {
        return materialCategoryDesc;
    }

    public void setMaterialCategoryDesc(String materialCategoryDesc) {
        this.materialCategoryDesc = materialCategoryDesc;
    }

    public String getLargeClass() {
        return largeClass;
    }

    public void setLargeClass(String largeClass) {
        this.largeClass = largeClass;
    }

    public String getLargeClassDesc() {
        return largeClassDesc;
    }

    public void setLargeClassDesc(String largeClassDesc) {
        this.largeClassDesc = largeClassDesc;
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

    public Date getValidityPerioStart() {
        // Returns the stored Date object itself, so a caller that changes it with setTime also
        // changes this row.
        return validityPerioStart;
    }

    public void setValidityPerioStart(Date validityPerioStart) {
        this.validityPerioStart = validityPerioStart;
    }

    public Date getValidityPerioEnd() {
        return validityPerioEnd;
    }

    public void setValidityPerioEnd(Date validityPerioEnd) {
        this.validityPerioEnd = validityPerioEnd;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public BigDecimal getQuota() {
        return quota;
    }

    public void setQuota(BigDecimal quota) {
        this.quota = quota;
    }

    public BigDecimal getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(BigDecimal orderTotal) {
        this.orderTotal = orderTotal;
    }

    public BigDecimal getNumberExecute() {
        return numberExecute;
    }

    public void setNumberExecute(BigDecimal numberExecute) {
        this.numberExecute = numberExecute;
    }

    public BigDecimal getNumberDifference() {
        return numberDifference;
    }

    public void setNumberDifference(BigDecimal numberDifference) {
        this.numberDifference = numberDifference;
    }

    public BigDecimal getProportionDifference() {
        return proportionDifference;
    }

    public void setProportionDifference(BigDecimal proportionDifference) {
        this.proportionDifference = proportionDifference;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
