/*
 * Service for purchaser delivery plan lines; every operation comes from BaseService, with String
 * ids.
 */
package com.selbelor.base.plan.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.entity.PurDeliveryPlanItemExample;

public interface PurDeliveryPlanItemService extends BaseService<PurDeliveryPlanItem, PurDeliveryPlanItemExample, String> {
}
