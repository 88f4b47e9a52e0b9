package com.selbelor.liby.performance.service;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.performance.entity.TimeTolerance;
import com.selbelor.liby.performance.entity.TimeToleranceExample;

/** 
 * @description: 时间容差 服务接口
 */
public interface TimeToleranceService extends BaseService<TimeTolerance, TimeToleranceExample, String>{

	/** 保存数据*/
	void save(TimeTolerance control, User user);
	/** 修改数据*/
	void updateTimeTolerance(TimeTolerance timeTolerance, User user);

}
