package com.selbelor.liby.service;

import java.util.Date;

/**
 * 凭证查询服务
 */
public interface SapPurVoucherService {

	/**
	 * 查询sap账单抬头
	 * @param start
	 * @param end
	 */
	void importByVoucherDate(Date start,Date end);

	/**
	 * 查询sap账单抬头
	 */
	void importVoucherDate();
}
