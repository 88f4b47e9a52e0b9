/*
 * Carries one result row of a quota query. It holds material and classification codes, each paired
 * with a description field, along with the quota, factory, company, creator and creation time. It
 * also holds three groups of figures for order quantity, money and forecast. It is a plain
 * serializable bean: setters store values as given, and no method computes one field from another.
 * The execute fields are therefore only as consistent with the totals as the query that fills
 * them.
 */
package com.selbelor.liby.quota.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * SKU row of the quota execution view: one material/factory/supplier with its order and forecast shares (query result, no table).
 */
public class CategoryQuotaSuk implements Serializable {

    /**
     * Held at 1 so that serialized rows stay readable across rebuilds until the set of fields
     * changes shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * materialCode with supMaterialDesc, and the five classification codes below with their Desc
     * fields, are all plain text; nothing here checks that a code and its description agree.
     */
    private String materialCode;

    private String supMaterialDesc;

    private String materialType;

    private String materialTypeDesc;

    private String materialGroup;

    private String materialGroupDesc;

    /**
     * externalMaterialGroup is a separate code from materialGroup, and each has its own
     * description field.
     */
    private String externalMaterialGroup;

    private String externalMaterialGroupDesc;

    private String largeClass;

    private String largeClassDesc;

    private String materialCategory;

    private String materialCategoryDesc;

    /**
     * Nothing here enforces a scale or range on quota. Compare it with compareTo rather than
     * equals, since equals treats 30 and 30.0 as different.
     */
    private BigDecimal quota;

    /**
     * factory with factoryName, and companyCode with companyName, are code and name pairs that are
     * set independently.
     */
    private String factory;

    private String factoryName;

    private String companyCode;

    private String companyName;

    private Date createTime;

    private String createName;

    /**
     * The order group is orderTotal, allOrderTotal and numberExecute. Any field the query leaves
     * unset stays null, so arithmetic on these values needs a null check first.
     */
    private BigDecimal orderTotal;

    private BigDecimal allOrderTotal;

    private BigDecimal numberExecute;

    /**
     * The money group is totalPrice with moneyExecute; it has no all-total field, unlike the order
     * and forecast groups.
     */
    private BigDecimal totalPrice;

    private BigDecimal moneyExecute;

    /**
     * The forecast group mirrors the order group: predictionTotal, allPredictionTotal and
     * predictionExecute.
     */
    private BigDecimal predictionTotal;

    private BigDecimal allPredictionTotal;

    private BigDecimal predictionExecute;

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getSupMaterialDesc() {
        return supMaterialDesc;
    }

    public void setSupMaterialDesc(String supMaterialDesc) {
        this.supMaterialDesc = supMaterialDesc;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getMaterialTypeDesc() {
        return materialTypeDesc;
    }

    public void setMaterialTypeDesc(String materialTypeDesc) {
        this.materialTypeDesc = materialTypeDesc;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public String getMaterialGroupDesc() {
        return materialGroupDesc;
    }

    public void setMaterialGroupDesc(String materialGroupDesc) {
        this.materialGroupDesc = materialGroupDesc;
    }

    public String getExternalMaterialGroup() {
        return externalMaterialGroup;
    }

    public void setExternalMaterialGroup(String externalMaterialGroup) {
        this.externalMaterialGroup = externalMaterialGroup;
    }

    public String getExternalMaterialGroupDesc() {
        return externalMaterialGroupDesc;
    }

    public void setExternalMaterialGroupDesc(String externalMaterialGroupDesc) {
        this.externalMaterialGroupDesc = externalMaterialGroupDesc;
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

    public String getMaterialCategory() {
        return materialCategory;
    }

    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    public String getMaterialCategoryDesc() {
        return materialCategoryDesc;
    }

    public void setMaterialCategoryDesc(String materialCategoryDesc) {
        this.materialCategoryDesc = materialCategoryDesc;
    }

    public BigDecimal getQuota() {
        return quota;
    }

    public void setQuota(BigDecimal quota) {
        this.quota = quota;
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

    /**
     * Returns the stored mutable Date rather than a copy, so copy it before changing it.
     */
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

    public BigDecimal getAllOrderTotal() {
        return allOrderTotal;
    }

    public void setAllOrderTotal(BigDecimal allOrderTotal) {
        this.allOrderTotal = allOrderTotal;
    }

    public BigDecimal getNumberExecute() {
        return numberExecute;
    }

    public void setNumberExecute(BigDecimal numberExecute) {
        this.numberExecute = numberExecute;
    }

    /**
     * BigDecimal is immutable, so sharing a returned value cannot change this row, unlike the Date
     * returned by getCreateTime.
     */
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

    public BigDecimal getAllPredictionTotal() {
        return allPredictionTotal;
    }

    public void setAllPredictionTotal(BigDecimal allPredictionTotal) {
        this.allPredictionTotal = allPredictionTotal;
    }

    /**
     * This is the last accessor pair; like every other getter, it returns the field unchanged,
     * with no defaulting or rounding.
     */
    public BigDecimal getPredictionExecute() {
        return predictionExecute;
    }

    public void setPredictionExecute(BigDecimal predictionExecute) {
        this.predictionExecute = predictionExecute;
    }
}
