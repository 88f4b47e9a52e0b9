/*
 * Builds query conditions for MaterialFile rows, used by MaterialFileServiceImpl for both selects
 * and selective updates. Each Criteria method adds one column condition through the base class and
 * returns the Criteria, so calls can be chained.
 */
package com.selbelor.base.material.entity;

import com.selbelor.base.core.entity.BaseExample;

public class MaterialFileExample extends BaseExample<MaterialFileExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MaterialFileExample() {
        super(MaterialFile.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andMaterialCodeEqualTo(String value) {
            return add("material_code =", value, "materialCode");
        }

        public Criteria andMaterialCodeIsNotNull() {
            // A value-free condition that keeps only documents attached to some material code.
            return add("material_code is not null");
        }

        public Criteria andFileCodeEqualTo(String value) {
            return add("file_code =", value, "fileCode");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }
    }
}
