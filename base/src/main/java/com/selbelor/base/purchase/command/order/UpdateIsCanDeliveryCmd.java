package com.selbelor.base.purchase.command.order;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItem;

import java.math.BigDecimal;

/**
 * Recomputes whether an order line can still be delivered: it is enabled, not finished, and its
 * quantity is more than what is received plus on the way. Both the purchase line and the supplier
 * line (same id) get the result, which is also returned (null for an unknown line).
 */
public class UpdateIsCanDeliveryCmd extends AbstractCommand<Integer> {

    private static final long serialVersionUID = 1L;

    private String orderItemId;

    public UpdateIsCanDeliveryCmd(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    @Override
    public Integer execute(ICommandInvoker context) {
        PurchaseOrderItem item = ContextUtils.getPurchaseOrderItemService().queryObjById(orderItemId);
        if (item == null) {
            return null;
        }
        PurOrderItemExt ext = ContextUtils.getPurOrderItemExtService().queryObjById(orderItemId);
        BigDecimal used = BigDecimal.ZERO;
        if (ext != null) {
            used = nvl(ext.getReceivedQuantity()).add(nvl(ext.getOnwayQuantity()));
        }
        boolean canDelivery = Constant.YES_INT.equals(item.getIsEnable()) && !"Y".equals(item.getFinishFlag())
                && nvl(item.getQuantity()).compareTo(used) > 0;
        Integer isCanDelivery = canDelivery ? Constant.YES_INT : Constant.NO_INT;

        PurchaseOrderItem purItem = new PurchaseOrderItem();
        purItem.setId(orderItemId);
        purItem.setIsCanDelivery(isCanDelivery);
        ContextUtils.getPurchaseOrderItemService().modifyObj(purItem);
        SupplierOrderItem supItem = new SupplierOrderItem();
        supItem.setId(orderItemId);
        supItem.setIsCanDelivery(isCanDelivery);
        ContextUtils.getSupplierOrderItemService().modifyObj(supItem);
        return isCanDelivery;
    }

    private static BigDecimal nvl(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
