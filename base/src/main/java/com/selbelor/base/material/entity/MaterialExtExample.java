/*
 * Builds query conditions for MaterialExt rows, which MaterialServiceImpl passes to its extension
 * mapper for selects and selective updates. Callers create a Criteria and chain its methods. Each
 * method hands the base class three things: a column fragment with its operator, the value, and
 * the entity property name.
 */
package com.selbelor.base.material.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class MaterialExtExample extends BaseExample<MaterialExtExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MaterialExtExample() {
        // Passes the entity type to the base class, alongside the Criteria type given in the
        // generic parameter.
        super(MaterialExt.class);
    }

    @Override
    protected Criteria newCriteria() {
        // Supplies this file's Criteria, so criteria made through the base class offer the column
        // methods below.
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdIn(List<String> values) {
            // The list forms test one column against several values at once, so two codes in the
            // list match rows with either code.
            return add("id in", values, "id");
        }

        public Criteria andMaterialIdEqualTo(String value) {
            return add("material_id =", value, "materialId");
        }

        public Criteria andMaterialCodeEqualTo(String value) {
            return add("material_code =", value, "materialCode");
        }

        public Criteria andMaterialCodeIn(List<String> values) {
            return add("material_code in", values, "materialCode");
        }

        public Criteria andFactoryEqualTo(String value) {
            return add("factory =", value, "factory");
        }

        public Criteria andFactoryIn(List<String> values) {
            return add("factory in", values, "factory");
        }

        public Criteria andPurGroupEqualTo(String value) {
            return add("pur_group =", value, "purGroup");
        }

        public Criteria andPurGroupIn(List<String> values) {
            return add("pur_group in", values, "purGroup");
        }

        public Criteria andPurGroupIsNull() {
            // Takes no value and no property name because the fragment is complete on its own; it
            // keeps only extensions with no pur_group value.
            return add("pur_group is null");
        }

        public Criteria andJitItemEqualTo(String value) {
            return add("jit_item =", value, "jitItem");
        }
    }
}
