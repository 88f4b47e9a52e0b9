/*
 * Contract for factory-dimension records: the BaseService operations keyed by a String id, a
 * no-argument create, and an update that writes an entity's values to the rows an example matches.
 */
package com.selbelor.liby.performance.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.performance.entity.FactoryDimension;
import com.selbelor.liby.performance.entity.FactoryDimensionExample;

/** 
 * @description: 工厂维度 服务接口
 */
public interface FactoryDimensionService extends BaseService<FactoryDimension, FactoryDimensionExample, String>{

	void create();

	void modifyFactoryDimensionExample(FactoryDimension materialDimension, FactoryDimensionExample example);
}
