package com.selbelor.liby.service;

import com.selbelor.base.delivery.entity.PurVoucher;

import java.util.Date;
import java.util.List;

/**
 * The no-argument query uses its default window; the overload takes an explicit begin and end.
 */
public interface QueryVoucherService {
	/**
	 * 默认查询定时账单
	 * @return 凭证列表
	 */
	List<PurVoucher> executeQuery();
	
	/**
	 * 按指定时间段的账单
	 * @param begin 开始时间
	 * @param end 结束时间
	 * @return 凭证列表
	 */
	List<PurVoucher> executeQuery(Date begin, Date end);
}
