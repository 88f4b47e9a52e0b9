/*
 * Query criteria for delivery order headers, bound to OemDeliveryOrder by the constructor; the
 * only filter is an equality test on the order number.
 */
package com.selbelor.liby.delivery.entity;

import com.selbelor.base.core.entity.BaseExample;

public class OemDeliveryOrderExample extends BaseExample<OemDeliveryOrderExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OemDeliveryOrderExample() {
        super(OemDeliveryOrder.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * Equality test on delivery_order_no; chain further calls on the returned Criteria.
         */
        public Criteria andDeliveryOrderNoEqualTo(String value) {
            return add("delivery_order_no =", value, "deliveryOrderNo");
        }
    }
}
