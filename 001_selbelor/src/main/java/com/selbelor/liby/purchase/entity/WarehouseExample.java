/*
 * Builds query conditions for Warehouse. BaseExample receives the entity class from the
 * constructor, newCriteria returns the Criteria below, and each method hands a column condition, a
 * value and a field name to add.
 */
package com.selbelor.liby.purchase.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class WarehouseExample extends BaseExample<WarehouseExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public WarehouseExample() {
        super(Warehouse.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * The not-equal condition can be chained with andWarehouseCodeEqualTo to match other rows
         * that share a code, for example code W1 with an id different from a given row's id.
         */
        public Criteria andIdNotEqualTo(String value) {
            return add("id <>", value, "id");
        }

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andWarehouseCodeEqualTo(String value) {
            return add("warehouse_code =", value, "warehouseCode");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }
    }
}
