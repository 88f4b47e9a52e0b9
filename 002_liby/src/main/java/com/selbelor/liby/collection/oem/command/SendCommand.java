/*
 * Submits a list of receipt-voucher rows for sending. Each row is reloaded by id, checked for
 * status and then for BOM batch consumption, and every check finishes before any write. Each order
 * item's totals are then adjusted according to the row's prior state, and the received quantity is
 * added to submitted. All rows are set to SUBMITTED and UNCOLLECTED, with the confirm-fail reason
 * set to a single space and the send date set to now. ModifyOemOrderItemCanDeliveryCmd then runs
 * for the linked item ids.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.collection.command.ModifyOemOrderItemCanDeliveryCmd;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSendStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 
 * 功能描述：提交发送  
 *
 *
 */
public class SendCommand extends AbstractCommand {
	
	/**
	 * Error prefix used when a row has no voucher number: order number, material code, received
	 * quantity and receipt date as yyyy-MM-dd HH:mm:ss.
	 */
	private static String MSG = "采购订单=%s|物料编号=%s|收货数量=%s|收货时间=%s";
	
	private List<OemOrderInstead> oemOrderInsteads;
	
	public SendCommand(List<OemOrderInstead> oemOrderInsteads) {
		this.oemOrderInsteads = oemOrderInsteads;
	}

	@Override
	public Object execute(ICommandInvoker context) {
		// Reloads from storage so the checks and the quantity branches below use stored statuses,
		// not the caller's copies.
		oemOrderInsteads = oemOrderInsteads.stream().map(o -> OemContextUtils.getOemOrderInsteadService().queryObjById(o.getId())).collect(Collectors.toList());
		//校验提交状态
		vaidStatus(oemOrderInsteads);
		
		//校验批次
		vaidBatch(oemOrderInsteads);
		
		//回写单据录入数量
		saveSubmitQuantity(oemOrderInsteads);
		
		//代收凭证行更新发送状态：提交发送 确认状态：未确认 
		OemOrderInsteadExample example = new OemOrderInsteadExample();
		OemOrderInstead instead = new OemOrderInstead();
		instead.setSendStatus(OemSendStatusEnum.SUBMITTED.getValue());
		instead.setConfirmStatus(OemConfirmStatusEnum.UNCOLLECTED.getValue());
		// The fail reason is set to one space rather than left unset.
		instead.setConfirmFailReason(" ");
		instead.setSendDate(new Date());
		List<String> ids = oemOrderInsteads.stream().map(o -> o.getId()).collect(Collectors.toList());
		example.createCriteria().andIdIn(ids);
		OemContextUtils.getOemOrderInsteadService().modifybyExample(instead, example);
		
		//更新关联订单行可录入数量 
		List<String> itemIds = oemOrderInsteads.stream().map(o -> o.getOrderItemId()).collect(Collectors.toList());
		// Runs after the totals and statuses are written.
		ModifyOemOrderItemCanDeliveryCmd cmd = new ModifyOemOrderItemCanDeliveryCmd(itemIds);
		context.invoke(cmd);
			
		return null;
	}
	
