/*
 * Reads delivery lines from the live table, or from the history table for deleted orders. It also
 * counts lines by example and updates one line by key selectively.
 */
package com.selbelor.base.delivery.dao;

import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;

import java.util.List;

public interface DeliveryOrderItemMapper {

    List<DeliveryOrderItem> selectByExample(DeliveryOrderItemExample example);

    /** Lines of deleted delivery orders, kept in the history table. */
    List<DeliveryOrderItem> selectHisByExampleByPage(DeliveryOrderItemExample example);

    int countByExample(DeliveryOrderItemExample example);

    int updateByPrimaryKeySelective(DeliveryOrderItem record);
}
