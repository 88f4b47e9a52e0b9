/*
 * Accepts an estimated price for master order lines whose price was refused. It loads the distinct
 * lines by id and fails unless every one of them has its price refused, then groups them by
 * agreement number. For each agreement it clears the price refusal, marks the price as not
 * official, and sets each line to confirmed or whole-refused depending on quantity refusal. When
 * IsAllMasterOrderItemHandledCommand reports the agreement as handled, it recomputes the header
 * status from the stored lines. The header step queries the store, so the line writes must come
 * first.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.utils.IsRefuseStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderExample;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 确认价格为暂估价
 */
public class ConfirmMasterOrderItemPriceCommand extends AbstractCommand<String> {

    private static final long serialVersionUID = 1L;
    private static final Logger log = LoggerFactory.getLogger(ConfirmMasterOrderItemPriceCommand.class);

    /**
     * Replaced in execute() by a copy without repeats.
     */
    private List<String> orderItemIdList;


    public ConfirmMasterOrderItemPriceCommand(List<String> orderItemIdList) {
        this.orderItemIdList = orderItemIdList;
    }

    @Override
    public String execute(ICommandInvoker context) {
        log.info("确认价格为暂估价");
        Assert.isNotEmpty(orderItemIdList, "订单行Id不能为空");
        orderItemIdList = orderItemIdList.stream().distinct().collect(Collectors.toList());

        MasterOrderItemExample example = new MasterOrderItemExample();
        example.createCriteria().andIdIn(orderItemIdList);
        // Ids with no matching row are simply missing from the result and raise no error.
        List<MasterOrderItem> masterOrderItemList = ServiceUtils.getMasterOrderItemService().queryAllObjByExample(example);
        for (MasterOrderItem masterOrderItem : masterOrderItemList) {
            // All lines are checked before any write, so one line without a refused price aborts
            // the whole call with nothing changed.
            if (!Constant.YES_INT.equals(masterOrderItem.getIsRefusePrice())) {
                throw new CommonException(String.format("订单行 [%s][%s]没有拒绝价格，无法设置为暂估价",
                        masterOrderItem.getAgreementNo(), masterOrderItem.getAgreementItemNo()));
            }
        }

        // 按订单号分组
        Map<String, List<MasterOrderItem>> ItemListMap = masterOrderItemList.stream().collect(
                Collectors.groupingBy(MasterOrderItem::getAgreementNo, Collectors.toList()));

        // Agreements are handled one at a time: each group's lines are written before that
        // agreement is checked and its header recomputed.
        Iterator<String> agreementNoIterator = ItemListMap.keySet().iterator();
        while (agreementNoIterator.hasNext()) {
            String agreementNo = agreementNoIterator.next();
            List<MasterOrderItem> itemList = ItemListMap.get(agreementNo);
            // 确认单个订单的订单行
            confirmOrderItem(itemList);

            if (isAllItemNoRefuse(agreementNo)) {
                // 所有项都已处理完，计算订单是否整单确认
                confirmOrRefuseOrder(agreementNo);
            }

        }
        return null;
    }

    /**
     * Sets the header to CONFIRM only when no stored line of the agreement has a status other than
     * CONFIRM. Example: three lines, one of them ALL_REFUSE, gives UNCONFIRM. It also stamps the
     * purchasing user's id and nickname.
     */
    private void confirmOrRefuseOrder(String agreementNo) {
        MasterOrderItemExample example = new MasterOrderItemExample();
        example.createCriteria().andAgreementNoEqualTo(agreementNo)
                .andOrderStatusNotEqualTo(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
        List<MasterOrderItem> itemList = ServiceUtils.  getMasterOrderItemService().queryAllObjByExample(example);

        MasterOrderExample examples = new MasterOrderExample();
        examples.createCriteria().andAgreementNoEqualTo(agreementNo);

        // The header is loaded only to get its id for the update object.
        MasterOrder masterOrders=ServiceUtils.getMasterOrderService().queryByAgreementNo(agreementNo);
        MasterOrder purOrder = new MasterOrder();
        purOrder.setId(masterOrders.getId());
        purOrder.setPurUserId(getPurUser().getId());
        purOrder.setPurUserName(getPurUser().getNickName());
        if (CollectionUtils.isEmpty(itemList)) {
            // 整单确认
            purOrder.setOrderStatus(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
        } else {
            // 存在未确认的行，整单不确认
            purOrder.setOrderStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
        }
        ServiceUtils.getMasterOrderService().modifyObj(purOrder);
    }

    /**
     * Example: price refused and quantity refused gives ALL_REFUSE; price refused only gives
     * CONFIRM. In both cases isRefusePrice becomes NO_REFUSE and isOfficialPrice becomes NO_INT.
     */
    private void confirmOrderItem(List<MasterOrderItem> itemList) {
        for (MasterOrderItem masterOrderItem : itemList) {
            MasterOrderItem temp = new MasterOrderItem();
            temp.setId(masterOrderItem.getId());
            temp.setIsOfficialPrice(Constant.NO_INT);
            temp.setIsRefusePrice(IsRefuseStatusEnum.NO_REFUSE.getValue());
            if (IsRefuseStatusEnum.REFUSE.getValue().equals(masterOrderItem.getIsRefuseQuantity())) {
                // 价格暂估后，数量拒绝 行整行拒绝
                temp.setOrderStatus(PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue());
            } else {
                // 其他情况都确认
                temp.setOrderStatus(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
            }
            ServiceUtils.getMasterOrderItemService().modifyObj(temp);
        }
    }

    /**
     * The nested command receives this command's properties and runs through the shared invoker;
     * its boolean decides whether the header is recomputed.
     */
    private boolean isAllItemNoRefuse(String agreementNo) {
        IsAllMasterOrderItemHandledCommand command = new IsAllMasterOrderItemHandledCommand(agreementNo);
        command.copyProperties(this);
        return context.invoke(command);
    }

}
