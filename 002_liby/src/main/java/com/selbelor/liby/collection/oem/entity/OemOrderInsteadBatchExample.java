/*
 * Provides OemOrderInsteadBatch query conditions by id list, by oem_instead_id equality and by a
 * like match on material_code, each built through the inherited add method and typed as Criteria
 * so calls can be chained.
 */
package com.selbelor.liby.collection.oem.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class OemOrderInsteadBatchExample extends BaseExample<OemOrderInsteadBatchExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OemOrderInsteadBatchExample() {
        super(OemOrderInsteadBatch.class);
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

        public Criteria andOemInsteadIdEqualTo(String value) {
            return add("oem_instead_id =", value, "oemInsteadId");
        }

        public Criteria andMaterialCodeLike(String value) {
            // This method adds no % itself; the value reaches add exactly as given, for example
            // "%ABC%".
            return add("material_code like", value, "materialCode");
        }
    }
}
