package com.selbelor.base.company.service;

import com.selbelor.base.company.entity.CompanyUserRef;
import com.selbelor.base.core.entity.user.User;

import java.util.List;

public interface CompanyUserRefService {

    void addObj(CompanyUserRef ref);

    /** The ids of the users of the companies that have the SAP vendor code. */
    List<String> queryUserOfcompanySapCode(String sapCode);

    /** The company's main account: its user created first, or null when it has none. */
    User queryMainUserOfCompany(String companyId);
}
