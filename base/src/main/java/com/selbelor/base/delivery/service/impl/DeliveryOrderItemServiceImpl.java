/*
 * Spring service that hands each call straight to the delivery order item mapper, adding only a
 * guard on the id before an update.
 */
package com.selbelor.base.delivery.service.impl;

import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.delivery.dao.DeliveryOrderItemMapper;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;
import com.selbelor.base.delivery.service.DeliveryOrderItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, so other code can inject it by that name.
 */
@Service("defaultDeliveryOrderItemService")
public class DeliveryOrderItemServiceImpl implements DeliveryOrderItemService {

    @Resource
    protected DeliveryOrderItemMapper deliveryOrderItemMapper;

    @Override
    public List<DeliveryOrderItem> queryAllObjByExample(DeliveryOrderItemExample example) {
        return deliveryOrderItemMapper.selectByExample(example);
    }

    @Override
    public int countByExample(DeliveryOrderItemExample example) {
        return deliveryOrderItemMapper.countByExample(example);
    }

    @Override
    public void modifyObj(DeliveryOrderItem deliveryOrderItem) {
        // The id must be non-blank because the update finds the row by primary key; the guard
        // fails before the mapper runs.
        Assert.isNotBlank(deliveryOrderItem.getId(), "id 为空，无法修改");
        deliveryOrderItemMapper.updateByPrimaryKeySelective(deliveryOrderItem);
    }
}
