package com.selbelor.base.purchase.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.sinolifesdk.service.ResultProcessService;

public interface PurchaseOrderService extends BaseService<PurchaseOrder, PurchaseOrderExample, String>, ResultProcessService {

    /** The order of the project with that order number, or null. */
    PurchaseOrder queryByOrderNo(String projectId, String orderNo);
}
