/*
 * Query filter for category purchaser rows. Each Criteria method adds one condition on the
 * category column and returns the same Criteria, so conditions chain.
 */
package com.selbelor.base.material.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class CateoryPurchaserExample extends BaseExample<CateoryPurchaserExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public CateoryPurchaserExample() {
        // The entity class is handed to BaseExample, which builds the query for CateoryPurchaser
        // rows.
        super(CateoryPurchaser.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andCategoryEqualTo(String value) {
            // Each call passes the column text, the value and the entity property name. All
            // conditions added to one Criteria are chained together by and.
            return add("category =", value, "category");
        }

        public Criteria andCategoryIn(List<String> values) {
            // ImportCategoryPurchaserCmd gives a de-duplicated list here to pick out the rows it
            // replaces.
            return add("category in", values, "category");
        }
    }
}
