/*
 * Contract for one call that pulls outsourcing BOM data from SAP.
 */
package com.selbelor.liby.service;

public interface SapStockBomService {

	/**
	 * 调用接口得到sap委外BOM信息
	 */
	void getBomBySap();
	
}
