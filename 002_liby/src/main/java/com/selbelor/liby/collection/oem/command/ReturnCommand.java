/*
 * Rejects a list of receipt-voucher rows. Each row is reloaded by id and checked, and the first
 * row that fails a check stops the command with a CommonException before anything is written. For
 * each row, the received quantity is then moved from the order item's submitted total to its
 * returned total. All rows are marked RETURN_BACK with the current date in one update by id.
 * Finally ModifyOemOrderItemCanDeliveryCmd runs for the linked order item ids through the same
 * invoker.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.collection.command.ModifyOemOrderItemCanDeliveryCmd;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 
 * 功能描述： 拒收   
 *
 *
 */
public class ReturnCommand extends AbstractCommand {
	
	/**
	 * Only each element's id is read from the caller's list. execute replaces the field with the
	 * reloaded rows.
	 */
	private List<OemOrderInstead> oemOrderInsteads;
	
	public ReturnCommand(List<OemOrderInstead> oemOrderInsteads) {
		this.oemOrderInsteads = oemOrderInsteads;
	}

	@Override
	public Object execute(ICommandInvoker context) {
		// Status, quantity and item id are taken from the stored row, not from the caller's copy.
		oemOrderInsteads = oemOrderInsteads.stream().map(o -> OemContextUtils.getOemOrderInsteadService().queryObjById(o.getId())).collect(Collectors.toList());
		//校验状态
		vaidStatus(oemOrderInsteads);
		
		//回写单据录入数量
		saveReturnBackQuantity(oemOrderInsteads);
		
		//代收凭证行更新为已拒收
		List<String> ids = oemOrderInsteads.stream().map(o -> o.getId()).collect(Collectors.toList());
		// Carries only the fields to change. modifybyExample applies it to every row whose id is
		// in ids.
		OemOrderInstead instead = new OemOrderInstead();
		instead.setConfirmStatus(OemConfirmStatusEnum.RETURN_BACK.getValue());
		instead.setReturnDate(new Date());
		
		OemOrderInsteadExample example = new OemOrderInsteadExample();
		example.createCriteria().andIdIn(ids);
		
		OemContextUtils.getOemOrderInsteadService().modifybyExample(instead, example);
		
		//更新关联订单行可录入数量 
		List<String> itemIds = oemOrderInsteads.stream().map(o -> o.getOrderItemId()).collect(Collectors.toList());
		// Invoked last, after the totals and statuses above are written.
		ModifyOemOrderItemCanDeliveryCmd cmd = new ModifyOemOrderItemCanDeliveryCmd(itemIds);
		context.invoke(cmd);
			
		return null;
	}
	

	//校验代收凭证行状态
	private void vaidStatus(List<OemOrderInstead> oemOrderInsteads) {
		// Rejected, voided and confirmed rows cannot be rejected again. The message names the
		// voucher and its item number.
		oemOrderInsteads.stream().forEach(o -> {
			if (OemConfirmStatusEnum.RETURN_BACK.getValue() == o.getConfirmStatus().intValue()) {
				throw new CommonException("拒收失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已拒收");
			}
			if (OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus().intValue()) {
				throw new CommonException("拒收失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已确认");
			}
			if (OemConfirmStatusEnum.COLLECTED_FAIL.getValue() == o.getConfirmStatus().intValue()) {
				throw new CommonException("拒收失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行确认失败");
			}
			//未提交
			if (Constant.NO_INT.equals(o.getSendStatus())) {
				throw new CommonException("拒收失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行未提交");
			}
			
			// The flag is compared with the literal "Y" here, so a null flag passes this check.
			if ("Y".equals(o.getWriteOffFlag())) {
				throw new CommonException("拒收失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已冲销");
			}
		});
	}
	
    /**回写单据行 已提交数量  = 已提交数量 - 录入数量
     * 回写单据行 已拒收数量  = 已拒收数量 + 录入数量
     */
    private void saveReturnBackQuantity(List<OemOrderInstead> oemOrderInsteads) {
    	// Example: a row with received quantity 5 adds -5 to its item's submitted total and +5 to
    	// its returned total.
    	oemOrderInsteads.stream().forEach(o -> {
    		//修改单据 已提交数量
    		OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(
    				o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
    		//修改单据 已拒收数量
    		OemContextUtils.getOemFeedOrderItemExtService().addReturnQuantity(
    				o.getOrderItemId(), o.getReceivedQuantity());
    	});
    }
}
