/*
 * Writes off a list of receipt-voucher rows. Each row is reloaded by id and must not be confirmed,
 * already written off, or sent but still unconfirmed. All rows are checked before any write. For
 * each row, the received quantity is taken back from whichever item total its current state counts
 * it in and added to the item's written-off total. The rows are then flagged SRM_WRITE_OFF with
 * the current date in one update by id, and ModifyOemOrderItemCanDeliveryCmd runs last for the
 * linked item ids.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.collection.command.ModifyOemOrderItemCanDeliveryCmd;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSendStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 
 * 功能描述： 冲销  
 *
 *
 */
public class WriteOffCommand extends AbstractCommand {
	
	/**
	 * Only each element's id is read. execute overwrites the field with the reloaded rows.
	 */
	private List<OemOrderInstead> oemOrderInsteads;
	
	public WriteOffCommand(List<OemOrderInstead> oemOrderInsteads) {
		this.oemOrderInsteads = oemOrderInsteads;
	}

	@Override
	public Object execute(ICommandInvoker context) {
		//按id重新读取代收凭证行，校验与冲销都以库中数据为准
		oemOrderInsteads = oemOrderInsteads.stream().map(o -> OemContextUtils.getOemOrderInsteadService().queryObjById(o.getId())).collect(Collectors.toList());
		//校验状态
		vaidStatus(oemOrderInsteads);
		
		//回写单据录入数量
		saveWriteOffQuantity(oemOrderInsteads);
		
		//代收凭证行更新为已冲销
		List<String> ids = oemOrderInsteads.stream().map(o -> o.getId()).collect(Collectors.toList());
		// Sets only the write-off flag and date. The rows are matched by the id list built above.
		OemOrderInstead instead = new OemOrderInstead();
		instead.setWriteOffFlag(OemWriteOffEnum.SRM_WRITE_OFF.getValue());
		instead.setWriteOffDate(new Date());
		
		OemOrderInsteadExample example = new OemOrderInsteadExample();
		example.createCriteria().andIdIn(ids);
		
		OemContextUtils.getOemOrderInsteadService().modifybyExample(instead, example);
		
		//更新关联订单行可录入数量 
		List<String> itemIds = oemOrderInsteads.stream().map(o -> o.getOrderItemId()).collect(Collectors.toList());
		// Runs after the quantity and flag writes.
		ModifyOemOrderItemCanDeliveryCmd cmd = new ModifyOemOrderItemCanDeliveryCmd(itemIds);
		context.invoke(cmd);
			
		return null;
	}
	

	//校验代收凭证行状态
	private void vaidStatus(List<OemOrderInstead> oemOrderInsteads) {
		// Rows that pass are unsent rows, or sent rows whose confirm status is neither COLLECTED
		// nor UNCOLLECTED, such as RETURN_BACK or COLLECTED_FAIL.
		oemOrderInsteads.stream().forEach(o -> {
			if (OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus().intValue()) {
				throw new CommonException("冲销失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已确认");
			}
			// Anything other than UN_WRITE_OFF, including null, counts as already written off.
			if (!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteOffFlag())) {
				throw new CommonException("冲销失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已冲销");
			}
			// A sent row blocks write-off only while it is still unconfirmed.
			if (OemSendStatusEnum.SUBMITTED.getValue() == o.getSendStatus().intValue() && OemConfirmStatusEnum.UNCOLLECTED.getValue() == o.getConfirmStatus().intValue()) {
				throw new CommonException("冲销失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已发送，且未确认");
			}
		});
	}
	
    /**按当前状态冲回单据行 已拒收/已提交/未提交数量
     * 回写单据行 已冲销数量  = 已冲销数量 + 录入数量
     */
    private void saveWriteOffQuantity(List<OemOrderInstead> oemOrderInsteads) {
    	// Example with received quantity 6: a sent RETURN_BACK row gives returned -6 and
    	// written-off +6. An unsubmitted row gives unsubmitted -6 and written-off +6. A row
    	// matching no branch still gets written-off +6.
    	oemOrderInsteads.stream().forEach(o -> {
			// Unlike SendCommand, the confirm-status branches here also require SUBMITTED, and
			// send status is tested last.
			if (OemConfirmStatusEnum.RETURN_BACK.getValue() == o.getConfirmStatus().intValue() &&
				OemSendStatusEnum.SUBMITTED.getValue() == o.getSendStatus().intValue()) {
				// 已拒收数量 = 已拒收数量 - 录入数量
				OemContextUtils.getOemFeedOrderItemExtService().addReturnQuantity(
						o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
			} else if (OemConfirmStatusEnum.COLLECTED_FAIL.getValue() == o.getConfirmStatus().intValue() &&
				OemSendStatusEnum.SUBMITTED.getValue() == o.getSendStatus().intValue()) {
				// 已提交数量 = 已提交数量 - 录入数量
				OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(
						o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
			} else if (OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue() == o.getSendStatus().intValue() || 
					OemSendStatusEnum.UNSUBMITTED.getValue() == o.getSendStatus().intValue()) {
				//未提交、修改未提交  = 未提交数量 - 录入数量
				OemContextUtils.getOemFeedOrderItemExtService().addUnsubmittedQuantity(
						o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
			}
			//已冲销数量 + 录入数量
    		OemContextUtils.getOemFeedOrderItemExtService().addWriteOffQuantity(
    				o.getOrderItemId(), o.getReceivedQuantity());
    	});
    }
}
