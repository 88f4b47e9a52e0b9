/*
 * Service for supplier delivery plan lines that adds nothing to BaseService; ids are Strings.
 */
package com.selbelor.base.plan.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.plan.entity.SupDeliveryPlanItem;
import com.selbelor.base.plan.entity.SupDeliveryPlanItemExample;

public interface SupDeliveryPlanItemService extends BaseService<SupDeliveryPlanItem, SupDeliveryPlanItemExample, String> {
}
