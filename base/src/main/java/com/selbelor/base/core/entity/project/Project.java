/*
 * Plain project record with getters and setters; its companyId decides whether the login user
 * counts as the purchaser or as a supplier.
 */
package com.selbelor.base.core.entity.project;

import java.io.Serializable;

/**
 * The project (tenant) the data belongs to; companyId is its purchaser company.
 */
public class Project implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String projectCode;

    private String projectName;

    /**
     * CompanyUtils reads this through ProjectUtils.getProject(); when it equals the user's company
     * id, the user belongs to the purchaser.
     */
    private String companyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
