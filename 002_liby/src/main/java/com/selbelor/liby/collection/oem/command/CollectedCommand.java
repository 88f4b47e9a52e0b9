/*
 * Confirms OEM instead records. It reloads each record by id, stops the whole batch if any record
 * has been rejected, already confirmed, not submitted or written off, and then sends the records
 * to SAP through CollectedBackSapCommand. For records whose voucher code SAP accepted, it
 * refreshes the purchase order items' received quantities, lowers the submitted quantity by the
 * received amount, and passes the item ids to ModifyOemOrderItemCanDeliveryCmd. It returns those
 * item ids, or an empty list when nothing succeeded.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.purchase.command.order.UpdateReceiveQuantityCommand;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.liby.collection.command.ModifyOemOrderItemCanDeliveryCmd;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSendStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 替代单确认
 *
 */
public class CollectedCommand extends AbstractCommand<List<String>>{

    private List<OemOrderInstead> oemOrderInsteads;

    public CollectedCommand(List<OemOrderInstead> oemOrderInsteads){
        this.oemOrderInsteads=oemOrderInsteads;
    }
    @Override
    public List<String> execute(ICommandInvoker context) {
        // The caller's objects are replaced with freshly loaded ones, so the status checks and the
        // SAP payload use the stored values.
        oemOrderInsteads = oemOrderInsteads.stream().map(o -> OemContextUtils.getOemOrderInsteadService().queryObjById(o.getId())).collect(Collectors.toList());
        //1验证状态
        vaidStatus(oemOrderInsteads);
        //2回写sap
        CollectedBackSapCommand command = new CollectedBackSapCommand(oemOrderInsteads);
        // Only the accepted voucher codes come back; records SAP failed have already been marked
        // as failed by that command.
        List<String> codes = context.invoke(command);
        //3、数量处理  确认成功之后  还未确认
        //获取替代单回写成功的
        List<OemOrderInstead> insteads = oemOrderInsteads.stream().map(o -> {
            // Matching is by voucher code alone, so every line of an accepted voucher is kept.
            return codes.contains(o.getInsteadReceiptVoucher()) ? o: null;
        }).filter(o-> o!= null).collect(Collectors.toList());
        List<String> itemIds = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(insteads)) {
            itemIds = insteads.stream().map(instead -> instead.getOrderItemId()).collect(Collectors.toList());
            saveReceivedQuantity(insteads, itemIds);
            //可多次送货
            ModifyOemOrderItemCanDeliveryCmd cmd = new ModifyOemOrderItemCanDeliveryCmd(itemIds);
            context.invoke(cmd);
        }
        return itemIds;
    }

    /**
     * Throws on the first record that fails a check, so one bad line stops the whole batch before
     * SAP is called.
     */
    private void vaidStatus(List<OemOrderInstead> oemOrderInsteads) {
        oemOrderInsteads.stream().forEach(o->{
            if(OemConfirmStatusEnum.RETURN_BACK.getValue() == o.getConfirmStatus().intValue()) {
                throw new CommonException("确认失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已拒收");
            }
            if(OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus().intValue()) {
                throw new CommonException("确认失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已确认");
            }
            if(OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue() == o.getSendStatus().intValue() ||
                OemSendStatusEnum.UNSUBMITTED.getValue() == o.getSendStatus().intValue()) {
                throw new CommonException("确认失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行未提交");
            }
            if(!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteOffFlag())) {
                throw new CommonException("确认失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已冲销");
            }
        });
    }

    /**
     * 更新订单已送货数量
     * @param insteads 订单
     * @param itemIds 行项目id
     */
    private void saveReceivedQuantity(List<OemOrderInstead> insteads, List<String> itemIds) {
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        example.createCriteria().andIdIn(itemIds);
        List<PurchaseOrderItem> lists = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(example);
        UpdateReceiveQuantityCommand command  = new UpdateReceiveQuantityCommand(lists);
        context.invoke(command);
        insteads.stream().forEach(o->{
            // The received quantity is added as a negative amount; for example, a received 30 adds
            // -30 to the item's submitted quantity.
            OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
        });
    }

}
