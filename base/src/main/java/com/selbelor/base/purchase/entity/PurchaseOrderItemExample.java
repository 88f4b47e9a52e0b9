/*
 * Builds typed query conditions for purchase order lines on top of BaseExample. The constructor
 * hands PurchaseOrderItem.class to the base, and newCriteria supplies this file's Criteria
 * whenever the base opens a new condition group. Each Criteria method appends one condition
 * through the base add call, passing the column with its operator, then the value and the entity
 * property name. Each returns the same Criteria, so calls chain.
 */
package com.selbelor.base.purchase.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class PurchaseOrderItemExample extends BaseExample<PurchaseOrderItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PurchaseOrderItemExample() {
        super(PurchaseOrderItem.class);
    }

    /**
     * The base uses this factory for each new group, so every group it creates offers the column
     * methods below, not only the base ones.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * The list form produces an "in" condition over the given ids. One call adds one
         * condition, whatever the list size.
         */
        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andOrderIdEqualTo(String value) {
            return add("order_id =", value, "orderId");
        }

        public Criteria andOrderIdIn(List<String> values) {
            return add("order_id in", values, "orderId");
        }

        public Criteria andOrderNoEqualTo(String value) {
            return add("order_no =", value, "orderNo");
        }

        public Criteria andOrderNoIn(List<String> values) {
            return add("order_no in", values, "orderNo");
        }

        public Criteria andOrderItemNoEqualTo(String value) {
            return add("order_item_no =", value, "orderItemNo");
        }

        public Criteria andMaterialCodeIn(List<String> values) {
            return add("material_code in", values, "materialCode");
        }

        public Criteria andFactoryIn(List<String> values) {
            return add("factory in", values, "factory");
        }

        /**
         * Matches lines whose finish_flag differs from the value. Under SQL rules, rows whose flag
         * is null are excluded as well.
         */
        public Criteria andFinishFlagNotEqualTo(String value) {
            return add("finish_flag <>", value, "finishFlag");
        }

        /**
         * Condition with no value and no property name; the column text alone forms the test.
         */
        public Criteria andFreeFlagIsNull() {
            return add("free_flag is null");
        }

        public Criteria andReturnFlagIsNull() {
            return add("return_flag is null");
        }

        public Criteria andIsCanDeliveryEqualTo(Integer value) {
            return add("is_can_delivery =", value, "isCanDelivery");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        /**
         * Opposite of andIsEnableEqualTo. Neither test returns rows whose is_enable is null, so
         * together they do not cover every row.
         */
        public Criteria andIsEnableNotEqualTo(Integer value) {
            return add("is_enable <>", value, "isEnable");
        }

        public Criteria andOrderStatusEqualTo(Integer value) {
            return add("order_status =", value, "orderStatus");
        }
    }
}
