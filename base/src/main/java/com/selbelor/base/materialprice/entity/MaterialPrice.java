/*
 * Carries one price library row between MaterialPriceMapper and callers, with no logic beyond
 * getters and setters. A row pairs a supplier, given by code and name, with a material code or
 * description, a price and unit, a validity window, and create and update stamps. It also holds
 * several id and name pairs: account set, depart, institutions and inTheOrganization.
 * MaterialPriceServiceImpl fills a blank id on insert and requires one for updates, which write
 * only non-null fields.
 */
package com.selbelor.base.materialprice.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An entry of the price library: a supplier's price for a material or item, valid for a period.
 */
public class MaterialPrice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key used by modifyObj's update. addObj generates a UUID when it is blank, so callers may
     * leave it unset for new entries.
     */
    private String id;

    /**
     * Kept apart from id; MaterialPriceServiceImpl does not assign it, so callers must set it
     * before addObj.
     */
    private String materialPriceNo;

    private String materialPriceOrigin;

    private String biddingNo;

    /**
     * One of four columns MaterialPriceExample can filter on, together with supCompanyCode,
     * institutionsId and description.
     */
    private String materialCode;

    /**
     * MaterialPriceExample matches it by exact equality, so a lookup by description must use the
     * same text as stored; a partial description finds nothing.
     */
    private String description;

    /**
     * BigDecimal keeps the exact decimal value. Compare prices with compareTo, since equals also
     * compares scale and treats 2.0 and 2.00 as different.
     */
    private BigDecimal price;

    private String basicUnit;

    /**
     * Code and name are stored side by side, and this class does not keep them in step; queries
     * filter on the code only.
     */
    private String supCompanyCode;

    private String supCompanyName;

    private String accountCode;

    private String accountSetId;

    private String accountSetName;

    private String departId;

    private String departName;

    /**
     * The id is the queried column; its paired name is carried for display and is not used in any
     * filter.
     */
    private String institutionsId;

    private String institutionsName;

    private String inTheOrganizationId;

    private String inTheOrganizationName;

    /**
     * Date is mutable and the getters hand out the held instance, so changing a returned start or
     * end date alters this entry too.
     */
    private Date validStartTime;

    private Date validEndTime;

    /**
     * addObj sets only the id, so the create and update stamps reach the database only if the
     * caller fills them before the call.
     */
    private Date createTime;

    private String createUserId;

    private String createUserName;

    /**
     * modifyObj writes non-null fields only, so a null updateTime leaves the stored value in place
     * rather than clearing it.
     */
    private Date updateTime;

    private String updateUserId;

    private String updateUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialPriceNo() {
        return materialPriceNo;
    }

    public void setMaterialPriceNo(String materialPriceNo) {
        this.materialPriceNo = materialPriceNo;
    }

    public String getMaterialPriceOrigin() {
        return materialPriceOrigin;
    }

    public void setMaterialPriceOrigin(String materialPriceOrigin) {
        this.materialPriceOrigin = materialPriceOrigin;
    }

    public String getBiddingNo() {
        return biddingNo;
    }

    public void setBiddingNo(String biddingNo) {
        this.biddingNo = biddingNo;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public String getSupCompanyCode() {
        return supCompanyCode;
    }

    public void setSupCompanyCode(String supCompanyCode) {
        this.supCompanyCode = supCompanyCode;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountSetId() {
        return accountSetId;
    }

    public void setAccountSetId(String accountSetId) {
        this.accountSetId = accountSetId;
    }

    public String getAccountSetName() {
        return accountSetName;
    }

    public void setAccountSetName(String accountSetName) {
        this.accountSetName = accountSetName;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getInstitutionsId() {
        return institutionsId;
    }

    public void setInstitutionsId(String institutionsId) {
        this.institutionsId = institutionsId;
    }

    public String getInstitutionsName() {
        return institutionsName;
    }

    public void setInstitutionsName(String institutionsName) {
        this.institutionsName = institutionsName;
    }

    public String getInTheOrganizationId() {
        return inTheOrganizationId;
    }

    public void setInTheOrganizationId(String inTheOrganizationId) {
        this.inTheOrganizationId = inTheOrganizationId;
    }

    public String getInTheOrganizationName() {
        return inTheOrganizationName;
    }

    public void setInTheOrganizationName(String inTheOrganizationName) {
        this.inTheOrganizationName = inTheOrganizationName;
    }

    public Date getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(Date validStartTime) {
        this.validStartTime = validStartTime;
    }

    public Date getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(Date validEndTime) {
        this.validEndTime = validEndTime;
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
