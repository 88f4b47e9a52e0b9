/*
 * Updates an existing delivery order header together with its lines. After validation and
 * recomputing the enabled flag, each incoming line is matched to a stored line by order number and
 * line number. Matched lines keep their stored id and their on-way and received quantities, and
 * are updated one at a time through ModifyOemDeliveryOrderItemCmd. Unmatched lines are collected
 * and created in one batch through CreateOemDeliveryOrderItemCmd. All lines are processed before
 * the header itself is saved, and stored lines absent from the incoming list are left untouched.
 */
package com.selbelor.liby.delivery.command.deliveryOrder;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.delivery.entity.OemDeliveryOrder;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.util.OemContextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * OEM发货单头 修改命令
 *
 */
public class ModifyOemDeliveryOrderCommand extends AbstractCommand {

    private OemDeliveryOrder order;

    public ModifyOemDeliveryOrderCommand(OemDeliveryOrder order) {
        this.order = order;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        valid();
        init(order);
        // Lines are handled after init so that the item commands see the recomputed enabled flag.
        updateDeliveryOrderItem(order.getItems());
        OemContextUtils.getOemDeliveryOrderService().modifyObj(order);
        return null;
    }

    private void updateDeliveryOrderItem(List<OemDeliveryOrderItem> items) {
        List<OemDeliveryOrderItem> unExistItem = new ArrayList<>();
        for (OemDeliveryOrderItem item : items) {
            OemDeliveryOrderItem exsitItem = OemContextUtils.getOemDeliveryOrderItemService().queryObjByItemNoAndOrderNo(order.getDeliveryOrderNo(), item.getDeliveryOrderItemNo());
            if (exsitItem == null) {
                unExistItem.add(item);
                continue;
            }
            item.setId(exsitItem.getId());
            item.setOnwayQuantity(exsitItem.getOnwayQuantity());
            item.setReceivedQuantity(exsitItem.getReceivedQuantity());
            // The remaining deliverable quantity is the new total minus what is on the way and
            // what has been received: quantity 100, on-way 30 and received 50 give 20. A total
            // lowered below those amounts gives a negative value, which the item command treats as
            // fully used.
            item.setCanDeliveryQuantity(item.getQuantity().subtract(exsitItem.getOnwayQuantity()).subtract(exsitItem.getReceivedQuantity()));
            ModifyOemDeliveryOrderItemCmd cmd = new ModifyOemDeliveryOrderItemCmd(item, order);
            context.invoke(cmd);
        }
        // This runs even when every line matched, in which case it gets an empty list.
        CreateOemDeliveryOrderItemCmd cmd = new CreateOemDeliveryOrderItemCmd(unExistItem, order);
        context.invoke(cmd);
    }

    private void init(OemDeliveryOrder order) {
        // Same rule as on creation: no expected delivery time means disabled. Creation time and
        // user are not changed on modify.
        if (order.getExpectDeliveryTime() == null) {
            order.setIsEnable(Constant.NO_INT);
        } else {
            order.setIsEnable(Constant.YES_INT);
        }
    }

    private void valid() {
        Assert.isNotBlank(order.getDeliveryOrderNo(), "发货单编号不能为空");
        Assert.isNotBlank(order.getShipmentCode(), "装运点不能为空");
        Assert.isNotBlank(order.getShipmentDesc(), "装运点描述不能为空");
        Assert.isNotBlank(order.getCustomerType(), "客戶类型不能为空");
        Assert.isNotBlank(order.getCustomerCode(), "客户编码不能为空");
        Assert.isNotBlank(order.getCustomerName(), "客户名称不能为空");
        Assert.isNotNull(order.getExpectArriveTime(), "计划到货时间不能为空");
        Assert.isNotBlank(order.getPostingType(), "发货过账状态不能为空");
    }
}
