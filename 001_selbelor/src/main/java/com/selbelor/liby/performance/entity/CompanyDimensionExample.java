/*
 * Builds query conditions over CompanyDimension records: the constructor passes that class to
 * BaseExample, newCriteria returns a new Criteria, and each Criteria method adds one condition
 * made of a column text, a value and the bean property name. andIdIn passes a whole list for an IN
 * match; the other four compare one value for equality.
 */
package com.selbelor.liby.performance.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class CompanyDimensionExample extends BaseExample<CompanyDimensionExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public CompanyDimensionExample() {
        super(CompanyDimension.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIsEnbleEqualTo(Integer value) {
            return add("is_enble =", value, "isEnble");
        }

        public Criteria andMonthEqualTo(String value) {
            return add("month =", value, "month");
        }

        public Criteria andSupCompanySapCodeEqualTo(String value) {
            return add("sup_company_sap_code =", value, "supCompanySapCode");
        }

        public Criteria andSupCompanyIdEqualTo(String value) {
            return add("sup_company_id =", value, "supCompanyId");
        }

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }
    }
}
