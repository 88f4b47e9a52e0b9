package com.selbelor.base.company.service;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.entity.CompanyExample;

import java.util.List;

public interface CompanyService {

    Company queryObjById(String id);

    List<Company> queryAllObjByExample(CompanyExample example);

    /** The company with the SAP vendor code, or null. */
    Company queryCompanyBySapCode(String sapCode);

    void addObj(Company company);

    void modifyObj(Company company);
}
