/*
 * Edits an existing OEM substitute receipt and keeps the order line's feed-extension counters in
 * step. execute rejects edits when the stored row is written off or already submitted, and checks
 * required fields. It then takes the stored received quantity back out of whichever counter the
 * stored status placed it in and rechecks the order line with the new quantity. If the quantity
 * changed, it rescales the stored batch lines. Finally it marks the receipt modified-unsubmitted
 * with a fresh batch number, saves it and adds the new quantity to the unsubmitted counter; the
 * reversal reads the stored row before modifyObj overwrites it.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.collection.batchRule.BatchRuleUtils;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSendStatusEnum;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ModifyOemOrderInsteadCommand extends AbstractCommand {

    private OemOrderInstead oemOrderInstead;

    public ModifyOemOrderInsteadCommand(OemOrderInstead oemOrderInstead) {
        this.oemOrderInstead = oemOrderInstead;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        // Checks the flags on the stored row, not on the incoming object.
        vaidStatus(OemContextUtils.getOemOrderInsteadService().queryObjById(oemOrderInstead.getId()));
        vaidRequire(oemOrderInstead);
        vaidOrderStatus(oemOrderInstead);
        init(oemOrderInstead);
        OemContextUtils.getOemOrderInsteadService().modifyObj(oemOrderInstead);
        // The stored quantity was already taken out in vaidOrderStatus, and init has just set the
        // status to modified-unsubmitted, so the new quantity goes to the unsubmitted counter;
        // e.g. stored 4 as unsubmitted and new 6 gives minus 4 then plus 6, a net rise of 2.
        OemContextUtils.getOemFeedOrderItemExtService().addUnsubmittedQuantity(oemOrderInstead.getOrderItemId(), oemOrderInstead.getReceivedQuantity());
        return null;
    }

    private void vaidOrderStatus(OemOrderInstead o) {

        OemOrderInstead instead = OemContextUtils.getOemOrderInsteadService().queryObjById(o.getId());

        // The counter the old quantity leaves depends on the stored status: an unsubmitted or
        // modified-unsubmitted send status lowers the unsubmitted quantity, otherwise a returned
        // confirm status lowers the return quantity, otherwise a failed collection lowers the
        // submitted quantity; any other status changes no counter.
        if (OemSendStatusEnum.UNSUBMITTED.getValue() == instead.getSendStatus() ||
                OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue() == instead.getSendStatus()) {
            OemContextUtils.getOemFeedOrderItemExtService().addUnsubmittedQuantity(o.getOrderItemId(),
                    BigDecimal.ZERO.subtract(instead.getReceivedQuantity()));
        } else if (OemConfirmStatusEnum.RETURN_BACK.getValue() == instead.getConfirmStatus()) {
            OemContextUtils.getOemFeedOrderItemExtService().addReturnQuantity(o.getOrderItemId(),
                    BigDecimal.ZERO.subtract(instead.getReceivedQuantity()));
        } else if (OemConfirmStatusEnum.COLLECTED_FAIL.getValue() == instead.getConfirmStatus()) {
            OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(o.getOrderItemId(),
                    BigDecimal.ZERO.subtract(instead.getReceivedQuantity()));
        }

        OemOrderItemUtils.vaidOrderstatus(o.getOrderNo(), o.getOrderItemId(), o.getReceivedQuantity());

        // 改收货数量时，更新批号明细
        vaidReceivedQuantity(o.getReceivedQuantity(), instead);
    }

    /**
     * Only when the quantity changes, each stored batch line's required quantity is scaled by new
     * over old, its batch number is cleared and its batch quantity set to the same value. The
     * ratio required/old is rounded half-down to three decimals before multiplying: required 10,
     * old 4, new 6 gives 2.500 × 6 = 15.000; required 10, old 3, new 6 gives 3.333 × 6 = 19.998.
     */
    private void vaidReceivedQuantity(BigDecimal NewreceivedQuantity, OemOrderInstead instead) {
        if (NewreceivedQuantity.compareTo(instead.getReceivedQuantity()) != 0) {
            List<OemOrderInsteadBatch> bomList = OemContextUtils.getOemOrderInsteadBatchService().queryAllObjByInsteadId(instead.getId());
            if (CollectionUtils.isEmpty(bomList)) {
                return;
            }
            bomList.stream().forEach(bom -> {
                BigDecimal quantity = bom.getRequiredQuantity().divide(instead.getReceivedQuantity(), 3, BigDecimal.ROUND_HALF_DOWN).
                        multiply(NewreceivedQuantity);
                bom.setRequiredQuantity(quantity);
                bom.setBatchNumber("");
                bom.setBatchQuantity(quantity);
                OemContextUtils.getOemOrderInsteadBatchService().modifyObj(bom);

            });

        }
    }

    private void vaidRequire(OemOrderInstead oemOrderInstead) {
        // The same required-field rules as on create; the null check lets a missing quantity reach
        // the assert message.
        Assert.isNotBlank(oemOrderInstead.getReceivedQuantity() == null ? null : oemOrderInstead.getReceivedQuantity().toString(), "收货数量不能为空");
        Assert.isNotBlank(oemOrderInstead.getOrderNo(), "采购订单号不能为空");
        Assert.isNotBlank(oemOrderInstead.getOrderItemNo(), "采购订单行号不能为空");
        Assert.isNotBlank(oemOrderInstead.getOrderItemId(), "采购订单行ID不能为空");
        if ("C310".equals(oemOrderInstead.getOrderType()) || "Z310".equals(oemOrderInstead.getOrderType())) {
            Assert.isNotBlank(oemOrderInstead.getPurchaseGroup(), "采购组不能为空");
            if ("011".equals(oemOrderInstead.getPurchaseGroup()) || "013".equals(oemOrderInstead.getPurchaseGroup())) {
                Assert.isNotNull(oemOrderInstead.getDateBeforeRework(), "返工前生产日期不能为空");
            }
        }
    }


    /**
     * Every edit puts the receipt back to modified-unsubmitted and recomputes the batch number
     * from the possibly edited type, group, factory and dates.
     */
    private void init(OemOrderInstead o) {
        o.setSendStatus(OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue());
        String sapBatchNum = BatchRuleUtils.getOemBatch(o.getOrderType(), o.getPurchaseGroup(), o.getFactory(),
                o.getInsteadReceiptDate(), o.getDateBeforeRework());
        o.setBatchNumber(sapBatchNum);

    }

    /**
     * Rejects a write-off flag of Y, and a send status equal to Constant.YES_INT unless the
     * confirm status is returned or collection failed, so only those two states let a submitted
     * receipt be edited.
     */
    private void vaidStatus(OemOrderInstead o) {
        if ("Y".equals(o.getWriteOffFlag())) {
            throw new CommonException("不允许修改；" + o.getInsteadReceiptVoucher() + "凭证"
                    + o.getReceiptVoucherIitemNo() + "行已冲销");
        }if (OemConfirmStatusEnum.RETURN_BACK.getValue() != o.getConfirmStatus() &&
                OemConfirmStatusEnum.COLLECTED_FAIL.getValue() != o.getConfirmStatus()
                && Constant.YES_INT.equals(o.getSendStatus())) {
            throw new CommonException("不允许修改；" + o.getInsteadReceiptVoucher()
                    + "凭证" + o.getReceiptVoucherIitemNo() + "行已提交");

        }
    }

}
