/*
 * Builds query conditions for master order headers by pairing each typed Criteria method with a
 * snake_case column plus operator and the camelCase property of the same field. The constructor
 * registers the entity class with BaseExample. Every method returns the Criteria that add gives
 * back, so further conditions can be called on the result.
 */
package com.selbelor.liby.masterOrder.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class MasterOrderExample extends BaseExample<MasterOrderExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MasterOrderExample() {
        super(MasterOrder.class);
    }

    @Override
    protected Criteria newCriteria() {
        // Returns a fresh Criteria of the subtype named in the generic parameter, so the typed
        // and-methods below are available on it.
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdEqualTo(String value) {
            return add("id =", value, "id");
        }

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andAgreementNoEqualTo(String value) {
            return add("agreement_no =", value, "agreementNo");
        }

        public Criteria andProjectIdEqualTo(String value) {
            return add("project_id =", value, "projectId");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andOrderStatusEqualTo(Integer value) {
            return add("order_status =", value, "orderStatus");
        }

        /**
         * As SQL, "order_status <>" is false for rows whose order_status is NULL, so those rows
         * match neither this nor andOrderStatusEqualTo.
         */
        public Criteria andOrderStatusNotEqualTo(Integer value) {
            return add("order_status <>", value, "orderStatus");
        }

        /**
         * For example, andOrderStatusIn(Arrays.asList(1, 2)) passes "order_status in" with the
         * list [1, 2], for rows in either status.
         */
        public Criteria andOrderStatusIn(List<Integer> values) {
            return add("order_status in", values, "orderStatus");
        }

        public Criteria andOrderSendStatusIn(List<Integer> values) {
            return add("order_send_status in", values, "orderSendStatus");
        }

        public Criteria andPurPlanerIdEqualTo(String value) {
            return add("pur_planer_id =", value, "purPlanerId");
        }

        public Criteria andSupCompanyIdEqualTo(String value) {
            return add("sup_company_id =", value, "supCompanyId");
        }
    }
}
