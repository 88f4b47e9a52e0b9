/*
 * Query criteria for SafetyBom built on BaseExample. The only condition offered is material_code0
 * in a list, which lets a caller select or delete all paths under given level-0 materials.
 */
package com.selbelor.base.stock.bom.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class SafetyBomExample extends BaseExample<SafetyBomExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public SafetyBomExample() {
        super(SafetyBom.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andMaterialCode0In(List<String> values) {
            // add gets the column with its operator, the value list and the matching property
            // name, and returns this Criteria for chaining.
            return add("material_code0 in", values, "materialCode0");
        }
    }
}
