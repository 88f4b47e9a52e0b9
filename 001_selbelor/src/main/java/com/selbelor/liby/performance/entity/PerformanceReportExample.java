/*
 * Builds query conditions on PerformanceReport rows: the constructor ties the example to that
 * class, newCriteria supplies the typed Criteria, and each Criteria method hands add an SQL
 * column-and-operator fragment, the value and the matching property name, returning a Criteria so
 * conditions can be chained.
 */
package com.selbelor.liby.performance.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class PerformanceReportExample extends BaseExample<PerformanceReportExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PerformanceReportExample() {
        super(PerformanceReport.class);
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
         * Takes a whole list of ids for one "in" condition, unlike the other methods, which each
         * compare one value for equality.
         */
        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andMonthEqualTo(String value) {
            return add("month =", value, "month");
        }

        public Criteria andFactoryCodeEqualTo(String value) {
            return add("factory_code =", value, "factoryCode");
        }

        public Criteria andSupCompanySapCodeEqualTo(String value) {
            return add("sup_company_sap_code =", value, "supCompanySapCode");
        }
    }
}
