/*
 * Serializable holder for one row of a category quota agreement. Each row is keyed by category and
 * factory and names a supplier company with its quota, limits, status flags and validity window.
 * CategoryQuotaExample builds the conditions used to select these rows, including agreementNo, the
 * two flags and the validity dates. The row can also carry a list of SupplierCategoryQuota objects
 * alongside its own columns.
 */
package com.selbelor.liby.quota.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * One supplier row of a category quota agreement (category + factory); all rows of one agreement share agreementNo.
 */
public class CategoryQuota implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Shared by every supplier row of one agreement. Selecting on this value, for example with
     * andAgreementNoEqualTo, therefore returns all of that agreement's suppliers together.
     */
    private String agreementNo;

    /**
     * Category code matched exactly by andCategoryEqualTo. The description fields beside it carry
     * only text and have no conditions in CategoryQuotaExample.
     */
    private String category;

    private String materialCategoryDesc;

    private String largeClass;

    private String largeClassDesc;

    /**
     * Factory code matched exactly by andFactoryCodeEqualTo. factoryName is its readable
     * counterpart and has no condition.
     */
    private String factoryCode;

    private String factoryName;

    /**
     * Supplier company code matched by andCompanyCodeEqualTo. It is the field that tells apart the
     * rows of one agreement.
     */
    private String companyCode;

    private String companyName;

    /**
     * Supplier quota as BigDecimal. Compare values with compareTo, not equals, because new
     * BigDecimal("30.0").equals(new BigDecimal("30.00")) is false while compareTo returns 0.
     */
    private BigDecimal quota;

    /**
     * Long upper count, separate from quota and with a different numeric type. Mixing the two in
     * arithmetic needs an explicit conversion such as BigDecimal.valueOf(maxNumber).
     */
    private Long maxNumber;

    private String remarks;

    /**
     * Integer flag read through andIsEnableEqualTo and andIsEnableNotEqualTo. As a wrapper it can
     * be null, so unboxing it into an int throws NullPointerException when unset.
     */
    private Integer isEnable;

    /**
     * Integer flag with equal and not-equal conditions in CategoryQuotaExample. It is not derived
     * here from validityPerioEnd, so the two can disagree unless the caller keeps them in step.
     */
    private Integer isOverdue;

    /**
     * Start of the validity window. CategoryQuotaExample offers both >= and <= on this column to
     * bound it from either side.
     */
    private Date validityPerioStart;

    /**
     * End of the validity window. Pairing start <= d with end >= d selects the rows valid on day
     * d.
     */
    private Date validityPerioEnd;

    /**
     * Extra Date that no condition in CategoryQuotaExample refers to. It is independent of
     * createTime and updateTime.
     */
    private Date descTime;

    private Date createTime;

    private Date updateTime;

    /**
     * Creator id and name are stored side by side. Neither is looked up from the other, so a
     * change to one leaves the other as it was.
     */
    private String createUserId;

    private String createUserName;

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

    public BigDecimal getQuota() {
        return quota;
    }

    public void setQuota(BigDecimal quota) {
        this.quota = quota;
    }

    public Long getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(Long maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Integer getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(Integer isOverdue) {
        this.isOverdue = isOverdue;
    }

    public Date getValidityPerioStart() {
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

    public Date getDescTime() {
        return descTime;
    }

    public void setDescTime(Date descTime) {
        this.descTime = descTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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

    /**
     * Child list carried with the row. It stays null until set, and CategoryQuotaExample has no
     * condition on it, so filtering by suppliers goes through companyCode instead.
     */
    private List<SupplierCategoryQuota> supplierCategoryQuotaList;

    public List<SupplierCategoryQuota> getSupplierCategoryQuotaList() {
        return supplierCategoryQuotaList;
    }

    public void setSupplierCategoryQuotaList(List<SupplierCategoryQuota> supplierCategoryQuotaList) {
        this.supplierCategoryQuotaList = supplierCategoryQuotaList;
    }

}
