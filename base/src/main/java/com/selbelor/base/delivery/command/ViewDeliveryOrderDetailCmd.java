/*
 * Loads a delivery order by id and attaches its lines. It fails with CommonException when the
 * order is missing.
 */
package com.selbelor.base.delivery.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;

/**
 * The delivery order of the id with its enabled lines in items.
 */
public class ViewDeliveryOrderDetailCmd extends AbstractCommand<DeliveryOrder> {

    private static final long serialVersionUID = 1L;

    private String deliveryOrderId;

    public ViewDeliveryOrderDetailCmd(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    @Override
    public DeliveryOrder execute(ICommandInvoker context) {
        DeliveryOrder order = ContextUtils.getDeliveryOrderService().queryObjById(deliveryOrderId);
        // The check must come before setItems, which writes to the order. A missing id ends as a
        // failed response through CommonExceptionAdvice.
        Assert.isNotNull(order, "送货单不存在");
        DeliveryOrderItemExample example = new DeliveryOrderItemExample();
        // Lines come back sorted by line number and only when their own isEnable equals
        // Constant.YES_INT (1), so disabled lines are hidden. The header's flag is not checked.
        example.setOrderByClause("delivery_order_item_no");
        example.createCriteria().andDeliveryOrderIdEqualTo(deliveryOrderId).andIsEnableEqualTo(Constant.YES_INT);
        order.setItems(ContextUtils.getDeliveryOrderItemService().queryAllObjByExample(example));
        return order;
    }
}
