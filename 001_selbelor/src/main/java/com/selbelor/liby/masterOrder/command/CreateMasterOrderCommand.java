/*
 * Creates a master order. It stamps the order time and sets the unconfirmed and not-sent statuses
 * on the given object, inserts the header, then passes the same object to
 * CreateMasterOrderItemCommand to create its lines. It returns that same object.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderSendStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 总控订单创建命令
 */
public class CreateMasterOrderCommand extends AbstractCommand<MasterOrder> {

    private static final long serialVersionUID = 1L;
    private static final Logger log = LoggerFactory.getLogger(CreateMasterOrderCommand.class);

    private MasterOrder masterOrder;

    public CreateMasterOrderCommand(MasterOrder masterOrder) {
        this.masterOrder = masterOrder;
    }

    @Override
    public MasterOrder execute(ICommandInvoker context) {

        // Any order time or status supplied by the caller is overwritten here.
        init(masterOrder);

        // The header is inserted before the line command runs, so the lines are created after
        // their header.
        ServiceUtils.getMasterOrderService().addObj(masterOrder);
        CreateMasterOrderItemCommand createOrderItemCommand = new CreateMasterOrderItemCommand(masterOrder);
        // The line command receives this command's properties before it is invoked.
        createOrderItemCommand.copyProperties(this);
        context.invoke(createOrderItemCommand);

        // This is the same instance that was passed in, carrying the values set by init().
        return masterOrder;
    }

    private void init(MasterOrder masterOrder) {
        masterOrder.setOrderTime(new Date());
        masterOrder.setOrderStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
        masterOrder.setOrderSendStatus(PurchaseOrderSendStatusEnum.NOTSEND.getValue());
    }
}
