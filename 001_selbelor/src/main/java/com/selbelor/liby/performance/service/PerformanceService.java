/*
 * Contract for performance records: the BaseService operations keyed by a String id, plus
 * operations that take a batch of Performance objects, some with the acting User. It also declares
 * confirm and refuse operations that take id lists, and query, update and delete operations that
 * take a start and an end Date.
 */
package com.selbelor.liby.performance.service;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;

import java.util.Date;
import java.util.List;

/** 
 * @description: 绩效单 服务接口
 */
public interface PerformanceService extends BaseService<Performance, PerformanceExample, String>{
   
	void send(List<Performance> performances, User user);
	void confirmPur(List<Performance> performances, User user);
	void refusePur(List<Performance> performances);
	void modifyObj(List<Performance> performances);
	
	/** 
	* @title: 采购单独确认
	*/
	void handleConfirmPur(List<String> ids);

	/** 
	* @title: 采购单独拒绝
	*/
	void handlerefusePur(List<String> ids);

	List<Performance> queryNeedUpdatingData(Date startDate, Date endDate);

	void modifyFromDeliveryPlanItem(Date startDate, Date endDate);
    
	/** 
	* @title: 删掉不是绩效的
	*/
	void deleteNotPerformance(Date beginTime, Date endTime);

	void deletePerformanceByFreeOrder(Date beginTime, Date endTime);
	
}
