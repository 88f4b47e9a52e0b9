/*
 * Edits a batch of receiving-instead rows in three steps. First each row is checked against its
 * stored receiving record and its linked delivery-instead record. Then each row is rebuilt with
 * only the editable fields and saved. Finally the linked delivery-instead rows are given the
 * RECEIVEING receiving status. Validation covers the whole list before any save, so one bad row
 * throws before anything is written. The acting user must be set with setSupUser before invoke,
 * because init reads getSupUser for the update fields.
 */
package com.selbelor.liby.receiving.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemReceivingStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class ModifyReceivingInsteadCommand extends AbstractCommand{

	/**
	 * Rows as sent by the caller; each one needs an id and a deliveryVoucherId, since both
	 * validation and the final status update read them.
	 */
	private List<OemReceivingInstead> insteads;
	
	
	
	public ModifyReceivingInsteadCommand(List<OemReceivingInstead> insteads) {
		super();
		this.insteads = insteads;
	}



	@Override
	public Object execute(ICommandInvoker context) {
		
		vaild(insteads);
		
		List<OemReceivingInstead> list = init(insteads);
		
		list.stream().forEach(instead -> OemContextUtils.getOemReceivingInsteadService().modifyObj(instead));
		
		updateReceivingStatusByDeliveryInsteadId(insteads);
		
		return null;
	}


	/**
	 * Delivery ids are taken from the request rows, the same ones vaild looked up; repeated ids
	 * are passed on as they are, without removing duplicates.
	 */
	private void updateReceivingStatusByDeliveryInsteadId(List<OemReceivingInstead> insteads) {
		List<String> deliveryInsteadIds = insteads.stream().map(i->i.getDeliveryVoucherId()).collect(Collectors.toList());
		OemContextUtils.getOemDeliveryInsteadService().modifyReceivingStatusbyids(OemReceivingStatusEnum.RECEIVEING.getValue(), deliveryInsteadIds);
	}



	private List<OemReceivingInstead> init(List<OemReceivingInstead> insteads) {
		// Only id, receiving date and remarks are copied from each request row onto a new object,
		// so any other field the caller sent never reaches modifyObj. Update time and user are
		// stamped here, and the confirm status is set to RETURN_BACK.
		List<OemReceivingInstead> list = insteads.stream().map(instead ->{
			OemReceivingInstead oemReceivingInstead = new OemReceivingInstead();
			oemReceivingInstead.setId(instead.getId());
			oemReceivingInstead.setReceivingDate(instead.getReceivingDate());
			oemReceivingInstead.setReceivingRemarks(instead.getReceivingRemarks());
			oemReceivingInstead.setUpdateTime(new Date());
			oemReceivingInstead.setUpdateUserId(this.getSupUser().getId());
			oemReceivingInstead.setUpdateUserName(this.getSupUser().getNickName());
			oemReceivingInstead.setConfirmStatus(OemConfirmStatusEnum.RETURN_BACK.getValue());
			return oemReceivingInstead;
		}).collect(Collectors.toList());
		return list;
	}





	/**
	 * Throws CommonException at the first row that fails: a blank id, a linked delivery record
	 * that is written off or not in RECEIVEING status, or a stored receiving record that is
	 * already COLLECTED or written off.
	 */
	private void vaild(List<OemReceivingInstead> insteads) {
		insteads.stream()
			   .forEach(instead -> {
				   Assert.isNotBlank(instead.getId(), "id 为空，保存失败");
				   
				   OemDeliveryInstead deliveryInstead = (OemDeliveryInstead) OemContextUtils.getOemDeliveryInsteadService().queryObjById(instead.getDeliveryVoucherId());
				   if(!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(deliveryInstead.getWriteoffFlag())) {
					   throw new CommonException(MessageFormat.format("代发货：{0}凭证，{1}行已冲销，请刷新", deliveryInstead.getInsteadVoucherNo(),deliveryInstead.getInsteadVoucherItemNo()));
				   }
				   if(OemReceivingStatusEnum.RECEIVEING.getValue() != deliveryInstead.getReceivingStatus()) {
					   throw new CommonException(MessageFormat.format("代发货：{0}凭证，{1}行已收货，请刷新", deliveryInstead.getInsteadVoucherNo(),deliveryInstead.getInsteadVoucherItemNo()));
				   }
				   
				   // Reloads the stored receiving row, so the confirm and write-off checks use
				   // saved state rather than what the client sent.
				   OemReceivingInstead receiving = (OemReceivingInstead) OemContextUtils.getOemReceivingInsteadService().queryObjById(instead.getId());
				   if(receiving.getConfirmStatus().equals(OemConfirmStatusEnum.COLLECTED.getValue())) {
					   throw new CommonException(MessageFormat.format("{0}代收货凭证，{1}行已确认",receiving.getReceivingVoucherNo(),receiving.getReceivingVoucherItemNo()));
				   }
				   if(!receiving.getWriteoffFlag().equals(OemWriteOffEnum.UN_WRITE_OFF.getValue())) {
					   throw new CommonException(MessageFormat.format("{0}代收货凭证，{1}行已冲销",receiving.getReceivingVoucherNo(),receiving.getReceivingVoucherItemNo()));

				   }
			   });
	}
	
	


}
