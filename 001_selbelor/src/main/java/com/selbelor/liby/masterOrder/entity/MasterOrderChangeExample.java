/*
 * Builds query conditions for MasterOrderChange records. The constructor hands the entity class to
 * BaseExample, and each Criteria method passes add a column with its operator, the value and the
 * matching bean property name.
 */
package com.selbelor.liby.masterOrder.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class MasterOrderChangeExample extends BaseExample<MasterOrderChangeExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MasterOrderChangeExample() {
        super(MasterOrderChange.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdEqualTo(String value) {
            return add("id =", value, "id");
        }

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        /**
         * For example, andMasterOrderIdEqualTo("M1") sends "master_order_id =", "M1" and
         * "masterOrderId" to add.
         */
        public Criteria andMasterOrderIdEqualTo(String value) {
            return add("master_order_id =", value, "masterOrderId");
        }
    }
}
