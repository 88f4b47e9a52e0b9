/*
 * Spring service that passes reads and updates of delivery orders to its mapper, guarding the id
 * before any update.
 */
package com.selbelor.base.delivery.service.impl;

import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.delivery.dao.DeliveryOrderMapper;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderExample;
import com.selbelor.base.delivery.service.DeliveryOrderService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultDeliveryOrderService")
public class DeliveryOrderServiceImpl implements DeliveryOrderService {

    /**
     * Protected, so subclasses can reach the mapper directly.
     */
    @Resource
    protected DeliveryOrderMapper deliveryOrderMapper;

    @Override
    public DeliveryOrder queryObjById(String id) {
        return deliveryOrderMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<DeliveryOrder> queryAllObjByExample(DeliveryOrderExample example) {
        return deliveryOrderMapper.selectByExample(example);
    }

    @Override
    public void modifyObj(DeliveryOrder deliveryOrder) {
        // Checks the id before the primary-key update, so an order without an id stops here
        // instead of reaching the mapper.
        Assert.isNotBlank(deliveryOrder.getId(), "id 为空，无法修改");
        deliveryOrderMapper.updateByPrimaryKeySelective(deliveryOrder);
    }
}
