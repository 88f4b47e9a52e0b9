package com.selbelor.liby.collection.feed.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedExample;

import java.util.Date;

/**
 * @描述 OEM下达给供应商头
 */
public interface OemFeedService extends BaseService<OemFeed, OemFeedExample, String> {

    /**
     * 通过条件更新
     * @param oemFeed
     * @param example
     */
    void modifybyExample(OemFeed oemFeed, OemFeedExample example);

    /**
     * 获取按时间排序的OEM单号
     * @param customerCode
     * @return
     */
	OemFeed getMaxCodeOemFeed(String customerCode);

	/**
	 * 通过OEM编号获取OEM的数据
	 * @param voucherNo
	 * @return
	 */
    OemFeed queryObjByInsteadVoucher(String voucherNo);

    /**
     * 核销完成同步回写给ELS
     * @param status
     * @param sapReceiptVoucher
     * @param writeOffDate
     */
    void writeOffBySap(String status, String sapReceiptVoucher, Date writeOffDate);
}
