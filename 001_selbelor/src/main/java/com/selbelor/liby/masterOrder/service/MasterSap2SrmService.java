package com.selbelor.liby.masterOrder.service;

import java.io.IOException;
import java.util.Date;

/**
 * Synchronizes master order data for a given time window, company and factory, or on separate
 * timers for headers and items.
 */
public interface MasterSap2SrmService {
    /**
     * sap传输，调接口获取展示数据
     * 
     * @param startTime
     * @param endTime
     * @param requestCompany
     * @param requestFactory
     * @throws IOException
     */
    void masterlDataBySap(Date startTime, Date endTime, String requestCompany, String requestFactory)
            throws IOException;


    /**
     * 定时同步销售订单主表
     */
    void masterDataBySapTimer();

    /**
     * 定时同步销售订单明细
     */
    void masterItemBySapTimer();

}
