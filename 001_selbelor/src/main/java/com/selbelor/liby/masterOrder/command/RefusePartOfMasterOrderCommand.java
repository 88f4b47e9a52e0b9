package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.utils.BusinessMasterTypeEnum;

import java.util.Date;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles a supplier's line-by-line reply. Every line must be either confirmed or refused. If all
 * lines are confirmed, the whole order is confirmed instead. Otherwise confirmed lines are
 * confirmed, the rest are refused, the header becomes part or all refused, and the planner is
 * notified.
 */
public class RefusePartOfMasterOrderCommand extends AbstractCommand<String> {
    private static final long serialVersionUID = 1L;
    private static final Logger log = LoggerFactory.getLogger(RefusePartOfMasterOrderCommand.class);
    private MasterOrder masterOrder;
    public RefusePartOfMasterOrderCommand(MasterOrder order) {
        masterOrder = order;
    }

    @Override
    public String execute(ICommandInvoker context) {
        log.info("行回签");
        valid(masterOrder);
        // An all-confirmed reply goes wholly to ConfirmTheWholeMasterOrderCommand, so none of the
        // partial handling below runs and no part-back message is sent.
        if (allConfirm(masterOrder)) {
            ConfirmTheWholeMasterOrderCommand cmd = new ConfirmTheWholeMasterOrderCommand(masterOrder);
            cmd.copyProperties(this);
            context.invoke(cmd);
        } else {
            log.info("部分确认，部分拒绝===1");
            handlerPartRefuseMasterOrder(masterOrder);
        }
        return null;
    }

    /**
     * Lines are handled first, then the header, then the message.
     */
    private void handlerPartRefuseMasterOrder(MasterOrder masterOrder) {
        log.info("部分确认，部分拒绝===2");
        partRefuseMasterOrderItem(masterOrder);
        partRefuseOrder(masterOrder);
        sendMessage(masterOrder);
    }

    /**
     * This runs after partRefuseOrder, so getSupUserId() returns the current company id written
     * there, not the value that came in.
     */
    private void sendMessage(MasterOrder masterOrder) {
        log.info("发送消息");
        Message<MasterOrder> message = Message.init(masterOrder)
                .setCompanyCode(masterOrder.getSupCompanySrmCode())
                .setSenderId(masterOrder.getSupUserId())
                .addReceiverId(masterOrder.getPurPlanerId())
                .setMsgLevel(MessageLevelEnum.HIGH)
                .setBusinessTypeCode(BusinessMasterTypeEnum.MASTER_PI_PART_BACK.getCode());
        MessageSendUtils.sendMessage(message);
    }

    private void partRefuseOrder(MasterOrder masterOrder) {
        log.info("修改订单头的状态为部分拒绝");
        // Starts as PART_REFUSE and becomes ALL_REFUSE when no line is confirmed. For example,
        // with 3 lines all ALL_REFUSE the header is ALL_REFUSE.
        Integer orderStatus = PurchaseOrderConfirmStatusEnum.PART_REFUSE.getValue();
        if (isAllRefuse(masterOrder)) {
            orderStatus = PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue();
        }
        masterOrder.setOrderStatus(orderStatus);
        masterOrder.setIsRefusePrice(isRefusePirce(masterOrder));
        masterOrder.setIsRefuseQuantity(isRefuseQuantity(masterOrder));
        // The supplier user fields take the current company's id and name.
        masterOrder.setSupUserId(CompanyUtils.currentCompany().getId());
        masterOrder.setSupUserName(CompanyUtils.currentCompany().getCompanyName());
        masterOrder.setLastUpdateTime(new Date());
        masterOrder.setReplyTime(new Date());
        ServiceUtils.getMasterOrderService().modifyObj(masterOrder);
    }

    /**
     * YES when any line that is not confirmed has the quantity flag at YES. Confirmed lines are
     * ignored. For example, a CONFIRM line with YES plus an ALL_REFUSE line with NO gives NO.
     */
    private Integer isRefuseQuantity(MasterOrder masterOrder) {
        boolean isRefuse = masterOrder.getItems().stream()
                .filter(supplierOrderItem -> !PurchaseOrderConfirmStatusEnum.CONFIRM.getValue().equals(supplierOrderItem.getOrderStatus()))
                .anyMatch(supplierOrderItem -> Constant.YES_INT.equals(supplierOrderItem.getIsRefuseQuantity()));
        return isRefuse ? Constant.YES_INT : Constant.NO_INT;
    }

