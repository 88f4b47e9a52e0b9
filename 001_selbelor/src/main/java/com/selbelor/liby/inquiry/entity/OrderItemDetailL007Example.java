/*
 * Query criteria holder tied to OrderItemDetailL007 through its constructor; its Criteria defines
 * no column methods, so only the conditions inherited from BaseExample.BaseCriteria can be used.
 */
package com.selbelor.liby.inquiry.entity;

import com.selbelor.base.core.entity.BaseExample;

public class OrderItemDetailL007Example extends BaseExample<OrderItemDetailL007Example.Criteria> {

    private static final long serialVersionUID = 1L;

    public OrderItemDetailL007Example() {
        super(OrderItemDetailL007.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;
    }
}
