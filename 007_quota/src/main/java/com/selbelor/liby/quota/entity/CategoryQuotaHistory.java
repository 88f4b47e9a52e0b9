/*
 * Serializable holder for a history row that records one supplier's execution of an agreement over
 * its whole validity. It repeats the agreement identity and quota next to the order quantity and
 * amount figures, so the row can be read without joining back to the agreement. The class holds
 * values only; filling them is left to its caller.
 */
package com.selbelor.liby.quota.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * History row: execution of an agreement per supplier over its whole validity, kept when the report timer runs.
 */
public class CategoryQuotaHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Agreement number that ties this row to the CategoryQuota rows sharing it. There is no link
     * to a specific row id.
     */
    private String agreementNo;

    private String category;

    private String factoryCode;

    private String factoryName;

    private String companyCode;

    private String companyName;

    /**
     * Quota value stored in the history row itself. Later changes to the agreement's quota
     * therefore do not alter it.
     */
    private BigDecimal quota;

    /**
     * Ordered quantity total, the same kind of figure as CategoryQuotaExecute.orderTotal.
     */
    private BigDecimal orderTotal;

    /**
     * Quantity execute value for the whole validity; it is stored, not computed here.
     */
    private BigDecimal numberExecute;

    /**
     * Ordered amount total for the whole validity.
     */
    private BigDecimal totalPrice;

    /**
     * Money execute value, paired with totalPrice and compared with compareTo rather than equals.
     */
    private BigDecimal moneyExecute;

    /**
     * Time the history row was created, the only time field in this class.
     */
    private Date createTime;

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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
