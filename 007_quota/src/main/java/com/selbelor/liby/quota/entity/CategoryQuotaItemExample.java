/*
 * Builds query conditions on CategoryQuotaItem rows. Each Criteria method passes the inherited add
 * a column name with its operator, the value, and the entity property for that column, and returns
 * a Criteria, so conditions can be chained.
 */
package com.selbelor.liby.quota.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class CategoryQuotaItemExample extends BaseExample<CategoryQuotaItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public CategoryQuotaItemExample() {
        super(CategoryQuotaItem.class);
    }

    /**
     * Creates a new, empty Criteria on each call, so criteria created separately never share
     * conditions.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andAgreementNoEqualTo(String value) {
            return add("agreement_no =", value, "agreementNo");
        }

        public Criteria andSupCompanySapCodeEqualTo(String value) {
            return add("sup_company_sap_code =", value, "supCompanySapCode");
        }

        public Criteria andOrderNoIn(List<String> values) {
            return add("order_no in", values, "orderNo");
        }
    }
}
