/*
 * Serializable holder for one purchase order line counted against a category quota agreement. It
 * carries the agreement, category, factory and supplier identity, the order reference and
 * material, and the ordered quantity and money. The class holds values only and computes nothing,
 * so any totals built from these lines are summed elsewhere.
 */
package com.selbelor.liby.quota.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One purchase order line counted against a category quota agreement (ordered quantity and amount of a supplier).
 */
public class CategoryQuotaItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String agreementNo;

    private String category;

    /**
     * Factory code, named factory here while the agreement classes call it factoryCode.
     */
    private String factory;

    private String factoryName;

    /**
     * Supplier code for the order line. It corresponds by role to companyCode in CategoryQuota but
     * uses a different name.
     */
    private String supCompanySapCode;

    private String supCompanyName;

    /**
     * Order number and order line number are both strings, so "10" sorts before "9" unless they
     * are zero-padded.
     */
    private String orderNo;

    private String orderItemNo;

    /**
     * Material code compared as text, so its padding must match that of the other records it is
     * matched with.
     */
    private String materialCode;

    /**
     * Ordered quantity of the line as BigDecimal. It is null until set, so sums need a null check.
     */
    private BigDecimal quantity;

    /**
     * Money of the line available to count toward the agreement. It is stored as given, not
     * calculated from quantity here.
     */
    private BigDecimal availableApplyMoney;

    /**
     * Return marker held as a free string, with no fixed set of values defined in this class.
     */
    private String returnFlag;

    /**
     * Date of the order itself, separate from createTime, which marks when this line record was
     * made.
     */
    private Date orderDate;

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

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(String orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getAvailableApplyMoney() {
        return availableApplyMoney;
    }

    public void setAvailableApplyMoney(BigDecimal availableApplyMoney) {
        this.availableApplyMoney = availableApplyMoney;
    }

    public String getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(String returnFlag) {
        this.returnFlag = returnFlag;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
