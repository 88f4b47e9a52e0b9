/*
 * Writes off supplier-created receiving vouchers. The command first reloads each given voucher by
 * id. If any voucher is already confirmed, already written off, or submitted but still
 * unconfirmed, it rejects the whole batch. Otherwise it moves each voucher's received quantity out
 * of the order-item quantity bucket that matches the voucher's state and into the item's write-off
 * quantity. It then flags every voucher as written off by SRM, stamps the current time in a single
 * update by id, and passes the affected order item ids to ModifyOemOrderItemCanDeliveryCmd through
 * the same invoker.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.collection.command.ModifyOemOrderItemCanDeliveryCmd;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedExample;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSendStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 *  描述：冲销供应商代收凭证
 **/
public class WriteOffCommand extends AbstractCommand {

    /**
     * Starts as the caller's list, but execute replaces it with the reloaded rows. Only the ids of
     * the caller's objects are used, so any other values a caller sends are ignored.
     */
    private List<OemFeed> oemFeeds;

    public WriteOffCommand(List<OemFeed> oemFeeds){
        this.oemFeeds=oemFeeds;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        // 按id重新读取代收凭证，校验与冲销都以库中数据为准
        oemFeeds = oemFeeds.stream().map(o -> OemContextUtils.getOemFeedService().queryObjById(o.getId())).collect(Collectors.toList());
        // 校验
        vaidStatus(oemFeeds);
        // 保存冲销数量
        saveWriteOffQuantity(oemFeeds);


        // 保存冲销状态和时间
        OemFeedExample example = new OemFeedExample();
        List<String> ids = oemFeeds.stream().map(o -> o.getId()).collect(Collectors.toList());

        // Acts as an update template that sets only the write-off flag and date. It is applied to
        // every row whose id is in the batch, in one call after all quantities are saved.
        OemFeed instead = new OemFeed();
        instead.setWriteOffFlag(OemWriteOffEnum.SRM_WRITE_OFF.getValue());
        instead.setWriteOffDate(new Date());
        example.clear();
        example.createCriteria().andIdIn(ids);
        OemContextUtils.getOemFeedService().modifybyExample(instead,example);

        // 重新计算可交货数量（关联修改行项目的可交货数量）
        List<String> itemIds = oemFeeds.stream().map(o -> o.getOrderItemId()).collect(Collectors.toList());
        // Order item ids are taken once per voucher, so two vouchers on the same item pass that
        // item id twice.
        ModifyOemOrderItemCanDeliveryCmd cmd = new ModifyOemOrderItemCanDeliveryCmd(itemIds);
        context.invoke(cmd);

        return null;
    }



    /**
     * Vouchers are checked in list order, and the first one that fails throws, so nothing is
     * written for the batch. The three checks also run in order: an already-confirmed voucher
     * reports "confirmed" even if it is also written off.
     */
    private void vaidStatus(List<OemFeed> oemFeeds) {
        oemFeeds.stream().forEach(o->{

            if(OemConfirmStatusEnum.COLLECTED.getValue()== o.getConfirmStatus().intValue()){
                throw new CommonException("冲销失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已确认");

            }else if(!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteOffFlag())){
                throw new CommonException("冲销失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已冲销");

            }else if((OemSendStatusEnum.SUBMITTED.getValue()== o.getSendStatus().intValue()) && (OemConfirmStatusEnum.UNCOLLECTED.getValue()== o.getConfirmStatus().intValue())){
                throw new CommonException("冲销失败；"+o.getInsteadReceiptVoucher()+"凭证"+o.getReceiptVoucherIitemNo()+"行已发送，且未确认");

            }
        });

    }

    // 保存冲销数量
    private void saveWriteOffQuantity(List<OemFeed> oemFeeds) {
        oemFeeds.stream().forEach(o->{
            // At most one quantity bucket is reduced per voucher, by adding its received quantity
            // as a negative. Example: received 5, returned and submitted gives a return quantity
            // change of -5, then a write-off quantity change of +5. A voucher that matches none of
            // the three branches only gains write-off quantity.
            if((OemConfirmStatusEnum.RETURN_BACK.getValue()==o.getConfirmStatus().intValue()) && (OemSendStatusEnum.SUBMITTED.getValue()==o.getSendStatus().intValue())){
                // 被拒收 并且已提交 --> 扣除已拒收数量
                OemContextUtils.getOemFeedOrderItemExtService().addReturnQuantity(o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));

            }else if(OemConfirmStatusEnum.COLLECTED_FAIL.getValue()==o.getConfirmStatus().intValue() && (OemSendStatusEnum.SUBMITTED.getValue()==o.getSendStatus().intValue())){
                // 确认失败并且已提交 --》 已提交数量
                OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
            }else if((OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue()==o.getSendStatus().intValue()) || (OemSendStatusEnum.UNSUBMITTED.getValue()==o.getSendStatus().intValue())){
                // 未提交 --> 待提交数量
                OemContextUtils.getOemFeedOrderItemExtService().addUnsubmittedQuantity(o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
            }

            // 冲销数量
            OemContextUtils.getOemFeedOrderItemExtService().addWriteOffQuantity(o.getOrderItemId(), o.getReceivedQuantity());
        });
    }
}
