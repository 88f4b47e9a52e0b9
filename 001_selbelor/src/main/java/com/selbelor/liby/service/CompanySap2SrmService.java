package com.selbelor.liby.service;

import java.util.Date;

/**
 * Supplier data pull from SAP, either on a timer or for an explicit start and end date.
 */
public interface CompanySap2SrmService {

	/**
	 * 定时同步
	 */
	void companyDataBySapTimer();
	
	/**
	 * 查询sap供应商主数据
	 * @param start
	 * @param end
	 * @param flag
	 */
	void companyDataBySap(Date start, Date end,String flag);

}
