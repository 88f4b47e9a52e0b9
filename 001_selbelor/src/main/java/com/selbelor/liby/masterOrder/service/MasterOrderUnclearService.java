/*
 * Service contract for unclear master order records: generic operations, a timer-driven pass over
 * order lines, a lookup by agreement and item number returning a list, and a bulk import.
 */
package com.selbelor.liby.masterOrder.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.masterOrder.entity.MasterOrderUnclear;
import com.selbelor.liby.masterOrder.entity.MasterOrderUnclearExample;

import java.util.List;

public interface MasterOrderUnclearService extends BaseService<MasterOrderUnclear, MasterOrderUnclearExample, String> {


    /**
     * 定时查询订单明细
     */
    void masterOrderItemByTimer();


    List<MasterOrderUnclear> queryByOrderItemNo(String agreementNo, String agreementItemNo);


    void addImport(List<MasterOrderUnclear> rows);

}
