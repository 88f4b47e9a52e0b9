package com.selbelor.liby.performance.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.performance.entity.PerformanceReport;
import com.selbelor.liby.performance.entity.PerformanceReportExample;

import java.util.Date;

/** 
 * @description: 绩效报告单 服务接口
 */
public interface PerformanceReportService extends BaseService<PerformanceReport, PerformanceReportExample, String>{

	void create();

	/**
	 * Builds the report rows of the performances benchmarked in [startTime, endTime).
	 */
	void create(Date startTime, Date endTime);

	void modifyPerformanceReportByExample(PerformanceReport performanceReport, PerformanceReportExample example);

	/**
	 * The two dates bound the benchmark period the quality rate is set for.
	 */
	void setQualityRate(Date benchmarkTimeStart, Date benchmarkTimeEnd);

}
