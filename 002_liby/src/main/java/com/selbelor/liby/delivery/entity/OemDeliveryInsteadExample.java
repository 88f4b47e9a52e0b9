/*
 * Builds query criteria for delivery-instead records. Each Criteria method appends one condition
 * through the inherited add, passing a column with its operator, the value, and the entity
 * property name. Each returns the same Criteria, so calls chain.
 */
package com.selbelor.liby.delivery.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class OemDeliveryInsteadExample extends BaseExample<OemDeliveryInsteadExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OemDeliveryInsteadExample() {
        // Passes the entity class to the base example, which ties these criteria to
        // OemDeliveryInstead.
        super(OemDeliveryInstead.class);
    }

    /**
     * The base class calls this when it needs a fresh Criteria; returning this subtype keeps the
     * typed and-methods available.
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

        public Criteria andDeliveryCompanyIdEqualTo(String value) {
            return add("delivery_company_id =", value, "deliveryCompanyId");
        }

        public Criteria andReceivingCompanyIdEqualTo(String value) {
            return add("receiving_company_id =", value, "receivingCompanyId");
        }

        public Criteria andConfirmStatusEqualTo(Integer value) {
            return add("confirm_status =", value, "confirmStatus");
        }

        public Criteria andWriteoffFlagEqualTo(String value) {
            return add("writeoff_flag =", value, "writeoffFlag");
        }

        public Criteria andReceivingStatusEqualTo(Integer value) {
            return add("receiving_status =", value, "receivingStatus");
        }

        /**
         * The value goes to add unchanged; this method adds no wildcards of its own.
         */
        public Criteria andInsteadVoucherNoLike(String value) {
            return add("instead_voucher_no like", value, "insteadVoucherNo");
        }

        public Criteria andInsteadVoucherNoEqualTo(String value) {
            return add("instead_voucher_no =", value, "insteadVoucherNo");
        }

        public Criteria andSapVoucherNoEqualTo(String value) {
            return add("sap_voucher_no =", value, "sapVoucherNo");
        }
    }
}
