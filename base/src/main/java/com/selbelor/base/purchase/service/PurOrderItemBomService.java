/*
 * Declares the PurOrderItemBom service through the generic BaseService operations with
 * PurOrderItemBomExample criteria and String keys, and adds no methods of its own.
 */
package com.selbelor.base.purchase.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurOrderItemBomExample;

public interface PurOrderItemBomService extends BaseService<PurOrderItemBom, PurOrderItemBomExample, String> {
}
