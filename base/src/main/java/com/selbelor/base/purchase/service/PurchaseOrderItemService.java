package com.selbelor.base.purchase.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;

import java.util.List;
import java.util.Map;

public interface PurchaseOrderItemService extends BaseService<PurchaseOrderItem, PurchaseOrderItemExample, String> {

    /**
     * The distinct supplier SAP code / material code pairs of the matching order lines, under the
     * keys "SUPCOMPANYSAPCODE" and "MATERIALCODE".
     */
    List<Map<String, String>> queryCompanySapCodeByMaterialCode(PurchaseOrderItemExample example);
}
