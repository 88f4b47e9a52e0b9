/*
 * Builds query conditions on SupplierQuota rows through chainable Criteria methods, each passing a
 * column with its operator, the value and the property name to the inherited add. It offers exact
 * matches on code, material, factory, company and isEnable, a code list, and status lists to
 * include or exclude.
 */
package com.selbelor.liby.quota.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class SupplierQuotaExample extends BaseExample<SupplierQuotaExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public SupplierQuotaExample() {
        super(SupplierQuota.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andCodeEqualTo(String value) {
            return add("code =", value, "code");
        }

        public Criteria andCodeIn(List<String> values) {
            return add("code in", values, "code");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andMaterialCodeEqualTo(String value) {
            return add("material_code =", value, "materialCode");
        }

        public Criteria andFactoryCodeEqualTo(String value) {
            return add("factory_code =", value, "factoryCode");
        }

        public Criteria andStatusIn(List<Integer> values) {
            return add("status in", values, "status");
        }

        /**
         * Under SQL rules, not in never matches a null column, so rows whose status is null drop
         * out here too.
         */
        public Criteria andStatusNotIn(List<Integer> values) {
            return add("status not in", values, "status");
        }

        public Criteria andCompanyCodeEqualTo(String value) {
            return add("company_code =", value, "companyCode");
        }
    }
}
