package com.selbelor.liby.material.service;

import java.util.Date;

/**
 * 从SAP同步物料JIT数据
 * 
 */
public interface MaterialSap2SrmService {

	/**                   
	 * 从SAP获取物料JIT数据接口,并将物料相关写入数据库
	 */
	public void materialDataBySap(Date last, Date now,String type,String materialCode,String purOrg);

	/**
	 * 保存当前物料JIT信息
	 */
	public void saveHistoryMaterial();
	
	/**
	 * 定时从SAP获取物料JIT数据
	 */
	public void materialDataBySapTimer();
}
