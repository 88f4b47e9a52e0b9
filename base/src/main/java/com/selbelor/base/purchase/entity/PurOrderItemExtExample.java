/*
 * Query object for the per-line quantity rows. Its Criteria adds no conditions of its own, so only
 * those inherited from BaseExample.BaseCriteria are available.
 */
package com.selbelor.base.purchase.entity;

import com.selbelor.base.core.entity.BaseExample;

public class PurOrderItemExtExample extends BaseExample<PurOrderItemExtExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PurOrderItemExtExample() {
        super(PurOrderItemExt.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;
    }
}
