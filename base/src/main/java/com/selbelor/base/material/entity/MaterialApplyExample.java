/*
 * Query filter for material applications. Conditions on the approval number and the audit status
 * chain with and.
 */
package com.selbelor.base.material.entity;

import com.selbelor.base.core.entity.BaseExample;

public class MaterialApplyExample extends BaseExample<MaterialApplyExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MaterialApplyExample() {
        super(MaterialApply.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andApproveNoEqualTo(String value) {
            return add("approve_no =", value, "approveNo");
        }

        public Criteria andAuditStatusEqualTo(Integer value) {
            // The value is compared as an Integer with the audit_status column. A null value is
            // passed on to add like any other.
            return add("audit_status =", value, "auditStatus");
        }
    }
}
