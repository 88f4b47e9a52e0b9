/*
 * Edits one feed record that has not been sent or written off, moving its quantity between the
 * extension counters. execute loads the stored copy and rejects it if it is written off or already
 * sent. It validates the fields, takes the stored quantity back out of whichever counter its
 * status placed it in, and checks the order line against the new quantity. It then saves the
 * record as unsubmitted-modify and adds the new quantity to unsubmitted. Example: a stored
 * unsubmitted 50 edited to 40 gives unsubmitted -50 then +40, a net -10.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSendStatusEnum;

import java.math.BigDecimal;

public class ModifyFeedInsteadCommand extends AbstractCommand {
	
	private OemFeed oemFeed;
	
	public ModifyFeedInsteadCommand(OemFeed oemFeed) {
		this.oemFeed = oemFeed;
	}

	public Object execute(ICommandInvoker context) {
		OemFeed stored = OemContextUtils.getOemFeedService().queryObjById(oemFeed.getId());
		if(stored == null) {
			throw new CommonException("修改失败；代收记录不存在");
		}
		vaidStatus(stored);
		vaidRequire(oemFeed);
		vaidOrderStatus(oemFeed);
		// The stored write-off flag and confirm status replace whatever the caller sent, so an
		// edit cannot change them.
		oemFeed.setWriteOffFlag(stored.getWriteOffFlag());
		oemFeed.setConfirmStatus(stored.getConfirmStatus());
		oemFeed.setSendStatus(OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue());
		OemContextUtils.getOemFeedService().modifyObj(oemFeed);
		// The new quantity always goes to the unsubmitted counter, whatever counter held the old
		// one, to match the send status set above.
		OemContextUtils.getOemFeedOrderItemExtService().addUnsubmittedQuantity(oemFeed.getOrderItemId(), oemFeed.getReceivedQuantity());
		return null;
	}
	private void vaidOrderStatus(OemFeed oemFeed) {
		// Reads the record again by id; this is the stored copy, not the caller's edited values.
		OemFeed feed = OemContextUtils.getOemFeedService().queryObjById(oemFeed.getId());
		// Only the first matching branch runs, so an unsubmitted send status wins over any confirm
		// status. If no branch matches, no counter is reduced.
		if(OemSendStatusEnum.UNSUBMITTED.getValue()==feed.getSendStatus() || 
				OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue() == feed.getSendStatus()) {
			OemContextUtils.getOemFeedOrderItemExtService()
					.addUnsubmittedQuantity(feed.getOrderItemId(), 
							(BigDecimal.ZERO.subtract(feed.getReceivedQuantity())));
		}else
			if(OemConfirmStatusEnum.RETURN_BACK.getValue() == feed.getConfirmStatus()) {
			OemContextUtils.getOemFeedOrderItemExtService()
					.addReturnQuantity(feed.getOrderItemId(), 
							(BigDecimal.ZERO.subtract(feed.getReceivedQuantity())));
		}else
			if(OemConfirmStatusEnum.COLLECTED_FAIL.getValue() == feed.getConfirmStatus()) {
			OemContextUtils.getOemFeedOrderItemExtService()
					.addSubmittedQuantity(feed.getOrderItemId(), 
							(BigDecimal.ZERO.subtract(feed.getReceivedQuantity())));
		}
		// Checks the order line against the new quantity alone, after the old quantity has been
		// taken out of the counters above.
		OemOrderItemUtils.vaidOrderstatus(this.oemFeed.getOrderNo(),
					this.oemFeed.getOrderItemId(), oemFeed.getReceivedQuantity());
	}
	private void vaidRequire(OemFeed oemFeed) {
		Assert.isNotBlank(oemFeed.getDeliveryOrderNo(), "送货单号不能为空");
		Assert.isNotBlank(oemFeed.getBatchNumber(), "批次号不能为空");
		// A null quantity is mapped to null so the assert's own message is raised rather than a
		// NullPointerException.
		Assert.isNotBlank(oemFeed.getReceivedQuantity() == null ? null : oemFeed.getReceivedQuantity().toString(), "收货数量不能为空");
		Assert.isNotBlank(oemFeed.getFileId(), "附件不能为空");
		Assert.isNotBlank(oemFeed.getOrderNo(), "采购订单号不能为空");
		Assert.isNotBlank(oemFeed.getOrderItemNo(), "采购订单行号不能为空");
		Assert.isNotBlank(oemFeed.getOrderItemId(), "采购订单行ID不能为空");
	}
	/**
	 * A record that was sent (send status equal to Constant.YES_INT) can still be edited while it
	 * is returned back or its collection failed.
	 */
	private void vaidStatus(OemFeed o) {
		if("Y".equals(o.getWriteOffFlag())) {
			throw new CommonException("修改失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已冲销");
		}
		if((OemConfirmStatusEnum.RETURN_BACK.getValue() != o.getConfirmStatus())&&
			(OemConfirmStatusEnum.COLLECTED_FAIL.getValue() != o.getConfirmStatus())&&
				Constant.YES_INT.equals(o.getSendStatus())) {
			throw new CommonException("修改失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已发送");
		}
	}
}
