/*
 * Applies SAP write-offs to OEM substitute receipts for a time window, then has the affected
 * purchase order lines' received quantities updated. For each voucher returned for the window,
 * writeOffOem flags every receipt whose SAP receipt voucher equals the voucher's material document
 * number, setting the SAP write-off value and the voucher time, and collects their order line ids
 * in a field. execute then loads those order lines in one query and passes them to
 * UpdateReceiveQuantityCommand.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.purchase.command.order.UpdateReceiveQuantityCommand;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class OemWriteOffByAspCommand extends AbstractCommand {

    private Date startTime;

    private Date endTime;

    /**
     * Filled by writeOffOem and read by execute; cleared at the start of each execute so ids from
     * an earlier run are not carried over.
     */
    private List<String> writeOffOrderItemIds = new ArrayList<>();

    public OemWriteOffByAspCommand(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        List<PurVoucher> purVouchers = OemOrderItemUtils.getSapWriteOffVoucherNos(startTime, endTime);
        List<String> orderItemIds = new ArrayList<>();
        writeOffOrderItemIds.clear();
        for (PurVoucher voucher : purVouchers) {
            String orderItemId = writeOffOem(voucher);
            if (StringUtils.isNotBlank(orderItemId)) {
                orderItemIds.add(orderItemId);
            }
        }
        // The list can hold an id more than once, since the id writeOffOem returns is also added
        // to the field.
        orderItemIds.addAll(writeOffOrderItemIds);
        // No purchase order lines are loaded or updated when no receipt matched any voucher.
        if (CollectionUtils.isNotEmpty(orderItemIds)) {
            PurchaseOrderItemExample example = new PurchaseOrderItemExample();
            example.createCriteria().andIdIn(orderItemIds);
            List<PurchaseOrderItem> lists = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(example);
            UpdateReceiveQuantityCommand command = new UpdateReceiveQuantityCommand(lists);
            context.invoke(command);
        }
        return null;
    }

    private String writeOffOem(PurVoucher voucher) {
        // Vouchers without a material document number are skipped and add no ids.
        if (StringUtils.isNotBlank(voucher.getMaterialVoucherNo())) {
            // The OEM receipts that SAP posted under this material document.
            OemOrderInsteadExample example = new OemOrderInsteadExample();
            example.createCriteria().andSapReceiptVoucherEqualTo(voucher.getMaterialVoucherNo());
            List<OemOrderInstead> list = OemContextUtils.getOemOrderInsteadService().queryAllObjByExample(example);
            if (CollectionUtils.isEmpty(list)) {
                return null;
            }
            OemOrderInstead instead = new OemOrderInstead();
            instead.setWriteOffFlag(OemWriteOffEnum.SAP_WRITE_OFF.getValue());
            instead.setWriteOffDate(voucher.getVoucherTime());
            // One update by the same example marks all matching receipts at once, before their
            // order line ids are collected.
            OemContextUtils.getOemOrderInsteadService().modifybyExample(instead, example);
            for (OemOrderInstead item : list) {
                if (StringUtils.isNotBlank(item.getOrderItemId())) {
                    writeOffOrderItemIds.add(item.getOrderItemId());
                }
            }
            return list.get(0).getOrderItemId();
        }
        return null;

    }
}
