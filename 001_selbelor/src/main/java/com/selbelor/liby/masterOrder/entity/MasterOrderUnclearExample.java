/*
 * Builds query conditions over MasterOrderUnclear: the constructor passes that class to
 * BaseExample, and each Criteria method adds one equality test made of a column text, its value
 * and the matching bean property name.
 */
package com.selbelor.liby.masterOrder.entity;

import com.selbelor.base.core.entity.BaseExample;

public class MasterOrderUnclearExample extends BaseExample<MasterOrderUnclearExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MasterOrderUnclearExample() {
        super(MasterOrderUnclear.class);
    }

    @Override
    protected Criteria newCriteria() {
        // Returns a new Criteria on each call rather than reusing one.
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdEqualTo(String value) {
            return add("id =", value, "id");
        }

        public Criteria andAgreementNoEqualTo(String value) {
            return add("agreement_no =", value, "agreementNo");
        }

        public Criteria andAgreementItemNoEqualTo(String value) {
            return add("agreement_item_no =", value, "agreementItemNo");
        }
    }
}
