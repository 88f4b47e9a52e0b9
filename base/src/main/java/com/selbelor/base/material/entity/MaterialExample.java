/*
 * Query filter for the material master. It offers conditions on id, material code and material
 * category, each for one value or for a list. Each method returns the same Criteria, so conditions
 * chain with and.
 */
package com.selbelor.base.material.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class MaterialExample extends BaseExample<MaterialExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MaterialExample() {
        super(Material.class);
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

        public Criteria andMaterialCodeEqualTo(String value) {
            // Filters the material_code column that MaterialExtMapper and the document commands
            // also key on.
            return add("material_code =", value, "materialCode");
        }

        public Criteria andMaterialCodeIn(List<String> values) {
            return add("material_code in", values, "materialCode");
        }

        public Criteria andMaterialCategoryEqualTo(String value) {
            // Filters material_category, the same field matched against CateoryPurchaser.category,
            // and not the category field.
            return add("material_category =", value, "materialCategory");
        }

        public Criteria andMaterialCategoryIn(List<String> values) {
            return add("material_category in", values, "materialCategory");
        }
    }
}
