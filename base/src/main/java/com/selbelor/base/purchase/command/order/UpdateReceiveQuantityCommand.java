/*
 * Refreshes the received quantities of the given order lines. It fetches a Spring bean
 * implementing QueryReceiveQuantityService and hands it the lines. For each quantity row that
 * comes back, it writes the row, writes the row's received quantity onto the order line with the
 * same id, and then runs UpdateIsCanDeliveryCmd for that line through the caller's invoker.
 */
package com.selbelor.base.purchase.command.order;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.service.QueryReceiveQuantityService;
import com.selbelor.base.utils.SpringContextHolder;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Asks the QueryReceiveQuantityService (SAP) for the received quantities of the order lines,
 * stores them on the lines' quantity rows and on the lines, and recomputes whether each line can
 * still be delivered.
 */
public class UpdateReceiveQuantityCommand extends AbstractCommand<Object> {

    private static final long serialVersionUID = 1L;

    private List<PurchaseOrderItem> items;

    public UpdateReceiveQuantityCommand(List<PurchaseOrderItem> items) {
        this.items = items;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        // An empty or null list returns before the service is looked up, so a missing
        // implementation goes unreported in that case.
        if (CollectionUtils.isEmpty(items)) {
            logger.warn("EVENT=查询收货数量|WARN=查询的订单行为空");
            return null;
        }
        QueryReceiveQuantityService service = SpringContextHolder.getOneBean(QueryReceiveQuantityService.class);
        if (service == null) {
            throw new CommonException("系统未实现收货数量的查询接口");
        }
        List<PurOrderItemExt> extList = service.executeQuery(items);
        if (CollectionUtils.isEmpty(extList)) {
            return null;
        }
        for (PurOrderItemExt ext : extList) {
            ContextUtils.getPurOrderItemExtService().modifyObj(ext);
            // The line is addressed by the row's id because each quantity row shares its order
            // line's id. The object is built fresh so that only the id and the received quantity
            // are set on it.
            PurchaseOrderItem item = new PurchaseOrderItem();
            item.setId(ext.getId());
            item.setReceivedQuantity(ext.getReceivedQuantity());
            ContextUtils.getPurchaseOrderItemService().modifyObj(item);
            context.invoke(new UpdateIsCanDeliveryCmd(ext.getId()));
        }
        return null;
    }
}
