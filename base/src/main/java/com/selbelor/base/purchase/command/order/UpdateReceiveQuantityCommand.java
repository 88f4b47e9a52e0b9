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
 * Refreshes the received quantities of order lines from the system that books the receipts
 * (QueryReceiveQuantityService): each returned row (id = order line id) updates the line's
 * received quantity and its ext row.
 */
public class UpdateReceiveQuantityCommand extends AbstractCommand<String> {

    private static final long serialVersionUID = 1L;

    private List<PurchaseOrderItem> itemList;

    public UpdateReceiveQuantityCommand(List<PurchaseOrderItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String execute(ICommandInvoker context) {
        if (CollectionUtils.isEmpty(itemList)) {
            logger.warn("EVENT=查询收货数量|WARN=查询的订单行为空");
            return null;
        }
        QueryReceiveQuantityService service = SpringContextHolder.getOneBean(QueryReceiveQuantityService.class);
        if (service == null) {
            throw new CommonException("系统未实现收货数量的查询接口");
        }
        List<PurOrderItemExt> extList = service.executeQuery(itemList);
        if (CollectionUtils.isEmpty(extList)) {
            return null;
        }
        for (PurOrderItemExt ext : extList) {
            PurchaseOrderItem item = new PurchaseOrderItem();
            item.setId(ext.getId());
            item.setReceivedQuantity(ext.getReceivedQuantity());
            ContextUtils.getPurchaseOrderItemService().modifyObj(item);
            ContextUtils.getPurOrderItemExtService().modifyObj(ext);
        }
        return null;
    }
}
