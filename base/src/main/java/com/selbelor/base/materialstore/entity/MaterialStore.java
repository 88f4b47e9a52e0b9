/*
 * Carries one stock row between MaterialStoreMapper and callers, with only getters and setters. A
 * row ties a material code to a store and a company. It adds the stored quantity, a price with its
 * currency and units, brand and department fields, and create stamps. MaterialStoreExample filters
 * on material code, store id and company id.
 */
package com.selbelor.base.materialstore.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The stock of a material in a store (warehouse) of a company; storeNumber is the quantity in stock.
 */
public class MaterialStore implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key used by updateByPrimaryKeySelective; this class does not generate it, so callers supply
     * it.
     */
    private String id;

    private String materialCode;

    /**
     * Store id and name are held side by side; queries filter on storeId only.
     */
    private String storeId;

    private String storeName;

    /**
     * Boxed, so an unknown quantity is null and differs from 0. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer storeNumber;

    private String companyId;

    private String companyName;

    private String description;

    /**
     * Currency, price, priceUnit and basicUnit are stored as given; this class does no conversion
     * between them.
     */
    private String currency;

    /**
     * BigDecimal keeps exact decimals. Compare with compareTo, since equals treats 5.0 and 5.00 as
     * different.
     */
    private BigDecimal price;

    private String priceUnit;

    private String basicUnit;

    private String brandName;

    private String departmentId;

    private String departmentName;

    /**
     * Date is mutable and handed out as held; unlike MaterialPrice, this type carries no update
     * stamps.
     */
    private Date createTime;

    private String createUserId;

    private String createUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(Integer storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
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
}
