/*
 * Service contract for CategoryQuotaHistory records; it adds nothing to the generic BaseService
 * operations keyed by a String id.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.CategoryQuotaHistory;
import com.selbelor.liby.quota.entity.CategoryQuotaHistoryExample;

public interface CategoryQuotaHistoryService extends BaseService<CategoryQuotaHistory, CategoryQuotaHistoryExample, String>{
	
	
}
