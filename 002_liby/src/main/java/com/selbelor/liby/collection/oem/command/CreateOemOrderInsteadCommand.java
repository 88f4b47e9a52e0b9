/*
 * Records an OEM substitute receipt against a purchase order line. execute checks the order line
 * through OemOrderItemUtils and copies supplier, quantity, unit, location and delivery date from
 * the order line it returns. It then fills defaults and a voucher number, validates required
 * fields, derives the SAP batch number and saves the row. Last, it saves the receipt's batch
 * detail lines and raises the order line's unsubmitted quantity in the feed extension table. The
 * order matters: the batch lines copy the id, voucher number and warehouse location that init
 * assigns, and the batch number reads the type, group and dates already on the object.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.collection.batchRule.BatchRuleUtils;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExt;
import com.selbelor.liby.collection.oem.command.batch.CreateBatchCommand;
import com.selbelor.liby.collection.oem.command.batch.GetBomByOrderItemIdCommand;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.util.GetVoucherNoUtil;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSendStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

public class CreateOemOrderInsteadCommand extends AbstractCommand<OemOrderInstead> {

    /**
     * The receipt being created; execute fills this instance in place and returns it.
     */
    private OemOrderInstead oemOrderInstead;

    public CreateOemOrderInsteadCommand(OemOrderInstead oemOrderInstead) {
        this.oemOrderInstead = oemOrderInstead;
    }

    @Override
    public OemOrderInstead execute(ICommandInvoker context) {
        // The purchase order line returned here is the source that init copies supplier and line
        // data from.
        PurchaseOrderItem purchaseOrderItem = OemOrderItemUtils.vaidOrderstatus(oemOrderInstead.getOrderNo(),
                oemOrderInstead.getOrderItemId(), oemOrderInstead.getReceivedQuantity());
        init(oemOrderInstead, purchaseOrderItem);
        vaidRequire(oemOrderInstead);
        // Runs after init and vaidRequire because the batch number is built from order type,
        // purchase group, factory, receipt date and pre-rework date.
        initSapBatch(oemOrderInstead);
        // The receipt is stored before its batch lines, which carry its generated id and voucher
        // number.
        OemContextUtils.getOemOrderInsteadService().addObj(oemOrderInstead);
        saveBombacth(oemOrderInstead);
        addOemOrderItemExt(oemOrderInstead);
        return oemOrderInstead;
    }

    private void initSapBatch(OemOrderInstead o) {
        String sapBatchNum = BatchRuleUtils.getOemBatch(o.getOrderType(), o.getPurchaseGroup(), o.getFactory(),
                o.getInsteadReceiptDate(), o.getDateBeforeRework());
        o.setBatchNumber(sapBatchNum);
    }

    private void vaidRequire(OemOrderInstead oemOrderInstead) {
        Assert.isNotBlank(oemOrderInstead.getReceivedQuantity().toString(), "收货数量不能为空");
        Assert.isNotBlank(oemOrderInstead.getOrderNo(), "采购订单号不能为空");
        Assert.isNotBlank(oemOrderInstead.getOrderItemNo(), "采购订单行号不能为空");
        Assert.isNotBlank(oemOrderInstead.getOrderItemId(), "采购订单行ID不能为空");
        // Only order types C310 and Z310 need a purchase group, and within those only groups 011
        // and 013 also need the pre-rework production date; e.g. type Z310 with group 013 and no
        // date fails, while Z310 with group 012 passes without one.
        if ("C310".equals(oemOrderInstead.getOrderType()) || "Z310".equals(oemOrderInstead.getOrderType())) {
            Assert.isNotBlank(oemOrderInstead.getPurchaseGroup(), "采购组不能为空");
            if ("011".equals(oemOrderInstead.getPurchaseGroup()) || "013".equals(oemOrderInstead.getPurchaseGroup())) {
                Assert.isNotNull(oemOrderInstead.getDateBeforeRework(), "返工前生产日期不能为空");
            }

        }
    }

    /**
     * 描述：生成OEM接口订单行数据 <br>
     */
    private void addOemOrderItemExt(OemOrderInstead o) {
        OemFeedOrderItemExt oemOrderItemExt = OemContextUtils.getOemFeedOrderItemExtService()
                .queryByItemId(o.getOrderItemId());
        // An existing extension row for the order line only has its unsubmitted quantity raised by
        // this receipt's quantity; otherwise a new row starts with this receipt as unsubmitted and
        // every other counter at zero.
        if (oemOrderItemExt != null) {
            OemContextUtils.getOemFeedOrderItemExtService().addUnsubmittedQuantity(o.getOrderItemId(), o.getReceivedQuantity());
        } else {
            OemFeedOrderItemExt ext = new OemFeedOrderItemExt();
            ext.setOrderId(o.getOrderId());
            ext.setOrderNo(o.getOrderNo());
            ext.setOrderItemId(o.getOrderItemId());
            ext.setOrderItemNo(o.getOrderItemNo());
            ext.setUnsubmittedQuantity(o.getReceivedQuantity());
            ext.setSubmittedQuantity(BigDecimal.ZERO);
            ext.setWriteOffQuantity(BigDecimal.ZERO);
            ext.setReturnBackQuantity(BigDecimal.ZERO);
            ext.setReceivedQuantity(BigDecimal.ZERO);
            OemContextUtils.getOemFeedOrderItemExtService().addObj(ext);
        }
    }

    private void init(OemOrderInstead o, PurchaseOrderItem purchaseOrderItem) {
        o.setSupCompanySapId(purchaseOrderItem.getSupCompanyId());
        o.setSupCompanySapCode(purchaseOrderItem.getSupCompanySapCode());
        o.setSupCompanyName(purchaseOrderItem.getSupCompanyName());
        o.setQuantity(purchaseOrderItem.getQuantity());
        o.setOrderUnit(purchaseOrderItem.getOrderUnit());
        o.setWarehouseLocation(purchaseOrderItem.getWarehouseLocation());
        o.setDeliveredDate(purchaseOrderItem.getDeliveredDate());
        // A new UUID is assigned here, and the batch lines built later are linked to this value.
        o.setId(UUIDGenerator.generateUUID());
        // Each substitute receipt voucher carries a single line, numbered 1, which the batch lines
        // copy as their voucher item number.
        o.setReceiptVoucherIitemNo("1");
        o.setSendStatus(OemSendStatusEnum.UNSUBMITTED.getValue());
        o.setConfirmStatus(OemConfirmStatusEnum.UNCOLLECTED.getValue());
        o.setWriteOffFlag(OemWriteOffEnum.UN_WRITE_OFF.getValue());
        o.setCreateUserId(getSupUser().getId());
        o.setCreateUserName(getSupUser().getNickName());
        o.setCreateTime(new Date());
        // A posting time supplied by the caller is kept; only a missing one defaults to now.
        o.setPostingTime(o.getPostingTime() == null ? new Date() : o.getPostingTime());
        o.setInsteadReceiptVoucher(GetVoucherNoUtil.getOemVoucher(o.getFactory()));
    }

    private void saveBombacth(OemOrderInstead o) {
        // Batch lines sent with the receipt take priority; lines are derived from the order line's
        // BOM only when none are sent.
        List<OemOrderInsteadBatch> batchList = oemOrderInstead.getBatchList();
        CreateBatchCommand command = null;
        if (CollectionUtils.isNotEmpty(batchList)) {
            batchList.stream().map(batch -> {
                batch.setOemInsteadId(o.getId());
                batch.setInsteadVoucherNo(o.getInsteadReceiptVoucher());
                batch.setInsteadVoucherItemNo(o.getReceiptVoucherIitemNo());
                batch.setFactory(o.getFactory());
                batch.setWarehouseLocation(o.getWarehouseLocation());
                return batch;
            }).filter(batch -> !batch.getMaterialCode().startsWith("8")).forEach(batch -> {
                batch.setBatchQuantity(batch.getRequiredQuantity());
            });
            command = new CreateBatchCommand(batchList);
        } else {
            GetBomByOrderItemIdCommand bomCommand = new GetBomByOrderItemIdCommand(o);
            List<PurOrderItemBom> bomList = (List<PurOrderItemBom>) context.invoke(bomCommand);
            if (CollectionUtils.isNotEmpty(bomList)) {
                batchList = buildBatch(bomList, o);
                command = new CreateBatchCommand(batchList, false);
            }
        }
        // Reached with no lines when none were supplied and the BOM query returned nothing;
        // command is still null then, so returning here keeps it from being used.
        if (CollectionUtils.isEmpty(batchList)) {
            return;
        }
        command.copyProperties(this);
        context.invoke(command);

    }

    /**
     * Maps each BOM row to a new batch line: BeanUtils copies the same-named properties, then the
     * line gets its own UUID and the receipt's id, voucher number, line number, factory and
     * location, and both required and batch quantity take the BOM's required quantity.
     */
    private List<OemOrderInsteadBatch> buildBatch(List<PurOrderItemBom> bomList, OemOrderInstead o) {
        List<OemOrderInsteadBatch> batchList = bomList.stream().map(bom -> {
            OemOrderInsteadBatch batch = new OemOrderInsteadBatch();
            BeanUtils.copyProperties(bom, batch);
            batch.setId(UUIDGenerator.generateUUID());
            batch.setOemInsteadId(o.getId());
            batch.setInsteadVoucherNo(o.getInsteadReceiptVoucher());
            batch.setInsteadVoucherItemNo(o.getReceiptVoucherIitemNo());
            batch.setFactory(o.getFactory());
            batch.setWarehouseLocation(o.getWarehouseLocation());
            // GetBomByOrderItemIdCommand has already rescaled the BOM required quantity to this
            // receipt's quantity.
            BigDecimal quiredQuantity = bom.getRequiredQuantity();
            batch.setRequiredQuantity(quiredQuantity);
            batch.setBatchQuantity(quiredQuantity);
            return batch;
        }).collect(Collectors.toList());
        return batchList;
    }
}
