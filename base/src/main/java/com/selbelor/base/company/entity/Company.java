/*
 * Plain serializable bean for one company row: identifiers, codes, names, type and state flags,
 * timestamps, and a derived list view of the single SAP code. The accessors read and write the
 * fields directly, with no checks or copies, so the Date getters hand out the stored instances
 * themselves.
 */
package com.selbelor.base.company.entity;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

/**
 * A company: the purchaser or a supplier.
 */
public class Company implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String projectId;

    private String parentId;

    private String companyCode;

    /**
     * This field is the only source for getCompanySapCodeList; a blank value here yields an empty
     * list there.
     */
    private String companySapCode;

    private String companyName;

    private String companyFullName;

    private String companyType;

    /**
     * status and isEnable are separate Integer fields, both nullable; nothing here ties one to the
     * other.
     */
    private Integer status;

    private Integer isEnable;

    private String supAccountGroup;

    private String supplyProperties;

    /**
     * createTime and updateTime are mutable Date objects shared with callers, so changing a
     * returned Date changes the value this company holds.
     */
    private Date createTime;

    private Date updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanySapCode() {
        return companySapCode;
    }

    public void setCompanySapCode(String companySapCode) {
        this.companySapCode = companySapCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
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

    public String getSupAccountGroup() {
        return supAccountGroup;
    }

    public void setSupAccountGroup(String supAccountGroup) {
        this.supAccountGroup = supAccountGroup;
    }

    public String getSupplyProperties() {
        return supplyProperties;
    }

    public void setSupplyProperties(String supplyProperties) {
        this.supplyProperties = supplyProperties;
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

    /** The company's SAP vendor codes. */
    public List<String> getCompanySapCodeList() {
        // StringUtils.isBlank counts null, empty and whitespace-only strings as blank, so null, ""
        // and "  " all give an empty list, while "100234" gives ["100234"]. A code with separators
        // inside is not split. Both results are unmodifiable, so callers must copy the list before
        // adding to it.
        return StringUtils.isBlank(companySapCode) ? Collections.emptyList() : Collections.singletonList(companySapCode);
    }

}
