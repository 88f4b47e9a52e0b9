/*
 * Serializable form that carries one supplier quota agreement header together with its supplier
 * lines. SupplierQuotaService takes this shape for add and modify, and returns it from lookups by
 * code. The header covers identity, enable flag, status, material, category, purchase type,
 * factory, validity window, plan, batch size, start quantity, creator and remarks. Each supplier
 * line is a Supplier holding its own quota share and batch bounds. Every field has a plain getter
 * and setter with no validation, so callers must keep the fields consistent with each other.
 */
package com.selbelor.liby.quota.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupplierQuotaForm implements Serializable {
    @ApiModelProperty(value="标识号")
    private String code;
    /**
     * The annotation documents 0 as disabled and 1 as enabled. As an Integer it can also be null,
     * which matches neither value.
     */
    @ApiModelProperty(value="是否可用，0不可用，1可用")
    private Integer isEnable;
    @ApiModelProperty(value="配额协议号")
    private String quotaAgreementCode;
    /**
     * The documented status codes are 1 not written back, 2 written back, 3 write-back failed, 4
     * modified and not written back, and 5 modified and written back. The setter does not check
     * that the value stays within 1 to 5.
     */
    @ApiModelProperty(value="状态：1未回写、2已回写、3回写失败、4修改未回写，5修改回写成功")
    private Integer status;
    @ApiModelProperty(value="物料编码")
    private String materialCode;
    @ApiModelProperty(value="物料描述")
    private String materialDescribe;
    @ApiModelProperty(value="品类")
    private String category;
    /**
     * The documented values are E for in-house production, F for external purchase, X for both,
     * and blank for no purchase. Because the field is a plain String, any other text is accepted
     * too.
     */
    @ApiModelProperty(value="选项值为E-自制生产、F-外部采购、X-两种采购类型、空白-没有购买")
    private String purchaseType;
    @ApiModelProperty(value="工厂名称")
    private String factoryName;
    @ApiModelProperty(value="工厂代码")
    private String factoryCode;
    /**
     * The start and end Date objects are stored and returned by reference, so changing a returned
     * Date changes the form. Nothing here checks that the start falls before the end.
     */
    @ApiModelProperty(value="有效期开始")
    private Date validityPerioStart;
    @ApiModelProperty(value="有效期结束")
    private Date validityPerioEnd;
    @ApiModelProperty(value="配额安排")
    private String quotaPlan;
    /**
     * This is a String here, while each Supplier holds its batch bounds as BigDecimal.
     */
    @ApiModelProperty(value="批量大小")
    private String batchSize;
    @ApiModelProperty(value="起分配量")
    private Integer distribution;
    @ApiModelProperty(value="创建时间")
    private Date createTime;
    @ApiModelProperty(value="创建人ID")
    private String createUserId;
    @ApiModelProperty(value="创建人名")
    private String createUserName;
    @ApiModelProperty(value="备注")
    private String remarks;
    /**
     * The list starts empty, so a new form never returns null from getSupplierList.
     * setSupplierList can still replace it with null.
     */
    private List<Supplier> supplierList = new ArrayList<>();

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
     * This returns the live list, so adding to it changes this form's supplier lines.
     */
    public List<Supplier> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<Supplier> supplierList) {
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
