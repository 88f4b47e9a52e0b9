/*
 * Query holder for PurchaseCycle: the constructor passes the entity class to BaseExample, and
 * newCriteria returns the Criteria below.
 */
package com.selbelor.liby.performance.entity;

import com.selbelor.base.core.entity.BaseExample;

public class PurchaseCycleExample extends BaseExample<PurchaseCycleExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PurchaseCycleExample() {
        super(PurchaseCycle.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    /**
     * Declares no conditions of its own, so only what BaseCriteria offers can filter these rows.
     */
    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;
    }
}
