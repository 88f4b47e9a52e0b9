/*
 * Mutable Serializable bean linking a user to an organisation by id, with the organisation's type
 * and name held as plain strings beside the ids; every accessor stores or returns its field
 * unchecked.
 */
package com.selbelor.liby.organization.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Gives a user the data right on an organisation.
 */
public class OrganizationUserRef implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String organizationId;

    /**
     * Type and name are copies held as strings, so nothing in this class keeps them in step when
     * the Organization record changes.
     */
    private String organizationType;

    private String organizationName;

    private String userId;

    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getCreateTime() {
        // Returns the stored Date itself, not a copy, so changing the returned object changes this
        // record.
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
