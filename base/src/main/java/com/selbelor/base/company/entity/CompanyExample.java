/*
 * Query object for Company rows. Its Criteria turns each call into a column condition by handing
 * add the column and operator, the value and the property name.
 */
package com.selbelor.base.company.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class CompanyExample extends BaseExample<CompanyExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public CompanyExample() {
        super(Company.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdEqualTo(String value) {
            return add("id =", value, "id");
        }

        public Criteria andCompanySapCodeEqualTo(String value) {
            return add("company_sap_code =", value, "companySapCode");
        }

        /**
         * Pairs with Company.getCompanySapCodeList: the whole list is passed to add under the "in"
         * operator.
         */
        public Criteria andCompanySapCodeIn(List<String> values) {
            return add("company_sap_code in", values, "companySapCode");
        }
    }
}
