/*
 * Records goods received on a purchase order line on the supplier's behalf, with one feed record
 * per batch. execute sums the batch quantities and checks the order line against that total
 * through OemOrderItemUtils. It copies supplier, unit, location and delivery date from the
 * returned order line, validates the required fields, then builds and saves the per-batch records.
 * Last, it adds the total to the unsubmitted quantity in the order line's extension record. New
 * records start unsubmitted, uncollected and not written off.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExt;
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

import org.springframework.beans.BeanUtils;

/**
 * The result is the list of records that were saved, one per batch.
 */
public class CreateFeedInsteadCommand extends AbstractCommand<List<OemFeed>>{
	
	/**
	 * Acts as a template: init overwrites its id, batch and voucher fields for each batch, so
	 * after execute it holds the last batch's values.
	 */
	private OemFeed oemFeed;
	
	public CreateFeedInsteadCommand(OemFeed oemFeed) {
		this.oemFeed = oemFeed;
	}

	public List<OemFeed> execute(ICommandInvoker context) {
		// Total over all batches, e.g. batches of 30 and 20 give 50; the order line is checked
		// against this total, not each batch. An empty batch list makes get() throw before
		// vaidRequire runs.
		BigDecimal deliveryQuantity = oemFeed.getBatchNumberList().stream()
				.map(b -> b.getReceivedQuantity()).reduce((x, y) -> x.add(y)).get();
		PurchaseOrderItem purchaseOrderItem = OemOrderItemUtils.vaidOrderstatus(oemFeed.getOrderNo(), 
				oemFeed.getOrderItemId(), deliveryQuantity);
		
		// Must run before init so the order line values are on the template before it is copied
		// per batch.
		initOther(oemFeed, purchaseOrderItem);
		vaidRequire(oemFeed);
		List<OemFeed> lists  = init(oemFeed);
		// All batch rows are saved in one call before the extension counters change.
		OemContextUtils.getOemFeedService().addAll(lists);
		addOemOrderItemExt(oemFeed);
		return lists;
	}
	
	/**
	 * 如果详单没有数据  添加一条数据
	 * 如果有数据 累加 收货数据
	 * @param o
	 */
	private void addOemOrderItemExt(OemFeed o){
		// Recomputes the same total as execute, reading the field rather than o; both are the same
		// object here.
		BigDecimal deliveryQuantity = oemFeed.getBatchNumberList().stream()
				.map(b -> b.getReceivedQuantity()).reduce((x, y) -> x.add(y)).get();
		OemFeedOrderItemExt oemOrderItemExt = OemContextUtils.getOemFeedOrderItemExtService()
				.queryByItemId(o.getOrderItemId());
		if(oemOrderItemExt!=null){
			// An existing record only has the total added to its unsubmitted quantity; its other
			// counters stay as they are.
			OemContextUtils.getOemFeedOrderItemExtService().addUnsubmittedQuantity(o.getOrderItemId(), deliveryQuantity);
		}else{
			// First feed for this order line: unsubmitted starts at the total and the other four
			// counters start at zero.
			OemFeedOrderItemExt ext = new OemFeedOrderItemExt();
			
			ext.setOrderId(o.getOrderId());
			ext.setOrderNo(o.getOrderNo());
			ext.setOrderItemId(o.getOrderItemId());
			ext.setOrderItemNo(o.getOrderItemNo());
			
			ext.setUnsubmittedQuantity(deliveryQuantity);
			ext.setSubmittedQuantity(BigDecimal.ZERO);
			ext.setWriteOffQuantity(BigDecimal.ZERO);
			ext.setReturnBackQuantity(BigDecimal.ZERO);
			ext.setReceivedQuantity(BigDecimal.ZERO);
			OemContextUtils.getOemFeedOrderItemExtService().addObj(ext);
		}
	}
	
