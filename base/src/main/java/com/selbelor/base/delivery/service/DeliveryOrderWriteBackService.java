package com.selbelor.base.delivery.service;

import com.selbelor.base.delivery.command.WriteBackToErpCommand;
import com.selbelor.base.delivery.entity.DeliveryOrder;

/**
 * Writes a delivery order back to the ERP.
 */
public interface DeliveryOrderWriteBackService {

    void writeBack(DeliveryOrder deliveryOrder, WriteBackToErpCommand.WriteBackType writeBackType);
}
