/*
 * Static helpers that find the logged-in user's company anew on each call. The user id comes from
 * SpringSecurityUtils, the user's company links from the link mapper, and then the company from
 * the company service. The beans are fetched from the Spring context because the class holds no
 * injected fields.
 */
package com.selbelor.base.company.utils;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.company.dao.CompanyUserRefMapper;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.entity.CompanyUserRef;
import com.selbelor.base.company.entity.CompanyUserRefExample;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.utils.SpringContextHolder;

import java.util.List;

/**
 * The company of the login user: the company its company-user link names in this project.
 */
public abstract class CompanyUtils {

    public static Company currentCompany() {
        String userId = SpringSecurityUtils.getLoginUserId();
        if (userId == null) {
            return null;
        }
        CompanyUserRefExample example = new CompanyUserRefExample();
        example.createCriteria().andUserIdEqualTo(userId);
        List<CompanyUserRef> refs = SpringContextHolder.getOneBean(CompanyUserRefMapper.class).selectByExample(example);
        // A user without a link has no company; with several links, only the first one returned is
        // used.
        if (refs.isEmpty()) {
            return null;
        }
        return SpringContextHolder.getOneBean(CompanyService.class).queryObjById(refs.get(0).getCompanyId());
    }

    public static String currentCompanyId() {
        Company company = currentCompany();
        // Each call runs both lookups of currentCompany again.
        return company == null ? null : company.getId();
    }

    /** A supplier is any company other than the project's purchaser company. */
    public static boolean isSupCompany() {
        Company company = currentCompany();
        // The result is false when the user has no company, and true when the user's company id
        // differs from the project's, e.g. company S under a project of company P.
        return company != null && !company.getId().equals(ProjectUtils.getProject().getCompanyId());
    }
}
