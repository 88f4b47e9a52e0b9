/*
 * Builds query conditions for OemReceivingInstead records: the constructor passes that entity
 * class to BaseExample, newCriteria returns the nested Criteria, and each Criteria method adds one
 * condition through the inherited add and returns the result so calls chain.
 */
package com.selbelor.liby.receiving.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class OemReceivingInsteadExample extends BaseExample<OemReceivingInsteadExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OemReceivingInsteadExample() {
        super(OemReceivingInstead.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andReceivingCompanyIdEqualTo(String value) {
            return add("receiving_company_id =", value, "receivingCompanyId");
        }

        public Criteria andReceivingVoucherNoEqualTo(String value) {
            return add("receiving_voucher_no =", value, "receivingVoucherNo");
        }

        /**
         * Passes value unchanged with a like operator; this method adds no wildcards itself.
         */
        public Criteria andReceivingVoucherNoLike(String value) {
            return add("receiving_voucher_no like", value, "receivingVoucherNo");
        }

        public Criteria andReceivingSapVoucherNoEqualTo(String value) {
            return add("receiving_sap_voucher_no =", value, "receivingSapVoucherNo");
        }
    }
}
