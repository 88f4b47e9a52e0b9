package com.selbelor.base.purchase.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.purchase.entity.PurchaseOrderLog;
import com.selbelor.base.purchase.entity.PurchaseOrderLogExample;

import java.util.Date;
import java.util.List;

public interface PurchaseOrderLogService extends BaseService<PurchaseOrderLog, PurchaseOrderLogExample, String> {

    int countByExample(PurchaseOrderLogExample example);

    /**
     * The checked PUR logs of order lines (create order, modify order, plan change) of the supplier
     * at the factory created in [startTime, endTime) that were not replied by the end of the next
     * day: no reply, or a reply two or more calendar days after the log.
     */
    List<PurchaseOrderLog> queryOrderAndPlanItemBeyond(String supCompanySapCode, String factoryCode, Date startTime, Date endTime);

    /** As queryOrderAndPlanItemBeyond, over all factories and all such PUR logs of the supplier. */
    List<PurchaseOrderLog> queryOrderAndPlanItemBeyondForPer(String supCompanySapCode, Date startTime, Date endTime);
}
