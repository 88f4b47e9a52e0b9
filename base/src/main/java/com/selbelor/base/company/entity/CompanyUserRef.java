/*
 * Serializable bean for one row that ties a user id to a company id within a project, read and
 * inserted through CompanyUserRefMapper.
 */
package com.selbelor.base.company.entity;

import java.io.Serializable;

/**
 * A user's membership of a company in a project.
 */
public class CompanyUserRef implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * companyId, projectId and userId are held as given, nulls included; nothing here enforces
     * that they refer to existing rows.
     */
    private String companyId;

    private String projectId;

    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
