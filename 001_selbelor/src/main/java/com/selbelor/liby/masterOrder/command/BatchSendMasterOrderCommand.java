/*
 * Runs a batch send of master orders. It de-duplicates the ids and loads each order's detail
 * through the invoker, then rejects the batch if any order was already sent and is not in a
 * whole-refuse or part-refuse status. For each order it then resets the stored header and any
 * whole-refused lines to unconfirmed, and invokes a per-order SendMasterOrderCommand. The
 * orderList field is filled by valid() and read by execute(), so valid() must run before the send
 * loop.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.utils.IsRefuseStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderSendStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class BatchSendMasterOrderCommand extends AbstractCommand<String> {
    private static final long serialVersionUID = 1L;

    /**
     * Ids as passed in, which may contain repeats; valid() removes repeats before loading orders.
     */
    private List<String> orderIdList;
    private List<MasterOrder> orderList;

    public BatchSendMasterOrderCommand(List<String> orderIdList) {
        this.orderIdList = orderIdList;
        // A null id list fails here with a NullPointerException from size(), before valid() can
        // run its emptiness check; the list created here is replaced in valid() before anything
        // reads it.
        this.orderList = new ArrayList<>(orderIdList.size());
    }

    @Override
    public String execute(ICommandInvoker context) {
        // Must come first: it replaces orderList with the loaded orders, and a failed check throws
        // before any order is changed.
        valid();

        for (MasterOrder order : orderList) {
            // changeOrderStatus writes only fresh update objects to the store and does not touch
            // this order object, so the send command below gets the order as it was loaded.
            changeOrderStatus(order);
            SendMasterOrderCommand orderCommand = new SendMasterOrderCommand(order, false);
            // The child command gets this command's properties before it is invoked, as with the
            // other nested commands here.
            orderCommand.copyProperties(this);
            context.invoke(orderCommand);
        }
        // The result is only the side effects, so null is always returned.
        return null;
    }

    /**
     * 还原可能因为整单拒绝而推送整单拒绝状态造成的影响
     */
    private void changeOrderStatus(MasterOrder masterOrder) {
        //订单头
        MasterOrder tempPurchaseOrder = new MasterOrder();
        // The header update object carries only the id and the unconfirmed status.
        tempPurchaseOrder.setId(masterOrder.getId());
        tempPurchaseOrder.setOrderStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
        ServiceUtils.getMasterOrderService().modifyObj(tempPurchaseOrder);

        //订单行
        List<MasterOrderItem> itemList = masterOrder.getItems().stream().
                filter(item -> PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue().equals(item.getOrderStatus()))
                .collect(Collectors.toList());
        // No whole-refused lines means only the header needed resetting.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        for (MasterOrderItem purchaseOrderItem : itemList) {
            MasterOrderItem newPurItem = new MasterOrderItem();
            newPurItem.setOrderStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
            newPurItem.setIsRefusePrice(IsRefuseStatusEnum.NO_REFUSE.getValue());
            newPurItem.setIsRefuseQuantity(IsRefuseStatusEnum.NO_REFUSE.getValue());
            newPurItem.setId(purchaseOrderItem.getId());
            // Example: a line with isRefusePrice REFUSE is saved as UNCONFIRM with both refuse
            // flags NO_REFUSE and isOfficialPrice YES_INT; if the price was not refused,
            // isOfficialPrice is not set on the update.
            if (IsRefuseStatusEnum.REFUSE.getValue().equals(purchaseOrderItem.getIsRefusePrice())) {
                newPurItem.setIsOfficialPrice(Constant.YES_INT);
            }
            ServiceUtils.getMasterOrderItemService().modifyObj(newPurItem);
        }
    }

    private void valid() {
        Assert.isNotEmpty(orderIdList, "订单列表不能为空");
        // distinct() keeps the first occurrence, so ids ["A","B","A"] load two orders in the order
        // A, B, each through ViewMasterOrderDetailCommand.
        orderList = orderIdList.stream().distinct()
                .map(orderId -> context.invoke(new ViewMasterOrderDetailCommand(orderId)))
                .collect(Collectors.toList());
        for (MasterOrder order : orderList) {
            // An order in SENDED or UPDATE_SENDED status may be sent again only if its status is
            // ALL_REFUSE or PART_REFUSE; an unsent order always passes.
            if (PurchaseOrderSendStatusEnum.UPDATE_SENDED.getValue().equals(order.getOrderSendStatus()) ||
                    PurchaseOrderSendStatusEnum.SENDED.getValue().equals(order.getOrderSendStatus())) {
                if (!PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue().equals(order.getOrderStatus()) &&
                        !PurchaseOrderConfirmStatusEnum.PART_REFUSE.getValue().equals(order.getOrderStatus())) {
                    // The message names the order by agreement number, and the exception stops the
                    // whole batch before any order is written.
                    String errorMsg = String.format("总控订单[%s]已经发送,请勿重复发送", order.getAgreementNo());
                    throw new CommonException(errorMsg);
                }
            }
        }
    }
}
