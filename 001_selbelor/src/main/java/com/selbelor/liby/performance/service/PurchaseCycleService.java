/*
 * Contract for PurchaseCycle records: the BaseService operations keyed by a String id, plus an
 * update that writes the given entity's values to the rows an example matches.
 */
package com.selbelor.liby.performance.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.performance.entity.PurchaseCycle;
import com.selbelor.liby.performance.entity.PurchaseCycleExample;

/**
 * @description: 采购周期 服务接口
 */
public interface PurchaseCycleService extends BaseService<PurchaseCycle, PurchaseCycleExample, String>{

	void updateByExampleSelective(PurchaseCycle purchaseCycle, PurchaseCycleExample example);


}
