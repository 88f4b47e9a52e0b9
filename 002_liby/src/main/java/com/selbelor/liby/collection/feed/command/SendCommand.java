/*
 * Submits a batch of feed records. execute reloads each record by id and checks all of them before
 * any write. It moves each quantity into the submitted counter of its order line's extension
 * record. It then sets every record to submitted and uncollected, with an empty fail reason and
 * the current send date, in one update. Finally, it invokes ModifyOemOrderItemCanDeliveryCmd with
 * their order item ids.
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

public class SendCommand extends AbstractCommand{
	
	private List<OemFeed> oemFeeds;

	public SendCommand(List<OemFeed> oemFeeds) {
		this.oemFeeds = oemFeeds;
	}
	public Object execute(ICommandInvoker context) {
		List<OemFeed> feeds = loadFeeds(oemFeeds);
		vaidStatus(feeds);
		saveSubmitQuantity(feeds);
		OemFeedExample example = new OemFeedExample();
		OemFeed instead = new OemFeed();
		instead.setSendStatus(OemSendStatusEnum.SUBMITTED.getValue());
		instead.setConfirmStatus(OemConfirmStatusEnum.UNCOLLECTED.getValue());
		// Clears any reason left by an earlier failed collection.
		instead.setConfirmFailReason("");
		instead.setSendDate(new Date());
		
		List<String> ids = feeds.stream().map(o1->o1.getId()).collect(Collectors.toList());
		example.createCriteria().andIdIn(ids);
		OemContextUtils.getOemFeedService().modifybyExample(instead, example);
		
		List<String> itemIds = feeds.stream().map(o1 -> o1.getOrderItemId()).collect(Collectors.toList());
		ModifyOemOrderItemCanDeliveryCmd cmd = new ModifyOemOrderItemCanDeliveryCmd(itemIds);
		context.invoke(cmd);
		return null;
	}
	
	/**
	 * A missing record throws before any counter or status changes.
	 */
	private List<OemFeed> loadFeeds(List<OemFeed> oemFeeds) {
		return oemFeeds.stream().map(o -> {
			OemFeed feed = OemContextUtils.getOemFeedService().queryObjById(o.getId());
			if(feed == null) {
				throw new CommonException("发送失败；代收记录不存在");
			}
			return feed;
		}).collect(Collectors.toList());
	}
	
	/**
	 * A record is refused when its send status is already submitted, when it is collected, or when
	 * its write-off flag is not UN_WRITE_OFF; the first failure throws with its voucher number.
	 */
	private void vaidStatus(List<OemFeed> oemFeeds) {
		oemFeeds.stream().forEach(o->{
			  if(OemSendStatusEnum.SUBMITTED.getValue() == o.getSendStatus()) {
				throw new CommonException("发送失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已发送");
			  }
			  if(OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus()) {
				  throw new CommonException("发送失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已确认");
			  }
			  if(!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteOffFlag())) {
				  throw new CommonException("发送失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已冲销");
			  }
   		});
	}

	/**
	 * First removes the quantity from the counter the current status placed it in: unsubmitted for
	 * either unsubmitted send status, returned for return-back, and submitted for collect-fail. It
	 * then adds the quantity to submitted. Unsubmitted 30 gives unsubmitted -30 and submitted +30;
	 * collect-fail 30 gives submitted -30 then +30, a net zero.
	 */
	private void saveSubmitQuantity(List<OemFeed> oemFeeds) {
		oemFeeds.stream().forEach(o->{
			if(OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue() == o.getSendStatus() ||
					OemSendStatusEnum.UNSUBMITTED.getValue() == o.getSendStatus()) {
				OemContextUtils.getOemFeedOrderItemExtService()
						.addUnsubmittedQuantity(o.getOrderItemId(), (BigDecimal.ZERO.subtract(o.getReceivedQuantity())));
			}else
			if(OemConfirmStatusEnum.RETURN_BACK.getValue() == o.getConfirmStatus()) {
				OemContextUtils.getOemFeedOrderItemExtService()
						.addReturnQuantity(o.getOrderItemId(), (BigDecimal.ZERO.subtract(o.getReceivedQuantity())));
			}else
			if(OemConfirmStatusEnum.COLLECTED_FAIL.getValue() == o.getConfirmStatus()) {
				OemContextUtils.getOemFeedOrderItemExtService()
						.addSubmittedQuantity(o.getOrderItemId(), (BigDecimal.ZERO.subtract(o.getReceivedQuantity())));
			}
			// Runs for every record, including one that matched none of the branches above.
			OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(o.getOrderItemId(), o.getReceivedQuantity());
			
   		});
	}
}
