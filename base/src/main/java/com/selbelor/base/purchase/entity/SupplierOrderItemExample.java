/*
 * Builds query conditions for supplier order lines on BaseExample, bound to SupplierOrderItem. Its
 * Criteria matches by order number and line number and returns itself for chaining.
 */
package com.selbelor.base.purchase.entity;

import com.selbelor.base.core.entity.BaseExample;

public class SupplierOrderItemExample extends BaseExample<SupplierOrderItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public SupplierOrderItemExample() {
        super(SupplierOrderItem.class);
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

        public Criteria andOrderItemNoEqualTo(String value) {
            return add("order_item_no =", value, "orderItemNo");
        }
    }
}
