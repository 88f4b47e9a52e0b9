/*
 * Query example bound to CategoryQuotaExecute. Its Criteria adds no column methods, so it can only
 * use what the inherited base criteria provide.
 */
package com.selbelor.liby.quota.entity;

import com.selbelor.base.core.entity.BaseExample;

public class CategoryQuotaExecuteExample extends BaseExample<CategoryQuotaExecuteExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public CategoryQuotaExecuteExample() {
        super(CategoryQuotaExecute.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;
    }
}
