/*
 * Validates a new delivery order header, sets its enabled flag and creation time and user, saves
 * it through the order service, and then runs CreateOemDeliveryOrderItemCmd through the invoker
 * for the order's item list. The header is saved first because the item command requires a
 * non-blank order id. The item command also copies header fields, including the enabled flag and
 * creator set here, onto every line.
 */
package com.selbelor.liby.delivery.command.deliveryOrder;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.delivery.entity.OemDeliveryOrder;
import com.selbelor.liby.util.OemContextUtils;

import java.util.Date;

/**
 * OEM发货单头 新增命令
 *
 */
public class CreateOemDeliveryOrderCommand extends AbstractCommand {

    /**
     * Header being created; init changes it in place, and its item list is passed to the item
     * command as it is.
     */
    private OemDeliveryOrder order;

    public CreateOemDeliveryOrderCommand(OemDeliveryOrder order) {
        this.order = order;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        valid();
        init(order);
        OemContextUtils.getOemDeliveryOrderService().addObj(order);
        CreateOemDeliveryOrderItemCmd cmd = new CreateOemDeliveryOrderItemCmd(order.getItems(), order);
        // copyProperties(this) gives the child command this command's inherited state before the
        // invoker runs it.
        cmd.copyProperties(this);
        context.invoke(cmd);
        return null;
    }

    private void init(OemDeliveryOrder order) {
        // An order with no expected delivery time is saved as disabled; the item command uses this
        // flag to decide whether each line can be delivered.
        if (order.getExpectDeliveryTime() == null) {
            order.setIsEnable(Constant.NO_INT);
        } else {
            order.setIsEnable(Constant.YES_INT);
        }
        order.setCreateTime(new Date());
        // When no user is attached to the command, the creator fields stay unset.
        if (getSupUser() != null) {
            order.setCreateUserId(getSupUser().getId());
            order.setCreateUserName(getSupUser().getNickName());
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
