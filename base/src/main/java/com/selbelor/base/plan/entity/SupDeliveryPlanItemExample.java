/*
 * Query conditions for the supplier copies of delivery plan lines; its Criteria adds no column
 * methods, so only what BaseCriteria offers can be used.
 */
package com.selbelor.base.plan.entity;

import com.selbelor.base.core.entity.BaseExample;

public class SupDeliveryPlanItemExample extends BaseExample<SupDeliveryPlanItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public SupDeliveryPlanItemExample() {
        super(SupDeliveryPlanItem.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;
    }
}
