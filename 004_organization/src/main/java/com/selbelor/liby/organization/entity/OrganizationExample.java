/*
 * Builds query conditions for Organization records: the constructor passes Organization.class to
 * BaseExample, newCriteria supplies the nested Criteria, and each Criteria method adds one column
 * condition through the inherited add, returning the result so conditions chain.
 */
package com.selbelor.liby.organization.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class OrganizationExample extends BaseExample<OrganizationExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OrganizationExample() {
        super(Organization.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andOrganizationTypeEqualTo(String value) {
            return add("organization_type =", value, "organizationType");
        }

        public Criteria andCodeEqualTo(String value) {
            return add("code =", value, "code");
        }

        /**
         * Unlike andCodeEqualTo, takes a list and matches code against its entries with in.
         */
        public Criteria andCodeIn(List<String> values) {
            return add("code in", values, "code");
        }

        /**
         * Passes value as given with like; neither this method nor andDescriptionLike adds
         * wildcards, so any pattern characters must be in the argument.
         */
        public Criteria andCodeLike(String value) {
            return add("code like", value, "code");
        }

        public Criteria andDescriptionLike(String value) {
            return add("description like", value, "description");
        }

        public Criteria andFactorycodeEqualTo(String value) {
            return add("factorycode =", value, "factorycode");
        }

        public Criteria andOrganizationNameEqualTo(String value) {
            return add("organization_name =", value, "organizationName");
        }
    }
}
