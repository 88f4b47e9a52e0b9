/*
 * Carries one supplier line of a quota arrangement as plain properties with no logic of its own.
 * SupplierQuotaExample selects these rows by code, material, factory, company, status and
 * isEnable, and andCodeIn fetches the lines of several codes in one query. Every instance field is
 * an object type, so an unset number reads back as null, not zero.
 */
package com.selbelor.liby.quota.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One supplier line of a material + factory quota arrangement; rows of one arrangement share code.
 */
public class SupplierQuota implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * SupplierQuotaExample uses it both for exact matches and for lists. Under SQL rules, a row
     * whose code is null matches neither form.
     */
    private String code;

    private String quotaAgreementCode;

    private String materialCode;

    private String materialDescribe;

    private String category;

    private String purchaseType;

    private String factoryCode;

    private String factoryName;

    /**
     * Nothing here ties it to validityPerioEnd; the two dates are stored independently.
     */
    private Date validityPerioStart;

    private Date validityPerioEnd;

    private String quotaPlan;

    /**
     * Held as text, unlike maxBatchSize and minBatchSize, so nothing can compare it with those
     * bounds without parsing it first.
     */
    private String batchSize;

    /**
     * An Integer that may be null. This class sets no default and checks no range, so whatever
     * fills the row decides its values.
     */
    private Integer distribution;

    private String remarks;

    private String companyCode;

    private String companyName;

    /**
     * An Integer here but a BigDecimal in CategoryQuotaMonthly. Unboxing a null value, as in
     * getQuota() + 10, throws NullPointerException, so callers check for null first.
     */
    private Integer quota;

    /**
     * Held as an Integer, unlike the BigDecimal batch bounds below, so it carries no fractional
     * part.
     */
    private Integer maxNumber;

    /**
     * Nothing here checks minBatchSize against maxBatchSize. Compare them with compareTo, since
     * equals treats 100 and 100.0 as different.
     */
    private BigDecimal maxBatchSize;

    private BigDecimal minBatchSize;

    /**
     * SupplierQuotaExample filters it with in and not in lists. Under SQL rules, both forms
     * exclude a row whose status is null.
     */
    private Integer status;

    /**
     * andIsEnableEqualTo matches it with an Integer. Comparing it with == against an int literal
     * unboxes it and throws NullPointerException when it is unset.
     */
    private Integer isEnable;

    private String reason;

    /**
     * Only callers fill the audit fields below. The setters store what they are given and stamp
     * nothing themselves.
     */
    private Date createTime;

    private String createUserId;

    private String createUserName;

    private Date updateTime;

    private String updateUserId;

    private String updateUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQuotaAgreementCode() {
        return quotaAgreementCode;
    }

    public void setQuotaAgreementCode(String quotaAgreementCode) {
        this.quotaAgreementCode = quotaAgreementCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialDescribe() {
        return materialDescribe;
    }

    public void setMaterialDescribe(String materialDescribe) {
        this.materialDescribe = materialDescribe;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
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
        // Returns the stored Date itself, not a copy, so changing it through setTime changes this
        // row as well.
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

    public String getQuotaPlan() {
        return quotaPlan;
    }

    public void setQuotaPlan(String quotaPlan) {
        this.quotaPlan = quotaPlan;
    }

    public String getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(String batchSize) {
        this.batchSize = batchSize;
    }

    public Integer getDistribution() {
        return distribution;
    }

    public void setDistribution(Integer distribution) {
        this.distribution = distribution;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public Integer getQuota() {
        return quota;
    }

    public void setQuota(Integer quota) {
        this.quota = quota;
    }

    public Integer getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(Integer maxNumber) {
        this.maxNumber = maxNumber;
    }

    public BigDecimal getMaxBatchSize() {
        return maxBatchSize;
    }

    public void setMaxBatchSize(BigDecimal maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    public BigDecimal getMinBatchSize() {
        return minBatchSize;
    }

    public void setMinBatchSize(BigDecimal minBatchSize) {
        this.minBatchSize = minBatchSize;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
