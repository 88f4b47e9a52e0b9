/*
 * Contract for the supplier-indicator rows of performance reports: the BaseService operations
 * keyed by a String id, plus a no-argument create and a create bounded by a RequestVoucherDate.
 */
package com.selbelor.liby.performance.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.entity.RequestVoucherDate;
import com.selbelor.liby.performance.entity.PerformanceReportSup;
import com.selbelor.liby.performance.entity.PerformanceReportSupExample;

/** 
 * @description: 绩效汇报单供应商指标 服务接口
 */
public interface PerformanceReportSupService extends BaseService<PerformanceReportSup, PerformanceReportSupExample, String>{

	void create();

	void createByTime(RequestVoucherDate date);

}
