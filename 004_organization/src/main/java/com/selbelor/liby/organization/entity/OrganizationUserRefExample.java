/*
 * Builds query conditions for OrganizationUserRef records: BaseExample gets that class from the
 * constructor, newCriteria returns the nested Criteria, and its two methods each add an equality
 * condition through the inherited add and return the result for chaining.
 */
package com.selbelor.liby.organization.entity;

import com.selbelor.base.core.entity.BaseExample;

public class OrganizationUserRefExample extends BaseExample<OrganizationUserRefExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OrganizationUserRefExample() {
        super(OrganizationUserRef.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andOrganizationTypeEqualTo(String value) {
            return add("organization_type =", value, "organizationType");
        }

        public Criteria andUserIdEqualTo(String value) {
            return add("user_id =", value, "userId");
        }
    }
}
