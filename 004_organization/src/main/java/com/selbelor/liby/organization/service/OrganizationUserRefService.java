/*
 * Service contract for organization–user references; it redeclares BaseService's deleteByExample,
 * whose implementation refuses an example without criteria.
 */
package com.selbelor.liby.organization.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.organization.entity.OrganizationUserRef;
import com.selbelor.liby.organization.entity.OrganizationUserRefExample;

public interface OrganizationUserRefService extends BaseService<OrganizationUserRef, OrganizationUserRefExample, String> {
    @Override
    void deleteByExample(OrganizationUserRefExample example);
}
