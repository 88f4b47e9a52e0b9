/*
 * Row of the material master. Every field is nullable and set only through its setter. With
 * MaterialMapper's selective update, fields left null are not written, so a partly filled Material
 * changes only the columns it sets. Within the code shown, the document commands read only
 * materialCode, description and materialCategory, through MaterialService.
 */
package com.selbelor.base.material.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A material of the material master, as synced from SAP.
 */
public class Material implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String companyId;

    private String projectId;

    /**
     * Key by which ImportMaterialFileCmd finds the material of a document. MaterialExample filters
     * it on the material_code column.
     */
    private String materialCode;

    /**
     * ImportMaterialFileCmd copies this into a document only when the document's own description
     * is blank.
     */
    private String description;

    private String materialType;

    private String materialTypeDesc;

    private String basicUnit;

    private String productGroup;

    private String productLevel;

    private String internationalDocNumber;

    /**
     * A field of its own, separate from materialCategory. The category purchaser lookup does not
     * use it.
     */
    private String category;

    /**
     * Weights are held as BigDecimal, while volume below is held as text.
     */
    private BigDecimal netWeight;

    private BigDecimal grossWeight;

    private String weightUnit;

    private String volume;

    private String volumeUnit;

    private String sizeDimension;

    private String projectTypeGroup;

    private String transportationGroup;

    private String purValueCode;

    private String materialTaxonomy;

    private String factory;

    private String purGroup;

    private String jitItem;

    private String quotaAllocationUse;

    private String followUpMaterial;

    private String saleNumber;

    private String saleNumberDesc;

    /**
     * Matched against CateoryPurchaser.category to find a document's purchaser. A null value skips
     * that lookup. MaterialExample can filter on it by a single value or a list.
     */
    private String materialCategory;

    private String materialCategoryDesc;

    private String reserve5;

    /**
     * Integer flag, null until set. A selective update leaves it unchanged while it is null.
     */
    private Integer isEnable;

    private String externalMaterialGroup;

    private String externalMaterialGroupDesc;

    private String materialGroup;

    private String materialGroupDesc;

    private String largeClass;

    private String largeClassDesc;

    /**
     * A single BigDecimal value, not three separate dimensions.
     */
    private BigDecimal lengthWidthHeight;

    private Integer inventoryFlag;

    private Date createTime;

    private Date updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public String getProductLevel() {
        return productLevel;
    }

    public void setProductLevel(String productLevel) {
        this.productLevel = productLevel;
    }

    public String getInternationalDocNumber() {
        return internationalDocNumber;
    }

    public void setInternationalDocNumber(String internationalDocNumber) {
        this.internationalDocNumber = internationalDocNumber;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BigDecimal getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(BigDecimal netWeight) {
        this.netWeight = netWeight;
    }

    public BigDecimal getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(BigDecimal grossWeight) {
        this.grossWeight = grossWeight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public String getSizeDimension() {
        return sizeDimension;
    }

    public void setSizeDimension(String sizeDimension) {
        this.sizeDimension = sizeDimension;
    }

    public String getProjectTypeGroup() {
        return projectTypeGroup;
    }

    public void setProjectTypeGroup(String projectTypeGroup) {
        this.projectTypeGroup = projectTypeGroup;
    }

    public String getTransportationGroup() {
        return transportationGroup;
    }

    public void setTransportationGroup(String transportationGroup) {
        this.transportationGroup = transportationGroup;
    }

    public String getPurValueCode() {
        return purValueCode;
    }

    public void setPurValueCode(String purValueCode) {
        this.purValueCode = purValueCode;
    }

    public String getMaterialTaxonomy() {
        return materialTaxonomy;
    }

    public void setMaterialTaxonomy(String materialTaxonomy) {
        this.materialTaxonomy = materialTaxonomy;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getPurGroup() {
        return purGroup;
    }

    public void setPurGroup(String purGroup) {
        this.purGroup = purGroup;
    }

    public String getJitItem() {
        return jitItem;
    }

    public void setJitItem(String jitItem) {
        this.jitItem = jitItem;
    }

    public String getQuotaAllocationUse() {
        return quotaAllocationUse;
    }

    public void setQuotaAllocationUse(String quotaAllocationUse) {
        this.quotaAllocationUse = quotaAllocationUse;
    }

    public String getFollowUpMaterial() {
        return followUpMaterial;
    }

    public void setFollowUpMaterial(String followUpMaterial) {
        this.followUpMaterial = followUpMaterial;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public String getSaleNumberDesc() {
        return saleNumberDesc;
    }

    public void setSaleNumberDesc(String saleNumberDesc) {
        this.saleNumberDesc = saleNumberDesc;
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

    public String getReserve5() {
        return reserve5;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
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

    public BigDecimal getLengthWidthHeight() {
        return lengthWidthHeight;
    }

    public void setLengthWidthHeight(BigDecimal lengthWidthHeight) {
        this.lengthWidthHeight = lengthWidthHeight;
    }

    public Integer getInventoryFlag() {
        return inventoryFlag;
    }

    public void setInventoryFlag(Integer inventoryFlag) {
        this.inventoryFlag = inventoryFlag;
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
}
