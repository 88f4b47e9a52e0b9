/*
 * Contract for loading one delivery order by id, querying orders by example and updating an order;
 * DeliveryOrderServiceImpl implements it.
 */
package com.selbelor.base.delivery.service;

import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderExample;

import java.util.List;

public interface DeliveryOrderService {

    DeliveryOrder queryObjById(String id);

    List<DeliveryOrder> queryAllObjByExample(DeliveryOrderExample example);

    void modifyObj(DeliveryOrder deliveryOrder);
}
