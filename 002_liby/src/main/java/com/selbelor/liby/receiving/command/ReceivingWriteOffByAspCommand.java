/*
 * Copies write-offs made in SAP onto receiving-instead rows. execute fetches the SAP write-off
 * vouchers for the time window and handles them one at a time. For each voucher, every receiving
 * row carrying that SAP voucher number is marked SAP_WRITE_OFF and dated with the voucher time.
 * The linked delivery-instead rows are then set back to UNRECEIVE.
 */
package com.selbelor.liby.receiving.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInsteadExample;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemReceivingStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 按SAP冲销凭证同步代收货冲销状态
 *
 */
public class ReceivingWriteOffByAspCommand extends AbstractCommand{

	/**
	 * Window handed to getSapWriteOffVoucherNos; both ends are passed through unchanged.
	 */
	private Date startTime;
	private Date endTime;
	
	public ReceivingWriteOffByAspCommand(Date startTime, Date endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}
	
	@Override
	public Object execute(ICommandInvoker context) {
		
		List<PurVoucher> purVouchers = OemOrderItemUtils.getSapWriteOffVoucherNos(startTime,endTime);
		
		for(PurVoucher voucher: purVouchers) {
			writeOffFeed(voucher);
		}
		
		return null;
	}

	private void writeOffFeed(PurVoucher voucher) {
		
		// A voucher without a material voucher number cannot match any receiving row, so it is
		// skipped.
		if(StringUtils.isBlank(voucher.getMaterialVoucherNo())) {
			return;
		}
		
		OemReceivingInsteadExample example = new OemReceivingInsteadExample();
		example.createCriteria().andReceivingSapVoucherNoEqualTo(voucher.getMaterialVoucherNo());
		// Matching rows are read before the update so their delivery ids are known afterwards; no
		// match means there is nothing to write off.
		List<OemReceivingInstead> list = OemContextUtils.getOemReceivingInsteadService().queryAllObjByExample(example);
		if(CollectionUtils.isEmpty(list)) {
			return;
		}
		OemReceivingInstead instead = new OemReceivingInstead();
		instead.setWriteoffFlag(OemWriteOffEnum.SAP_WRITE_OFF.getValue());
		instead.setWriteoffDate(voucher.getVoucherTime());
		OemContextUtils.getOemReceivingInsteadService().modifybyExample(instead, example);
		
		updateReceivingStatusByDeliveryInsteadId(list);
	}
	
	private void updateReceivingStatusByDeliveryInsteadId(List<OemReceivingInstead> insteads) {
		// distinct drops repeated delivery ids when several receiving rows point at the same
		// delivery row.
		List<String> deliveryInsteadIds = insteads.stream().map(i->i.getDeliveryVoucherId()).distinct().collect(Collectors.toList());
		OemContextUtils.getOemDeliveryInsteadService().modifyReceivingStatusbyids(OemReceivingStatusEnum.UNRECEIVE.getValue(), deliveryInsteadIds);
	}

}
