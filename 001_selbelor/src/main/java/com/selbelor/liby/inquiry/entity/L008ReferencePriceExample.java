/*
 * Query criteria holder tied to L008ReferencePrice through its constructor; its Criteria adds no
 * column methods, so only the conditions inherited from BaseExample.BaseCriteria are available.
 */
package com.selbelor.liby.inquiry.entity;

import com.selbelor.base.core.entity.BaseExample;

public class L008ReferencePriceExample extends BaseExample<L008ReferencePriceExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public L008ReferencePriceExample() {
        super(L008ReferencePrice.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;
    }
}
