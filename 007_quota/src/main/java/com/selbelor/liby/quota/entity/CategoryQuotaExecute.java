/*
 * Serializable holder for the execution of a category quota per supplier. It carries the agreement
 * identity plus order quantity, order amount and forecast figures, each as a total with a matching
 * execute value. Nothing in the class computes the figures; it only holds values set by its
 * caller. CategoryQuotaExecuteExample builds its queries but offers no column conditions of its
 * own.
 */
package com.selbelor.liby.quota.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Execution of a category quota per supplier: order quantity/amount and forecast shares.
 */
public class CategoryQuotaExecute implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Together with companyCode, this points to the supplier row of a CategoryQuota with the same
     * agreementNo.
     */
    private String agreementNo;

    private String category;

    private String materialCategoryDesc;

    private String largeClass;

    private String largeClassDesc;

    /**
     * Factory code under the same name as in CategoryQuota, unlike CategoryQuotaItem, which calls
     * it factory.
     */
    private String factoryCode;

    private String factoryName;

    private String companyCode;

    private String companyName;

    /**
     * Creation time and creator name of this execution row. The creator field is named createName
     * here, not createUserName as in CategoryQuota.
     */
    private Date createTime;

    private String createName;

    /**
     * Ordered quantity total as BigDecimal. It is null until set, so sums over several rows need a
     * null check before add.
     */
    private BigDecimal orderTotal;

    /**
     * Quantity execute value paired with orderTotal. It is stored, not derived from orderTotal in
     * this class.
     */
    private BigDecimal numberExecute;

    /**
     * Ordered amount total. It is kept apart from the quantity total, so quantity and money can be
     * read side by side.
     */
    private BigDecimal totalPrice;

    /**
     * Money execute value paired with totalPrice. As with every BigDecimal here, equality checks
     * should use compareTo: 0.50 and 0.5 are equal by compareTo but not by equals.
     */
    private BigDecimal moneyExecute;

    /**
     * Forecast total for the supplier, kept apart from order figures so forecast and order
     * execution can be compared.
     */
    private BigDecimal predictionTotal;

    /**
     * Forecast execute value paired with predictionTotal. It is held as given, with no rounding or
     * scale applied in this class.
     */
    private BigDecimal predictionExecute;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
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

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getMoneyExecute() {
        return moneyExecute;
    }

    public void setMoneyExecute(BigDecimal moneyExecute) {
        this.moneyExecute = moneyExecute;
    }

    public BigDecimal getPredictionTotal() {
        return predictionTotal;
    }

    public void setPredictionTotal(BigDecimal predictionTotal) {
        this.predictionTotal = predictionTotal;
    }

    public BigDecimal getPredictionExecute() {
        return predictionExecute;
    }

    public void setPredictionExecute(BigDecimal predictionExecute) {
        this.predictionExecute = predictionExecute;
    }
}
