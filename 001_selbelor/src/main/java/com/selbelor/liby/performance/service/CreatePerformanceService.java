/*
 * Contract for generating performance records: the BaseService operations keyed by a String id, an
 * update pass, a no-argument create, and a manual create over string start and end times.
 */
package com.selbelor.liby.performance.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;

import java.text.ParseException;

/** 
 * @description: 绩效单生成 服务接口
 */
public interface CreatePerformanceService extends BaseService<Performance, PerformanceExample, String>{
   
	/** 
	* @title: 更新送货计划绩效
	*/
	void updatePerformance();

	/** 
	* @title: 创建绩效
	*/
	void create();

	void manualCreate(String startTime, String endTime) throws ParseException;
	
}
