/*
 * Service contract for master order line items: generic operations plus a plain insert, a
 * selective update by criteria, and lookups and deletes keyed either by order id or by agreement
 * number with agreement item number.
 */
package com.selbelor.liby.masterOrder.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;

import java.util.List;

public interface MasterOrderItemService extends BaseService<MasterOrderItem, MasterOrderItemExample, String> {

    void add(MasterOrderItem masterOrderItem);


    /**
     * 根据条件(example)更新(model)
     * 
     * @param masterOrderItem
     * @param example
     */
    void modifyByExampleSelective(MasterOrderItem masterOrderItem, MasterOrderItemExample example);


    /**
     * Takes several order ids and returns the lines of all of them in one list.
     */
    List<MasterOrderItem> queryByOrderIdList(List<String> orderId);


    /**
     * 根据orderId删除订单明细
     * 
     * @param orderId
     */
    void deleteByOrderId(String orderId);


    MasterOrderItem queryByOrderItemNo(String agreementNo, String agreementItemNo);

    /**
     * 根据协议号和itemNos批量删除数据
     * 
     * @param agreementNo
     * @param itemNos
     */
    void deleteByAgreementItemNos(String agreementNo, List<String> itemNos);

}
