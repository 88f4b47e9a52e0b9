/*
 * Query criteria holder tied to OrderItemDetailL006 through its constructor; its Criteria defines
 * no column methods, so only the conditions inherited from BaseExample.BaseCriteria can be used.
 */
package com.selbelor.liby.inquiry.entity;

import com.selbelor.base.core.entity.BaseExample;

public class OrderItemDetailL006Example extends BaseExample<OrderItemDetailL006Example.Criteria> {

    private static final long serialVersionUID = 1L;

    public OrderItemDetailL006Example() {
        super(OrderItemDetailL006.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;
    }
}
