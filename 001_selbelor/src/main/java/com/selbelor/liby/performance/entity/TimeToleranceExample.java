/*
 * Builds query conditions for TimeTolerance. The constructor gives BaseExample the entity class,
 * newCriteria returns the Criteria below, and each method passes a column condition, a value and a
 * field name to add.
 */
package com.selbelor.liby.performance.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class TimeToleranceExample extends BaseExample<TimeToleranceExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public TimeToleranceExample() {
        super(TimeTolerance.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * Takes a whole list for an id-in condition; like every method here, it returns a Criteria
         * so calls can be chained.
         */
        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andIsJitEqualTo(String value) {
            return add("is_jit =", value, "isJit");
        }
    }
}
