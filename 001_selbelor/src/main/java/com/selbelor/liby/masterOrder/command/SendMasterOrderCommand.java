package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.purchase.utils.ChangeTypeEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderSendStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.utils.BusinessMasterTypeEnum;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends an order to the supplier. It stamps the send time, moves the send status and notifies the
 * supplier's main user. isNewOrder picks the new or changed message type.
 */
public class SendMasterOrderCommand extends AbstractCommand<String> {

    private static final Logger logger = LoggerFactory.getLogger(SendMasterOrderCommand.class);
    private static final long serialVersionUID = 1L;
    private MasterOrder masterOrder;

    private boolean isNewOrder;

    public SendMasterOrderCommand(MasterOrder masterOrder, boolean isNewOrder) {
        this.masterOrder = masterOrder;
        this.isNewOrder = isNewOrder;
    }

    @Override
    public String execute(ICommandInvoker context) {
        // 检验采购订单
        valid(masterOrder);
        // 初始化订单和状态
        init(masterOrder);
        // 发送消息给供应商
        sendToSupCompany(masterOrder);
        return null;
    }

    /**
     * 区分新订单和变更订单，发送消息
     */
    private void sendToSupCompany(MasterOrder masterOrder) {
        if (isNewOrder) {
            sendMsg(masterOrder, BusinessMasterTypeEnum.MASTER_PI_NEW_SEND.getCode());
        } else {
            sendMsg(masterOrder, BusinessMasterTypeEnum.MASTER_PI_CHANGED_SEND.getCode());
        }

    }

    /**
     * 发送消息，只有存在非旧行时才发送
     */
    private void sendMsg(MasterOrder masterOrder, String businessType) {
        if (!isChange(masterOrder)) {
            return;
        }
        logger.info("发送消息");
        // The receiver is the main user of the supplier company and the sender is the purchase
        // planner.
        User supUser = ServiceUtils.getCompanyUserRefService()
                .queryMainUserOfCompany(masterOrder.getSupCompanyId());
        Message<MasterOrder> msg = Message.init(masterOrder)
                .setCompanyCode(masterOrder.getPurCompanySrmCode())
                .setBusinessTypeCode(businessType)
                .setSenderId(masterOrder.getPurPlanerId())
                .addReceiverId(supUser.getId())
                .setMsgLevel(MessageLevelEnum.HIGH);
        MessageSendUtils.sendMessage(msg);
        logger.info("发送成功");
    }

    /**
     * 初始化订单和状态
     */
    private void init(MasterOrder masterOrder) {
        logger.info("初始化订单的状态和数据,设置订单和订单行的状态");
        // A fresh object holds only the id, send time and possibly send status, so the update
        // carries just those values.
        MasterOrder tmpMasterOrder = new MasterOrder();
        tmpMasterOrder.setId(masterOrder.getId());
        // The send time is refreshed on every send, even when the send status stays the same.
        tmpMasterOrder.setSendTime(new Date());
        if (isChange(masterOrder)) {
            // An order already in an update state (UPDATE_NOTSEND or UPDATE_SENDED) becomes
            // UPDATE_SENDED. Any other status becomes SENDED. Nothing moves when every line is
            // OLD_ITEM.
            if (PurchaseOrderSendStatusEnum.UPDATE_NOTSEND.getValue().equals(masterOrder.getOrderSendStatus()) ||
                    PurchaseOrderSendStatusEnum.UPDATE_SENDED.getValue().equals(masterOrder.getOrderSendStatus())) {
                tmpMasterOrder.setOrderSendStatus(PurchaseOrderSendStatusEnum.UPDATE_SENDED.getValue());
            } else {
                tmpMasterOrder.setOrderSendStatus(PurchaseOrderSendStatusEnum.SENDED.getValue());
            }
        }
        ServiceUtils.getMasterOrderService().modifyObj(tmpMasterOrder);
    }

    /**
     * 判断是否存在非旧行
     */
    private boolean isChange(MasterOrder masterOrder) {
        // A null haveChange does not equal OLD_ITEM, so such a line counts as changed.
        boolean isChange = masterOrder.getItems().stream().anyMatch(item -> !ChangeTypeEnum.OLD_ITEM.getValue().equals
                (item.getHaveChange()));
        return isChange;
    }

    /**
     * 检验采购订单
     */
    private void valid(MasterOrder masterOrder) {
        Assert.isNotBlank(masterOrder.getId(), "订单id不能为空");
        Assert.isNotBlank(masterOrder.getAgreementNo(), "协议号不能为空");
        // isChange streams the lines, so they are required before init and sending run.
        Assert.isNotEmpty(masterOrder.getItems(), String.format("订单[%s]行数据不能为空", masterOrder.getAgreementNo()));
    }
}
