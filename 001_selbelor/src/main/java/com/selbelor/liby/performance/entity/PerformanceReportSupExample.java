/*
 * Builds query conditions for PerformanceReportSup. The constructor gives the entity class to
 * BaseExample, newCriteria returns the Criteria below, and each Criteria method passes a column
 * condition, a value and a field name to add.
 */
package com.selbelor.liby.performance.entity;

import com.selbelor.base.core.entity.BaseExample;

public class PerformanceReportSupExample extends BaseExample<PerformanceReportSupExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PerformanceReportSupExample() {
        super(PerformanceReportSup.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        /**
         * Matches month by exact string equality, so the value must be written the way the rows
         * store it.
         */
        public Criteria andMonthEqualTo(String value) {
            return add("month =", value, "month");
        }

        public Criteria andSupCompanySapCodeEqualTo(String value) {
            return add("sup_company_sap_code =", value, "supCompanySapCode");
        }
    }
}
