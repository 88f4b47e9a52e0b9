/*
 * Builds query conditions on CategoryQuotaMonthly rows, by a list of ids or by exact monthlyTime
 * text. Each chainable Criteria method passes a column with its operator, the value and the
 * property name to the inherited add.
 */
package com.selbelor.liby.quota.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class CategoryQuotaMonthlyExample extends BaseExample<CategoryQuotaMonthlyExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public CategoryQuotaMonthlyExample() {
        super(CategoryQuotaMonthly.class);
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

        public Criteria andMonthlyTimeEqualTo(String value) {
            return add("monthly_time =", value, "monthlyTime");
        }
    }
}