    private Integer isRefusePirce(MasterOrder masterOrder) {
        boolean isRefuse = masterOrder.getItems().stream()
                .filter(supplierOrderItem -> !PurchaseOrderConfirmStatusEnum.CONFIRM.getValue().equals(supplierOrderItem.getOrderStatus()))
                .anyMatch(supplierOrderItem -> Constant.YES_INT.equals(supplierOrderItem.getIsRefusePrice()));
        return isRefuse ? Constant.YES_INT : Constant.NO_INT;
    }

    /**
     * True when no line is CONFIRM. An empty list would also give true, but valid rejects empty
     * lines before this runs.
     */
    private boolean isAllRefuse(MasterOrder masterOrder) {
        int confirmItemCount = 0;
        for (MasterOrderItem item : masterOrder.getItems()) {
            if (PurchaseOrderConfirmStatusEnum.CONFIRM.getValue().equals(item.getOrderStatus())) {
                confirmItemCount ++ ;
            }
        }

        if (confirmItemCount == 0) {
            return true;
        }
        return false;
    }


    /**
     * Each line gets its own sub-command. CONFIRM lines are confirmed, and every other line is
     * refused; valid has already limited those to ALL_REFUSE.
     */
    private void partRefuseMasterOrderItem(MasterOrder masterOrder) {
        log.info("修改拒绝的行");
        for (MasterOrderItem masterOrderItem : masterOrder.getItems()) {
            if (PurchaseOrderConfirmStatusEnum.CONFIRM.getValue().equals(masterOrderItem.getOrderStatus())) {
                confirmOrderItem(masterOrder, masterOrderItem);
                continue;
            }
            RefuseMasterOrderItemCommand refuseOrderItemCommand = new
                    RefuseMasterOrderItemCommand(masterOrderItem, masterOrder);
            refuseOrderItemCommand.copyProperties(this);
            context.invoke(refuseOrderItemCommand);
        }
    }

    private void confirmOrderItem(MasterOrder masterOrder, MasterOrderItem masterOrderItem) {
        ConfirmMasterOrderItemCommand command = new ConfirmMasterOrderItemCommand(masterOrderItem, masterOrder);
        command.copyProperties(this);
        context.invoke(command);
    }

    /**
     * True only when the CONFIRM count equals the line count. An empty list would pass, but valid
     * throws on that first.
     */
    private boolean allConfirm(MasterOrder masterOrder) {
        log.info("如果全部是确认");
        int confirmItemCount = 0;
        for (MasterOrderItem item : masterOrder.getItems()) {
            if (PurchaseOrderConfirmStatusEnum.CONFIRM.getValue().equals(item.getOrderStatus())) {
                confirmItemCount ++ ;
            }
        }
        if (confirmItemCount == masterOrder.getItems().size()) {
            return true;
        }
        return false;
    }

    /**
     * Rules: the order is non-null, the remark is at most 255 characters, there is at least one
     * line, and each line has an id and a status of CONFIRM or ALL_REFUSE. The stored order must
     * not already be ALL_REFUSE or PART_REFUSE.
     */
    private void valid(MasterOrder masterOrder) {
        log.info("检查订单");
        Assert.isNotNull(masterOrder, "数据不能为空");
        if (masterOrder.getSupRemark() != null && masterOrder.getSupRemark().length() > 255) {
            throw new CommonException("输入的参数长度超标", "database_length_error");
        }

        if (CollectionUtils.isEmpty(masterOrder.getItems())) {
            throw new CommonException("行数据不存在", "do_not_exists", new Object[]{"行数据"});
        }

        for (MasterOrderItem item : masterOrder.getItems()) {
            Assert.isNotBlank(item.getId(), "订单行id不能为空");
            log.info("订单状态为[{}]",item.getOrderStatus());
            if (!PurchaseOrderConfirmStatusEnum.CONFIRM.getValue().equals(item.getOrderStatus())
                    && !PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue().equals(item.getOrderStatus())) {
                throw new CommonException("订单行的确认异常，既不是确认，也不是拒绝");
            }
        }
        // The status is read from storage rather than the request, so the same reply cannot be
        // submitted twice.
        MasterOrder temp = ServiceUtils.getMasterOrderService().queryObjById(masterOrder.getId());
        if (PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue().equals(temp.getOrderStatus())
                || PurchaseOrderConfirmStatusEnum.PART_REFUSE.getValue().equals(temp.getOrderStatus())) {
            throw new CommonException("采购订单已经发送出去，不能重复发送");
        }
        ServiceUtils.getMasterOrderService().isHaveNewOrder(masterOrder.getId());
    }
}
