/*
 * Extends the generic BaseService contract for organizations with bulk writes, per-user data-right
 * assignment and user-scoped lookups.
 */
package com.selbelor.liby.organization.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;

import java.util.List;

public interface OrganizationService extends BaseService<Organization, OrganizationExample, String> {


    void addBatch(List<Organization> orgList);

    void deleteAll();

    void modifyByExample(Organization record, OrganizationExample example);

    /**
     * The implementation replaces every reference the user has for organizationType with one
     * reference per listed organization.
     */
    void authDataRight(String userId, String organizationType, List<Organization> organizations);

    List<Organization> queryByUser(String userId, OrganizationExample organizationExample);

    /**
     * Returns an empty list when the user has no matches.
     */
    List<String> queryCodeByUser(String userId, OrganizationExample example);

    /**
     * The implementation returns extend2 of the first match, or null when there is none.
     */
    String getAbbreviationByCode(String factoryCode);
}
