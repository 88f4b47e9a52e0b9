/*
 * Reads delivery order headers by key or example, or from the history table for deleted orders,
 * and updates one header by key selectively.
 */
package com.selbelor.base.delivery.dao;

import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderExample;

import java.util.List;

public interface DeliveryOrderMapper {

    DeliveryOrder selectByPrimaryKey(String id);

    List<DeliveryOrder> selectByExample(DeliveryOrderExample example);

    /** Deleted delivery orders, kept in the history table. */
    List<DeliveryOrder> selectHisByExampleByPage(DeliveryOrderExample example);

    int updateByPrimaryKeySelective(DeliveryOrder record);
}
