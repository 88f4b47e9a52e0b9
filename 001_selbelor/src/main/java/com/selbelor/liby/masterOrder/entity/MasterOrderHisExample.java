/*
 * Builds query conditions for MasterOrderHis snapshots. Its Criteria has one filter, andIdIn,
 * which hands add the "id in" fragment, the list of snapshot ids and the property name id.
 */
package com.selbelor.liby.masterOrder.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class MasterOrderHisExample extends BaseExample<MasterOrderHisExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MasterOrderHisExample() {
        super(MasterOrderHis.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }
    }
}
