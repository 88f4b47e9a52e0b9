/*
 * Query criteria for delivery orders: each Criteria method appends one column condition with its
 * value and the matching property name through the base add, and returns the criteria so that
 * calls chain.
 */
package com.selbelor.base.delivery.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class DeliveryOrderExample extends BaseExample<DeliveryOrderExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public DeliveryOrderExample() {
        // Passes the entity class to the base example.
        super(DeliveryOrder.class);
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

        public Criteria andDeliveryOrderNoIn(List<String> values) {
            return add("delivery_order_no in", values, "deliveryOrderNo");
        }
    }
}
