/*
 * Contract for reading delivery order lines by example, counting them and updating one line;
 * DeliveryOrderItemServiceImpl backs it with the item mapper.
 */
package com.selbelor.base.delivery.service;

import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;

import java.util.List;

public interface DeliveryOrderItemService {

    List<DeliveryOrderItem> queryAllObjByExample(DeliveryOrderItemExample example);

    int countByExample(DeliveryOrderItemExample example);

    void modifyObj(DeliveryOrderItem deliveryOrderItem);
}
