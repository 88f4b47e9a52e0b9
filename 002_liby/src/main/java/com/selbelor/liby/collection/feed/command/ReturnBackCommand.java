/*
 * Rejects a batch of submitted feed records. execute reloads each record by id and checks all of
 * them before changing anything, so one bad record stops the whole batch. It then moves each
 * quantity from the submitted counter to the returned counter and marks every record as returned
 * back, with the current date, in one update. Finally, it invokes ModifyOemOrderItemCanDeliveryCmd
 * with the records' order item ids.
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

public class ReturnBackCommand extends AbstractCommand {
	
	/**
	 * Only the ids of these objects are used; every other field is reloaded from storage.
	 */
	private List<OemFeed> oemFeeds;
	
	public ReturnBackCommand(List<OemFeed> oemFeeds) {
		this.oemFeeds = oemFeeds;
	}

	public Object execute(ICommandInvoker context) {
		List<OemFeed> feeds = loadFeeds(oemFeeds);
		vaidStatus(feeds);
		saveReturnBackQuantity(feeds);
		List<String> ids = feeds.stream().map(o1->o1.getId()).collect(Collectors.toList());
		OemFeed instead = new OemFeed();
		instead.setConfirmStatus(OemConfirmStatusEnum.RETURN_BACK.getValue());
		instead.setReturnDate(new Date());
		OemFeedExample example = new OemFeedExample();
		example.createCriteria().andIdIn(ids);
		OemContextUtils.getOemFeedService().modifybyExample(instead, example);
		
		
		// When several feeds share an order line, its id appears more than once; the list is
		// passed on as is.
		List<String> itemIds = feeds.stream().map(o1 -> o1.getOrderItemId()).collect(Collectors.toList());
		ModifyOemOrderItemCanDeliveryCmd cmd = new ModifyOemOrderItemCanDeliveryCmd(itemIds);
		context.invoke(cmd);
		return null;
	}
	/**
	 * Any id with no stored record throws, aborting the batch before any write.
	 */
	private List<OemFeed> loadFeeds(List<OemFeed> oemFeeds) {
		return oemFeeds.stream().map(o -> {
			OemFeed feed = OemContextUtils.getOemFeedService().queryObjById(o.getId());
			if(feed == null) {
				throw new CommonException("拒收失败；代收记录不存在");
			}
			return feed;
		}).collect(Collectors.toList());
	}
	/**
	 * To pass, a record must not be returned back or collected, must not have an unsubmitted or
	 * unsubmitted-modify send status, and must carry the UN_WRITE_OFF flag; the first failure
	 * throws with that record's voucher.
	 */
	private void vaidStatus(List<OemFeed> oemFeeds) {
		oemFeeds.stream().forEach(o->{
			if(OemConfirmStatusEnum.RETURN_BACK.getValue() == o.getConfirmStatus()) {
				throw new CommonException("拒收失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已拒收");
			}
			if(OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus()) {
				throw new CommonException("拒收失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已确认");
			}
			if(OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue() == o.getSendStatus() ||
					OemSendStatusEnum.UNSUBMITTED.getValue() == o.getSendStatus()) {
				throw new CommonException("拒收失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；未提交");
			}
			if(!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteOffFlag())) {
				throw new CommonException("拒收失败；代收凭证号："+o.getInsteadReceiptVoucher()+"；已冲销");
			}
   		});
		
	}
	/**
	 * For a quantity of 50, submitted goes -50 and returned goes +50 on that order line; the other
	 * counters are untouched.
	 */
	private void saveReturnBackQuantity(List<OemFeed> oemFeeds) {
		oemFeeds.stream().forEach(o->{
			OemContextUtils.getOemFeedOrderItemExtService()
					.addSubmittedQuantity(o.getOrderItemId(), (BigDecimal.ZERO.subtract(o.getReceivedQuantity())));
			OemContextUtils.getOemFeedOrderItemExtService().
				addReturnQuantity(o.getOrderItemId(), o.getReceivedQuantity());
   		});
	}
}
