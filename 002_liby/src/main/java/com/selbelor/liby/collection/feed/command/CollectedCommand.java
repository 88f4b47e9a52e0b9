/*
 * Confirms feeds against SAP and posts the results to their purchase order lines. execute reloads
 * each feed by id, and vaidStatus rejects the whole batch on the first ineligible feed. It then
 * runs CollectedBackSapCommand and keeps only the feeds whose voucher code came back as
 * successful. For those feeds it updates the order items' received quantity, adds the feeds'
 * quantities to their submitted quantity and runs ModifyOemOrderItemCanDeliveryCmd on the same
 * item ids. The returned list holds those order item ids, not voucher codes, and is empty when no
 * feed succeeded.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.purchase.command.order.UpdateReceiveQuantityCommand;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.liby.collection.command.ModifyOemOrderItemCanDeliveryCmd;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSendStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 甲供料回写SAP并获取代收凭证
 */
public class CollectedCommand extends AbstractCommand<List<String>> {

    private List<OemFeed> oemFeeds;

    public CollectedCommand(List<OemFeed> oemFeeds) {
        this.oemFeeds = oemFeeds;
    }

    @Override
    public List<String> execute(ICommandInvoker context) {
        // Reloading replaces the caller's objects, so the checks and the SAP call use stored
        // values instead of whatever the caller passed besides the id.
        oemFeeds = oemFeeds.stream().map(o -> OemContextUtils.getOemFeedService().queryObjById(o.getId())).collect(Collectors.toList());
        //校验是否可以确认
        vaidStatus(oemFeeds);
        //甲供料回写SAP并获取代收凭证
        CollectedBackSapCommand command = new CollectedBackSapCommand(oemFeeds);
        List<String> codes = context.invoke(command);
        // A feed is kept when any returned code equals its voucher, so every row of a successful
        // voucher is kept.
        List<OemFeed>  feeds = oemFeeds.stream().map(o -> {
            if (codes.contains(o.getInsteadReceiptVoucher())) {
                return o;
            }
            return null;
        }).filter(o ->o != null).collect(Collectors.toList());

        //回写成功后,将已提交数量（被代收数量的负数）保存至采购订单
        List<String> itemIds = new ArrayList<>();
        // With no successful feed the order updates are skipped and an empty list is returned.
        if (CollectionUtils.isNotEmpty(feeds)) {
            itemIds = feeds.stream()
                    .map(feed -> feed.getOrderItemId())
                    .collect(Collectors.toList());

            saveReceivedQuantity(feeds, itemIds);

            ModifyOemOrderItemCanDeliveryCmd cmd = new ModifyOemOrderItemCanDeliveryCmd(itemIds);
            context.invoke(cmd);
        }


        return itemIds;
    }

    /**
     *
     * 确认的需要满足如下条件: 已提交 且 未冲销 且 未确认 且 未拒收
     */
    private void vaidStatus(List<OemFeed> oemFeeds) {
        // Checks run feed by feed in this order: refused, already confirmed, unsubmitted, written
        // off; the first match throws, so nothing is sent to SAP.
        oemFeeds.stream().forEach(o -> {
            if ( OemConfirmStatusEnum.RETURN_BACK.getValue() == o.getConfirmStatus()) {
                throw new CommonException("确认失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已拒收");
            }
            if ( OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus()) {
                throw new CommonException("确认失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已确认");
            }

            if ((OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue() == o.getSendStatus()
                    || OemSendStatusEnum.UNSUBMITTED.getValue() == o.getSendStatus())) {
                throw new CommonException("确认失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；未提交");
            }
            // Any flag other than the unwritten-off value, including null, counts as written off.
            if (!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteOffFlag())) {
                throw new CommonException("确认失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已冲销");
            }
        });
    }

    /**
     * 保存已提交数量至采购订单
     * @param insteads
     */
    private void saveReceivedQuantity(List<OemFeed> insteads, List<String> itemIds) {
        // Loads the order items for the successful feeds and hands them to
        // UpdateReceiveQuantityCommand before adjusting submitted quantities per feed; e.g. a
        // received quantity of -5 adds 5 to the submitted quantity.
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        example.createCriteria().andIdIn(itemIds);
        List<PurchaseOrderItem> lists = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(example);
        UpdateReceiveQuantityCommand command = new UpdateReceiveQuantityCommand(lists);
        context.invoke(command);
        //代收凭证操作数量变更至提交数量
        insteads.stream().forEach(o -> {
            //代收数量为负数   增加的时候减去负数
            OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(o.getOrderItemId(),BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
        });
    }
}
