/*
 * Query criteria for delivery order lines, built by chaining Criteria methods that each add one
 * column condition with its value and property name. List arguments feed in conditions, and the
 * status methods allow both equal and not-equal tests.
 */
package com.selbelor.base.delivery.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class DeliveryOrderItemExample extends BaseExample<DeliveryOrderItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public DeliveryOrderItemExample() {
        // Binds the example to DeliveryOrderItem.
        super(DeliveryOrderItem.class);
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

        public Criteria andDeliveryOrderIdEqualTo(String value) {
            return add("delivery_order_id =", value, "deliveryOrderId");
        }

        public Criteria andDeliveryPlanItemIdEqualTo(String value) {
            return add("delivery_plan_item_id =", value, "deliveryPlanItemId");
        }

        public Criteria andDeliveryPlanItemIdIn(List<String> values) {
            // Matches the lines of several plan items at once; the equal form handles a single
            // one.
            return add("delivery_plan_item_id in", values, "deliveryPlanItemId");
        }

        public Criteria andDeliveryStatusEqualTo(Integer value) {
            return add("delivery_status =", value, "deliveryStatus");
        }

        public Criteria andDeliveryStatusNotEqualTo(Integer value) {
            // Uses the SQL <> operator, so rows whose status is null do not match.
            return add("delivery_status <>", value, "deliveryStatus");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }
    }
}
