/*
 * Serializable carrier for one row that links a SAP vendor code to a company's id, code and full
 * name, as returned by CompanySapRelationMapper.selectBySapSupplierCode.
 */
package com.selbelor.base.company.entity;

import java.io.Serializable;

/**
 * A SAP vendor code and the SRM company it belongs to (read from the company's SAP code).
 */
public class CompanySapRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the value selectBySapSupplierCode searches on; since that call returns a list, one
     * code can come back with several companies or with none.
     */
    private String sapSupplierCode;

    private String companyId;

    private String companyCode;

    private String companyFullName;

    public String getSapSupplierCode() {
        return sapSupplierCode;
    }

    public void setSapSupplierCode(String sapSupplierCode) {
        this.sapSupplierCode = sapSupplierCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }
}
