/*
 * Builds query conditions over FactoryDimension records in the same way, keyed by factory_code
 * rather than by supplier: each Criteria method adds a column text, a value and the bean property
 * name, and andIdIn matches a list of ids.
 */
package com.selbelor.liby.performance.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class FactoryDimensionExample extends BaseExample<FactoryDimensionExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public FactoryDimensionExample() {
        super(FactoryDimension.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * The column keeps the is_enble spelling of the isEnble property.
         */
        public Criteria andIsEnbleEqualTo(Integer value) {
            return add("is_enble =", value, "isEnble");
        }

        public Criteria andMonthEqualTo(String value) {
            return add("month =", value, "month");
        }

        public Criteria andFactoryCodeEqualTo(String value) {
            return add("factory_code =", value, "factoryCode");
        }

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }
    }
}
