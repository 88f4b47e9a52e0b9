/*
 * Holds query conditions for StockWarning rows on top of BaseExample, and newCriteria gives the
 * base this file's Criteria type. Each Criteria method adds one column comparison and returns the
 * same Criteria, so calls chain. StockWarningServiceImpl.modifyByExample takes such an example.
 */
package com.selbelor.base.stock.entity;

import com.selbelor.base.core.entity.BaseExample;

public class StockWarningExample extends BaseExample<StockWarningExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public StockWarningExample() {
        super(StockWarning.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andWhiteBottleNoEqualTo(String value) {
            return add("white_bottle_no =", value, "whiteBottleNo");
        }

        public Criteria andWhiteBottleDescNotEqualTo(String value) {
            return add("white_bottle_desc <>", value, "whiteBottleDesc");
        }
    }
}
