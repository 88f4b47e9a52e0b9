package com.selbelor.base.purchase.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurOrderItemExtExample;

import java.math.BigDecimal;

public interface PurOrderItemExtService extends BaseService<PurOrderItemExt, PurOrderItemExtExample, String> {

    /** Adds quantity (negative to subtract) to the received quantity of the order line; null counts as 0. */
    void addReceivedQuantity(String orderItemId, BigDecimal quantity);

    /** Adds quantity (negative to subtract) to the on-way quantity of the order line; null counts as 0. */
    void addOnwayQuantity(String orderItemId, BigDecimal quantity);

    /** Adds quantity (negative to subtract) to the delivered quantity of the order line; null counts as 0. */
    void addDeliveredQuantity(String orderItemId, BigDecimal quantity);
}
