/*
 * Service contract for CategoryQuotaMonthly records; it adds nothing to the generic BaseService
 * operations keyed by a String id.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthly;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthlyExample;

public interface CategoryQuotaMonthlyService extends BaseService<CategoryQuotaMonthly, CategoryQuotaMonthlyExample, String>{

}
