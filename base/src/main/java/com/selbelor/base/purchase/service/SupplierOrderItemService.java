/*
 * Declares the SupplierOrderItem service through the generic BaseService operations with
 * SupplierOrderItemExample criteria and String keys, and adds no methods of its own.
 */
package com.selbelor.base.purchase.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItemExample;

public interface SupplierOrderItemService extends BaseService<SupplierOrderItem, SupplierOrderItemExample, String> {
}
