/*
 * Mutable Serializable bean for one organisational unit. Every field is private with a plain
 * getter and setter that store or return it without checks, so code, type, name, description,
 * factory code and enable flag are set independently and nothing keeps them consistent.
 */
package com.selbelor.liby.organization.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * An organisational unit from SAP (factory, warehouse, purchase group ...); organizationType is its SAP table code.
 */
public class Organization implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts older streams after fields are added; changing a
     * field's type still breaks them.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String code;

    private String organizationType;

    private String organizationName;

    private String description;

    /**
     * Spelled in lower case, and OrganizationExample uses this exact property name and column, so
     * renaming it means changing both.
     */
    private String factorycode;

    private String extend2;

    private Date createTime;

    /**
     * Boxed Integer, so it is null when never set; unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer isEnable;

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

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFactorycode() {
        return factorycode;
    }

    public void setFactorycode(String factorycode) {
        this.factorycode = factorycode;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }
}
