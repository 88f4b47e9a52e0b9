/*
 * Query criteria for StockItem built on BaseExample. Each condition adds a column, operator, value
 * and property name, and returns the Criteria so that calls chain into one ANDed group.
 */
package com.selbelor.base.stock.entity;

import com.selbelor.base.core.entity.BaseExample;

public class StockItemExample extends BaseExample<StockItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public StockItemExample() {
        super(StockItem.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * blank_bottle_no = value, for the property blankBottleNo.
         */
        public Criteria andBlankBottleNoEqualTo(String value) {
            return add("blank_bottle_no =", value, "blankBottleNo");
        }

        /**
         * blank_bottle_desc <> value, for the property blankBottleDesc.
         */
        public Criteria andBlankBottleDescNotEqualTo(String value) {
            return add("blank_bottle_desc <>", value, "blankBottleDesc");
        }
    }
}
