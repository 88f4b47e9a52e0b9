package com.selbelor.base.deduction.service;

import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;

public interface DeductionService {

    /** Writes the charge-back for a received delivery line, if any of it was not received. */
    void addObj(DeliveryOrder deliveryOrder, DeliveryOrderItem item, String operatorName);
}
