/*
 * Builds equality conditions for stock rows on material code, store id and company id, chainable
 * through the Criteria, for use with MaterialStoreMapper's selectByExample.
 */
package com.selbelor.base.materialstore.entity;

import com.selbelor.base.core.entity.BaseExample;

public class MaterialStoreExample extends BaseExample<MaterialStoreExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MaterialStoreExample() {
        super(MaterialStore.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andMaterialCodeEqualTo(String value) {
            // Each method passes the column fragment, the value and the entity property name to
            // the base class and returns the Criteria for chaining.
            return add("material_code =", value, "materialCode");
        }

        public Criteria andStoreIdEqualTo(String value) {
            return add("store_id =", value, "storeId");
        }

        public Criteria andCompanyIdEqualTo(String value) {
            return add("company_id =", value, "companyId");
        }
    }
}
