/*
 * Implements the delivery order write-back hook. It wraps the order and the write-back type in a
 * DeliveryInfoWriteBackSapCommand and runs it through the shared OrderCommandInvoker; nothing is
 * returned and nothing else happens here.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.delivery.command.WriteBackToErpCommand;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.service.DeliveryOrderWriteBackService;
import com.selbelor.liby.command.DeliveryInfoWriteBackSapCommand;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DeliveryOrderWriteBackServiceImpl implements DeliveryOrderWriteBackService {
    @Resource
    OrderCommandInvoker context;
    @Override
    public void writeBack(DeliveryOrder deliveryOrder, WriteBackToErpCommand.WriteBackType writeBackType) {
        context.invoke(new DeliveryInfoWriteBackSapCommand(deliveryOrder, writeBackType));

    }
}
