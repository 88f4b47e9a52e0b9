/*
 * Builds query conditions for purchase order headers. Each method adds SQL column text with an
 * operator, the value, and the entity property it belongs to, then returns the Criteria so calls
 * can be chained.
 */
package com.selbelor.base.purchase.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class PurchaseOrderExample extends BaseExample<PurchaseOrderExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PurchaseOrderExample() {
        super(PurchaseOrder.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andOrderNoEqualTo(String value) {
            return add("order_no =", value, "orderNo");
        }

        public Criteria andOrderNoIn(List<String> values) {
            return add("order_no in", values, "orderNo");
        }

        public Criteria andOrderTypeIn(List<String> values) {
            return add("order_type in", values, "orderType");
        }

        public Criteria andOrderStatusEqualTo(Integer value) {
            return add("order_status =", value, "orderStatus");
        }

        /**
         * Rows with a null delivery_status fail the <> comparison in SQL as well, so they are
         * never returned.
         */
        public Criteria andDeliveryStatusNotEqualTo(Integer value) {
            return add("delivery_status <>", value, "deliveryStatus");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andIsEnableIn(List<Integer> values) {
            return add("is_enable in", values, "isEnable");
        }

        /**
         * Together with the order number condition, this matches the key that ImportOrderCommand
         * uses to find a stored order.
         */
        public Criteria andProjectIdEqualTo(String value) {
            return add("project_id =", value, "projectId");
        }

        public Criteria andReturnFlagEqualTo(String value) {
            return add("return_flag =", value, "returnFlag");
        }

        /**
         * Takes no value, because is null cannot be expressed through EqualTo. It matches orders
         * without a return flag.
         */
        public Criteria andReturnFlagIsNull() {
            return add("return_flag is null");
        }

        public Criteria andFreeFlagEqualTo(String value) {
            return add("free_flag =", value, "freeFlag");
        }
    }
}
