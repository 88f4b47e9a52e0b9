package com.selbelor.base.common;

import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.organization.service.OrganizationService;

/**
 * Static access to service beans for commands and utilities. Each getter looks its bean up on
 * first use and keeps it; a null lookup is not kept.
 */
public class ContextUtils {

    private static OrganizationService organizationService;
    private static CompanyService companyService;
    private static CompanyUserRefService companyUserRefService;

    public static OrganizationService getOrganizationService() {
        if (organizationService == null) {
            organizationService = SpringContextHolder.getOneBean(OrganizationService.class);
        }
        return organizationService;
    }

    public static CompanyService getCompanyService() {
        if (companyService == null) {
            companyService = SpringContextHolder.getOneBean(CompanyService.class);
        }
        return companyService;
    }

    public static CompanyUserRefService getCompanyUserRefService() {
        if (companyUserRefService == null) {
            companyUserRefService = SpringContextHolder.getOneBean(CompanyUserRefService.class);
        }
        return companyUserRefService;
    }
}
