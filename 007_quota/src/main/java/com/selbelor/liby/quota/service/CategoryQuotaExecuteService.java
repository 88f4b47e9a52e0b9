/*
 * Service contract for CategoryQuotaExecute records; it adds nothing to the generic BaseService
 * operations keyed by a String id.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaExecuteExample;

public interface CategoryQuotaExecuteService extends BaseService<CategoryQuotaExecute, CategoryQuotaExecuteExample, String>{
	
	
}