	//校验批次
	private void vaidBatch(List<OemOrderInstead> oemOrderInsteads) {
		// Checks one row at a time and throws on the first failure, so later rows are not checked.
		for (OemOrderInstead o : oemOrderInsteads) {
			String msg = o.getInsteadReceiptVoucher() == null ? 
					String.format(MSG, o.getOrderNo(),
								  o.getMaterialCode(),
								  o.getReceivedQuantity(),
								  DateFormatUtils.format(o.getInsteadReceiptDate(), "yyyy-MM-dd HH:mm:ss")) :
					"代收凭证：" + o.getInsteadReceiptVoucher();
			
			// A row with no batch records passes both checks below.
			List<OemOrderInsteadBatch> batches = OemContextUtils.getOemOrderInsteadBatchService().queryBomProductByInsteadId(o.getId());
			// 未维护批次
			List<OemOrderInsteadBatch> withoutBatchNumList = batches.stream().filter(b -> StringUtils.isBlank(b.getBatchNumber())).collect(Collectors.toList());
			if (CollectionUtils.isNotEmpty(withoutBatchNumList)) {
				throw new CommonException(msg + "，BOM成品、半成品未指定消耗批次");
			}
			
			// Batches are grouped by BOM material code. Each group's required quantity is read
			// from its first record.
			Map<String, List<OemOrderInsteadBatch>> group = batches.stream().collect(Collectors.groupingBy(OemOrderInsteadBatch::getMaterialCode));
			//校验 消耗数量总和 = 需求数量
			for (String key : group.keySet()) {
				List<OemOrderInsteadBatch> lists = group.get(key);
				// groupingBy never builds an empty group, so get() always finds a value. compareTo
				// ignores scale, so 10 and 10.00 match. Example: batches of 3 and 7 pass against a
				// required quantity of 10 but fail against 9.
				BigDecimal total = lists.stream().map(b -> b.getBatchQuantity()).reduce((x, y) -> x.add(y)).get();
				if (total.compareTo(lists.get(0).getRequiredQuantity()) != 0) {
					throw new CommonException(msg + "，BOM物料编号：" + lists.get(0).getMaterialCode() + "消耗数量总和不等于需求数量");
				}
			}
		}
	}

	//校验提交状态
	private void vaidStatus(List<OemOrderInstead> oemOrderInsteads) {
		// A row that is already sent or confirmed, or whose write-off flag is anything other than
		// UN_WRITE_OFF (null included), blocks the whole submit.
		oemOrderInsteads.stream().forEach(o -> {
			if (OemSendStatusEnum.SUBMITTED.getValue() == o.getSendStatus().intValue()) {
				throw new CommonException("提交失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已发送");
			}
			if (OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus().intValue()) {
				throw new CommonException("提交失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已确认");
			}
			if (!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteOffFlag())) {
				throw new CommonException("提交失败；" + o.getInsteadReceiptVoucher() + "凭证" + o.getReceiptVoucherIitemNo() + "行已冲销");
			}
		});
	}
	
    /**回写单据行 已提交数量  = 已提交数量 + 录入数量
     * 回写单据行 未提交数量  = 未提交数量 - 录入数量
     */
    private void saveSubmitQuantity(List<OemOrderInstead> oemOrderInsteads) {
    	// Send status is tested first, so an unsubmitted row is reversed from the unsubmitted
    	// total whatever its confirm status. Only a row in neither unsubmitted state is looked at
    	// by confirm status. A row matching no branch just gains the submitted amount.
    	oemOrderInsteads.stream().forEach(o -> {
			// Example with received quantity 4: an UNSUBMITTED row gives unsubmitted -4 and
			// submitted +4. A RETURN_BACK row gives returned -4 and submitted +4. A COLLECTED_FAIL
			// row gives submitted -4 then +4, a net change of zero.
			if (OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue() == o.getSendStatus().intValue() || 
				OemSendStatusEnum.UNSUBMITTED.getValue() == o.getSendStatus().intValue()) {
				//未提交、修改未提交  = 未提交数量 - 录入数量
				OemContextUtils.getOemFeedOrderItemExtService().addUnsubmittedQuantity(
						o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
			} else if (OemConfirmStatusEnum.RETURN_BACK.getValue() == o.getConfirmStatus().intValue()) {
				// 已拒收数量 = 已拒收数量 - 录入数量
				OemContextUtils.getOemFeedOrderItemExtService().addReturnQuantity(
						o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
			} else if (OemConfirmStatusEnum.COLLECTED_FAIL.getValue() == o.getConfirmStatus().intValue()) {
				// 已提交数量 = 已提交数量 - 录入数量
				OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(
						o.getOrderItemId(), BigDecimal.ZERO.subtract(o.getReceivedQuantity()));
			}
			
    		//已提交数量 + 录入数量
    		OemContextUtils.getOemFeedOrderItemExtService().addSubmittedQuantity(
    				o.getOrderItemId(), o.getReceivedQuantity());
    	});
    }
}
