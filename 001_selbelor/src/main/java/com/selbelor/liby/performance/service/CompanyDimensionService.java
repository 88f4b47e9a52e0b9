/*
 * Contract for supplier-dimension records: the BaseService operations keyed by a String id, a
 * no-argument create, an update of the rows an example matches, and sendCronMsg.
 */
package com.selbelor.liby.performance.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.performance.entity.CompanyDimension;
import com.selbelor.liby.performance.entity.CompanyDimensionExample;

/** 
 * @description: 供应商维度 服务接口
 */
public interface CompanyDimensionService extends BaseService<CompanyDimension, CompanyDimensionExample, String>{

	void create();

	void modifyCompanyDimensionExample(CompanyDimension materialDimension, CompanyDimensionExample example);

	/**
	 * 如果上一个月的数据生成了，则发送信息提醒上一个月原因造成不合格率申诉
	 * */
    void sendCronMsg();
}
