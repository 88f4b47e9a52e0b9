/*
 * Applies SAP write-offs found in a time window to feed records, then refreshes received
 * quantities on the affected purchase order lines. execute fetches the vouchers for the window
 * from OemOrderItemUtils. For each voucher that has a material voucher number, it marks the
 * matching feeds as written off and collects their order item ids. It then loads those order items
 * and passes them to UpdateReceiveQuantityCommand through the same invoker. It returns null.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.purchase.command.order.UpdateReceiveQuantityCommand;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedExample;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class FeedWriteOffByAspCommand extends AbstractCommand{
	
	/**
	 * Both bounds are passed unchanged to getSapWriteOffVoucherNos.
	 */
	private Date startTime;
	private Date endTime;
	
	public FeedWriteOffByAspCommand(Date startTime, Date endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public Object execute(ICommandInvoker context) {
		List<PurVoucher> purVouchers = OemOrderItemUtils.getSapWriteOffVoucherNos(startTime, endTime);
		List<String> orderItemIds = new ArrayList<>();
		for (PurVoucher purVoucher : purVouchers) {
			// Vouchers without a material voucher number give no item ids. The same item id may
			// appear more than once; the list only feeds an IN filter.
			orderItemIds.addAll(writeOffFeed(purVoucher));
		}
		// When no voucher yields an item id, no query runs and no command is invoked.
		if(CollectionUtils.isNotEmpty(orderItemIds)) {
			PurchaseOrderItemExample example = new PurchaseOrderItemExample();
			example.createCriteria().andIdIn(orderItemIds);
			List<PurchaseOrderItem> lists = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(example);
			// Runs as a nested command through the invoker given to execute.
			UpdateReceiveQuantityCommand command = new UpdateReceiveQuantityCommand(lists);
			context.invoke(command);
		}
		return null;
	}
	
	private List<String> writeOffFeed(PurVoucher purVoucher) {
		List<String> orderItemIds = new ArrayList<>();
		// A blank material voucher number returns an empty list and writes nothing off.
		if(StringUtils.isNotBlank(purVoucher.getMaterialVoucherNo())) {
			// The write-off flag value, the material voucher number and the voucher time are all
			// handed to writeOffBySap.
			OemContextUtils.getOemFeedService().writeOffBySap(OemWriteOffEnum.SAP_WRITE_OFF.getValue(), 
					purVoucher.getMaterialVoucherNo(), purVoucher.getVoucherTime());
			// The feeds are found by the SAP receipt voucher they were posted under.
			OemFeedExample example = new OemFeedExample();
			example.createCriteria().andSapReceiptVoucherEqualTo(purVoucher.getMaterialVoucherNo());
			List<OemFeed> feeds = OemContextUtils.getOemFeedService().queryAllObjByExample(example);
			// Blank item ids are dropped so only real ids reach the IN filter.
			feeds.stream().map(OemFeed::getOrderItemId).filter(StringUtils::isNotBlank).forEach(orderItemIds::add);
		}
		return orderItemIds;
	}
}
