/*
 * Builds query conditions for price library entries; MaterialPriceServiceImpl hands the example to
 * the mapper unchanged. Four chainable equality filters are offered: institutionsId, supplier
 * code, material code and description.
 */
package com.selbelor.base.materialprice.entity;

import com.selbelor.base.core.entity.BaseExample;

public class MaterialPriceExample extends BaseExample<MaterialPriceExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MaterialPriceExample() {
        super(MaterialPrice.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andInstitutionsIdEqualTo(String value) {
            // Each method adds one equality condition through the base class, passing the column
            // fragment, the value and the property name.
            return add("institutions_id =", value, "institutionsId");
        }

        public Criteria andSupCompanyCodeEqualTo(String value) {
            return add("sup_company_code =", value, "supCompanyCode");
        }

        public Criteria andMaterialCodeEqualTo(String value) {
            return add("material_code =", value, "materialCode");
        }

        public Criteria andDescriptionEqualTo(String value) {
            // Exact equality rather than a pattern match, so the text must equal the stored
            // description in full.
            return add("description =", value, "description");
        }
    }
}
