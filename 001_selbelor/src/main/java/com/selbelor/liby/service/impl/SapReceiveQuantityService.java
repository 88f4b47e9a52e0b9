/*
 * On a cron schedule, loads every purchase order line that is not finished and not disabled, and
 * hands the whole list in one UpdateReceiveQuantityCommand to the order command invoker. The
 * public list overload lets other callers run the same command on lines they have chosen
 * themselves.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.command.order.UpdateReceiveQuantityCommand;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class SapReceiveQuantityService {

    @Resource
    private OrderCommandInvoker invoker;

    @Scheduled(cron = "${timer.receiveQuantity.cron}")
    public void executeQuery() {
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        // "Y" and NO_INT are the values QueryReceiveQuantityFromSapServiceImpl writes for finished
        // and for disabled lines. Lines marked that way are therefore no longer polled.
        example.createCriteria().andFinishFlagNotEqualTo("Y")
                .andIsEnableNotEqualTo(Constant.NO_INT);
        // Every matching line is loaded in one query, with no paging, and passed on as one list.
        List<PurchaseOrderItem> itemList = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(example);
        executeQuery(itemList);
    }

    public void executeQuery(List<PurchaseOrderItem> itemList) {
        // The list goes into the command unchanged. This method does no filtering or splitting of
        // its own.
        UpdateReceiveQuantityCommand command = new UpdateReceiveQuantityCommand(itemList);
        invoker.invoke(command);
    }

}
