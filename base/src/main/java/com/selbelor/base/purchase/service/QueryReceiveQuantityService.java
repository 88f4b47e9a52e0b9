package com.selbelor.base.purchase.service;

import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;

import java.util.List;

/**
 * Reads the received quantities of order lines from the system that books the receipts.
 */
public interface QueryReceiveQuantityService {

    List<PurOrderItemExt> executeQuery(List<PurchaseOrderItem> items);
}
