/*
 * Builds query conditions over Performance records: the constructor passes Performance.class to
 * BaseExample, newCriteria returns a new Criteria, and each Criteria method adds one condition
 * made of a column text with its operator, the value and the matching bean property name. Most
 * methods are equality tests; sendStatus uses <>, ids use an IN list, and
 * performance_benchmark_time offers four comparisons for building ranges.
 */
package com.selbelor.liby.performance.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.Date;
import java.util.List;

public class PerformanceExample extends BaseExample<PerformanceExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PerformanceExample() {
        super(Performance.class);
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

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andPerformanceBenchmarkTimeEqualTo(Date value) {
            return add("performance_benchmark_time =", value, "performanceBenchmarkTime");
        }

        /**
         * With andPerformanceBenchmarkTimeLessThan this gives a half-open range of >= start and <
         * end, so consecutive ranges that share a boundary never both match a row stamped at it.
         */
        public Criteria andPerformanceBenchmarkTimeGreaterThanOrEqualTo(Date value) {
            return add("performance_benchmark_time >=", value, "performanceBenchmarkTime");
        }

        public Criteria andPerformanceBenchmarkTimeLessThan(Date value) {
            return add("performance_benchmark_time <", value, "performanceBenchmarkTime");
        }

        /**
         * An inclusive upper bound: combined with >= it matches rows at both ends, so two ranges
         * that share a boundary both include a row at that instant.
         */
        public Criteria andPerformanceBenchmarkTimeLessThanOrEqualTo(Date value) {
            return add("performance_benchmark_time <=", value, "performanceBenchmarkTime");
        }

        public Criteria andJitMarkEqualTo(String value) {
            return add("jit_mark =", value, "jitMark");
        }

        public Criteria andTimeUnitEqualTo(String value) {
            return add("time_unit =", value, "timeUnit");
        }

        public Criteria andDeliveryPurItemIdEqualTo(String value) {
            return add("delivery_pur_item_id =", value, "deliveryPurItemId");
        }

        public Criteria andConfirmStatusEqualTo(Integer value) {
            return add("confirm_status =", value, "confirmStatus");
        }

        /**
         * Under SQL three-valued logic, send_status <> value is unknown when send_status is NULL,
         * so rows with no send status are left out as well.
         */
        public Criteria andSendStatusNotEqualTo(Integer value) {
            return add("send_status <>", value, "sendStatus");
        }

        public Criteria andPlaceOrderIdEqualTo(String value) {
            return add("place_order_id =", value, "placeOrderId");
        }

        public Criteria andSupCompanyIdEqualTo(String value) {
            return add("sup_company_id =", value, "supCompanyId");
        }

        public Criteria andPerformanceJudgmentEqualTo(String value) {
            return add("performance_judgment =", value, "performanceJudgment");
        }
    }
}