	/**
	 * Overwrites any supplier, quantity, unit, location and delivery values the caller sent with
	 * those of the validated order line.
	 */
	private void initOther(OemFeed oemFeed, PurchaseOrderItem purchaseOrderItem){
		oemFeed.setSupCompanySapId(purchaseOrderItem.getSupCompanyId());
		oemFeed.setSupCompanySapCode(purchaseOrderItem.getSupCompanySapCode());
		oemFeed.setSupCompanyName(purchaseOrderItem.getSupCompanyName());
		
		oemFeed.setQuantity(purchaseOrderItem.getQuantity());
		oemFeed.setOrderUnit(purchaseOrderItem.getOrderUnit());
		oemFeed.setWarehouseLocation(purchaseOrderItem.getWarehouseLocation());
		
		oemFeed.setDeliveredDate(purchaseOrderItem.getDeliveredDate());
	}
	
	/**
	 * Each Assert throws with its message at the first failed check, so later checks do not run.
	 */
	private void vaidRequire(OemFeed oemFeed) {
		Assert.isNotBlank(oemFeed.getDeliveryOrderNo(), "送货单号不能为空");
		Assert.isNotEmpty(oemFeed.getBatchNumberList(), "批次号和收货数量不能为空");
		oemFeed.getBatchNumberList().stream().forEach(batchNumberList -> {
			Assert.isNotBlank(batchNumberList.getBatchNumber(), "批次号不能为空");
			// A null quantity makes toString() throw a NullPointerException instead of reaching
			// this message.
			Assert.isNotBlank(batchNumberList.getReceivedQuantity().toString(), "收货数量不能为空");
		});
		Assert.isNotBlank(oemFeed.getFileId(), "附件不能为空");
		Assert.isNotBlank(oemFeed.getOrderNo(), "采购订单号不能为空");
		Assert.isNotBlank(oemFeed.getOrderItemNo(), "采购订单行号不能为空");
		Assert.isNotBlank(oemFeed.getOrderItemId(), "采购订单行ID不能为空");
	}
	
	private List<OemFeed> init(OemFeed oemFeed){
		// A date given by the caller is kept; otherwise the current time is used.
		if(oemFeed.getInsteadReceiptDate() == null) {
			oemFeed.setInsteadReceiptDate(new Date());
		}
		// Every batch row gets item number 1.
		this.oemFeed.setReceiptVoucherIitemNo("1");
		
		this.oemFeed.setSendStatus(OemSendStatusEnum.UNSUBMITTED.getValue());
		this.oemFeed.setConfirmStatus(OemConfirmStatusEnum.UNCOLLECTED.getValue());
		this.oemFeed.setWriteOffFlag(OemWriteOffEnum.UN_WRITE_OFF.getValue());
		this.oemFeed.setCreateUserId(getSupUser().getId());
		this.oemFeed.setCreateUserName(getSupUser().getNickName());
		this.oemFeed.setCreateTime(new Date());
		// The order is looked up by number within the current project, and only its order type is
		// copied.
		PurchaseOrder purOrder = OemContextUtils.getPurchaseOrderService()
				.queryByOrderNo(ProjectUtils.getProjectId(), this.oemFeed.getOrderNo());
		this.oemFeed.setOrderType(purOrder.getOrderType());
		// For each batch, a new UUID, the batch values and a new voucher for the factory are
		// written onto the shared template, which is then copied into a fresh OemFeed. Two batches
		// give two records with different ids and vouchers but the same order fields.
		List<OemFeed> lists = oemFeed.getBatchNumberList().stream().map(batchNumberList -> {
			this.oemFeed.setId(UUIDGenerator.generateUUID());
			this.oemFeed.setBatchNumber(batchNumberList.getBatchNumber());
			this.oemFeed.setReceivedQuantity(batchNumberList.getReceivedQuantity());
			this.oemFeed.setInsteadReceiptVoucher(GetVoucherNoUtil.getFeedVoucher(this.oemFeed.getFactory()));

			OemFeed instead = new OemFeed();
			BeanUtils.copyProperties(this.oemFeed, instead);
			return instead;
		}).collect(Collectors.toList());
		return lists;
	}
}
