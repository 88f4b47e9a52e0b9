/*
 * Serializable form carrying one supplier quota agreement: its identifiers, enable flag and
 * write-back status, and the material, category, purchase type and factory it applies to. It also
 * holds a validity window, plan, batch size, starting distribution amount, creator details,
 * remarks and a list of Provider supplier lines. Every member is a plain getter/setter pair with
 * no validation, and only supplierList gets a default value.
 */
package com.selbelor.liby.quota.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupplierQuotaForm implements Serializable{
    @ApiModelProperty(value="标识号")
    private String code;
    /**
     * isEnable and status are nullable Integer codes, so an absent value reads as null rather than
     * 0, and nothing here rejects codes outside the documented ranges.
     */
    @ApiModelProperty(value="是否可用，0不可用，1可用")
    private Integer isEnable;
    @ApiModelProperty(value="配额协议号")
    private String quotaAgreementCode;
    @ApiModelProperty(value="状态：1未回写、2已回写、3回写失败、4修改未回写，5修改回写成功")
    private Integer status;
    @ApiModelProperty(value="物料编码")
    private String materialCode;
    @ApiModelProperty(value="物料描述")
    private String materialDescribe;
    @ApiModelProperty(value="品类")
    private String category;
    @ApiModelProperty(value="选项值为E-自制生产、F-外部采购、X-两种采购类型、空白-没有购买")
    private String purchaseType;
    @ApiModelProperty(value="工厂名称")
    private String factoryName;
    @ApiModelProperty(value="工厂代码")
    private String factoryCode;
    /**
     * The two validity dates are stored independently with no check that start precedes end. Their
     * getters return the stored Date objects themselves, so caller mutation changes the form.
     */
    @ApiModelProperty(value="有效期开始")
    private Date validityPerioStart;
    @ApiModelProperty(value="有效期结束")
    private Date validityPerioEnd;
    @ApiModelProperty(value="配额安排")
    private String quotaPlan;
    /**
     * batchSize is free text here, while Provider keeps its batch sizes as BigDecimal, so
     * converting between the two needs parsing.
     */
    @ApiModelProperty(value="批量大小")
    private String batchSize;
    /**
     * distribution is a nullable Integer, so it holds whole amounts only.
     */
    @ApiModelProperty(value="起分配量")
    private Integer distribution;


    /**
     * createTime, createUserId and createUserName have setters like any other field, so nothing in
     * this class stops them being overwritten after creation.
     */
    @ApiModelProperty(value="创建时间")
    private Date createTime;
    @ApiModelProperty(value="创建人ID")
    private String createUserId;
    @ApiModelProperty(value="创建人名")
    private String createUserName;
    @ApiModelProperty(value="备注")
    private String remarks;
    /**
     * Starts as an empty ArrayList, so a form built without setSupplierList yields an empty list
     * rather than null; setSupplierList(null) undoes that.
     */
    private List<Provider> supplierList=new ArrayList<>();

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public String getQuotaAgreementCode() {
        return quotaAgreementCode;
    }

    public void setQuotaAgreementCode(String quotaAgreementCode) {
        this.quotaAgreementCode = quotaAgreementCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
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

    /**
     * Returns the live list, not a copy, so adding or removing Provider entries through it edits
     * the form directly.
     */
    public List<Provider> getSupplierList() {
        return supplierList;
    }

    /**
     * Replaces the list reference outright, so the form then shares the caller's list, and a null
     * argument makes getSupplierList return null.
     */
    public void setSupplierList(List<Provider> supplierList) {
        this.supplierList = supplierList;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
