/*
 * Builds the conditions that ConsumingMapper updates by, with Consuming as the entity class and
 * one Criteria method for each column it can match.
 */
package com.selbelor.liby.consuming.entity;

import com.selbelor.base.core.entity.BaseExample;

public class ConsumingExample extends BaseExample<ConsumingExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public ConsumingExample() {
        super(Consuming.class);
    }

    @Override
    protected Criteria newCriteria() {
        // Overridden so the base class creates criteria of this subtype, which carries the column
        // methods below.
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andApproveNoEqualTo(String value) {
            // Passes the column condition, the bound value and the property name to the inherited
            // add; its Criteria result lets the service chain the status condition after this one.
            return add("approve_no =", value, "approveNo");
        }

        public Criteria andAuditStatusEqualTo(Integer value) {
            return add("audit_status =", value, "auditStatus");
        }
    }
}
