package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderExample;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;
import com.selbelor.liby.utils.BusinessMasterTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The supplier refuses the whole order. The header becomes ALL_REFUSE with both refuse flags set
 * to YES, every line is refused through RefuseMasterOrderItemCommand, and the planner is notified.
 * Lines may be absent from the request.
 */
public class RefuseTheWholeMasterOrderCommand extends AbstractCommand<String> {
    private static final long serialVersionUID = 1L;
    private static final Logger log = LoggerFactory.getLogger(RefuseTheWholeMasterOrderCommand.class);

    private MasterOrder masterOrder;

    public RefuseTheWholeMasterOrderCommand(MasterOrder masterorder) {
        masterOrder = masterorder;
    }

    @Override
    public String execute(ICommandInvoker context) {
        log.info("整单拒绝");
        valid(masterOrder);
        refuseOrder(masterOrder);
        refuseItems(masterOrder);
        // refuseOrder writes to a separate object, so the sender id here is whatever the incoming
        // order carried.
        sendMessage();
        return null;
    }

    private void sendMessage() {

        log.info("发消息");
        log.info(masterOrder.getSupCompanySrmCode());
        // 供应商回复主生成订单
        Message<MasterOrder> message = Message.init(masterOrder)
                .setCompanyCode(masterOrder.getSupCompanySrmCode())
                .setSenderId(masterOrder.getSupUserId())
                .addReceiverId(masterOrder.getPurPlanerId())
                .setMsgLevel(MessageLevelEnum.HIGH)
                .setBusinessTypeCode(BusinessMasterTypeEnum.MASTER_PI_ALL_BACK.getCode());
        MessageSendUtils.sendMessage(message);
    }

    private void refuseItems(MasterOrder masterOrder) {

        log.info("修改行");
        // With no lines given, the refusal was made from the header alone. All stored lines of
        // this order for this supplier are loaded and stamped with the header remark, ALL_REFUSE,
        // the current company id and the supplier user's nickname. They are then refused one by
        // one below.
        if (CollectionUtils.isEmpty(masterOrder.getItems())) {
            log.info("通过订单头，整单拒绝");
            MasterOrderItemExample exampleItem = new MasterOrderItemExample();
            exampleItem.createCriteria()
                    .andSupCompanyIdEqualTo(masterOrder.getSupCompanyId())
                    .andOrderIdEqualTo(masterOrder.getId());
            List<MasterOrderItem> masterOrderItems =
                    ServiceUtils.getMasterOrderItemService().queryAllObjByExample(exampleItem);
            masterOrderItems.forEach(item -> {
                item.setSupRemark(masterOrder.getSupRemark());
                item.setOrderStatus(PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue());
                item.setSupUserId(CompanyUtils.currentCompany().getId());
                // Lines get the user's nickname, while the header gets the company name.
                item.setSupUserName(getSupUser().getNickName());
                item.setUpdateTime(new Date());
            });
            masterOrder.setItems(masterOrderItems);
        }
        for (MasterOrderItem masterOrderItem : masterOrder.getItems()) {
            RefuseMasterOrderItemCommand refuseOrderItemCommand =
                    new RefuseMasterOrderItemCommand(masterOrderItem, masterOrder);
            refuseOrderItemCommand.copyProperties(this);
            context.invoke(refuseOrderItemCommand);
        }
    }

    private void refuseOrder(MasterOrder masterOrder) {

        log.info("修改头");
        // Starts from the latest history record in CONFIRM or PART_REFUSE, when there is one,
        // otherwise from an empty order. The fields set below overwrite either one. Other fields
        // come from that history record or stay unset.
        MasterOrder order = new MasterOrder();
        MasterOrder hisOrder = queryHisOrder(masterOrder.getId());
        if (hisOrder != null) {
            order = hisOrder;
        }
        Date refuseDate = new Date();
        order.setId(masterOrder.getId());
        order.setSupRemark(masterOrder.getSupRemark());
        order.setOrderStatus(PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue());
        order.setSupUserId(CompanyUtils.currentCompany().getId());
        order.setSupUserName(CompanyUtils.currentCompany().getCompanyName());
        order.setLastUpdateTime(refuseDate);
        order.setIsRefusePrice(Constant.YES_INT);
        order.setIsRefuseQuantity(Constant.YES_INT);
        order.setReplyTime(new Date());
        ServiceUtils.getMasterOrderService().modifyObj(order);
    }

    /**
     * Returns the first row ordered by LAST_UPDATE_TIME DESC among history records with this id
     * whose status is CONFIRM or PART_REFUSE. Returns null when the page or its result is empty.
     */
    private MasterOrder queryHisOrder(String id) {
        log.info("存行");
        List<Integer> values = new ArrayList<>();
        values.add(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
        values.add(PurchaseOrderConfirmStatusEnum.PART_REFUSE.getValue());
        MasterOrderExample example = new MasterOrderExample();
        example.createCriteria().andIdEqualTo(id).andOrderStatusIn(values);
        example.setOrderByClause("LAST_UPDATE_TIME DESC");
        example.setPageView(new PageView<>(1, 1));
        PageView<MasterOrder> pageView = ServiceUtils.getMasterOrderService().queryAllHisOrderByExample(example);
        if (pageView != null && !CollectionUtils.isEmpty(pageView.getQueryResult())) {
            return pageView.getQueryResult().get(0);
        }
        return null;
    }

    /**
     * Lines are optional here, but any given must have an id. The stored order status is not
     * checked.
     */
    private void valid(MasterOrder masterOrder) {
        log.info("检查订单");
        if (masterOrder.getSupRemark() != null && masterOrder.getSupRemark().length() > 255) {
            throw new CommonException("输入的参数长度超标", "database_length_error");
        }
        if (CollectionUtils.isNotEmpty(masterOrder.getItems())) {
            // 订单行的校验
            validOrderItem(masterOrder, masterOrder.getItems());
        }
        log.info("Id为[{}]", masterOrder.getId());
        ServiceUtils.getMasterOrderService().isHaveNewOrder(masterOrder.getId());
    }

    private void validOrderItem(MasterOrder masterOrder, List<MasterOrderItem> items) {
        for (MasterOrderItem item : items) {
            Assert.isNotBlank(item.getId(), "订单行ID不能为空");
        }
    }

}
