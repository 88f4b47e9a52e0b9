/*
 * Manually writes off receiving-instead rows. execute reloads each row by id and rejects the whole
 * batch if any row is confirmed or already written off. It then marks all the rows SRM_WRITE_OFF
 * with the current time and user in a single update by id, and sets their linked delivery-instead
 * rows to UNRECEIVE. The acting user must be set with setSupUser before invoke.
 */
package com.selbelor.liby.receiving.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInsteadExample;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemReceivingStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 代收货单手工冲销
 *
 */
public class WriteOffCommand extends AbstractCommand{

	private List<OemReceivingInstead> oemReceivingInsteads;
	
	public WriteOffCommand(List<OemReceivingInstead> oemReceivingInsteads) {
		this.oemReceivingInsteads = oemReceivingInsteads;
	}
	
	@Override
	public Object execute(ICommandInvoker context) {
		
		// 按id重新读取代收货单，校验与冲销都以库中数据为准
		oemReceivingInsteads = oemReceivingInsteads.stream().map(o -> OemContextUtils.getOemReceivingInsteadService().queryObjById(o.getId())).collect(Collectors.toList());
		// Runs before any write, so one rejected row stops the whole batch.
		vaidStatus(oemReceivingInsteads);
		
		List<String> ids = oemReceivingInsteads.stream().map(o->o.getId()).collect(Collectors.toList());
		
		OemReceivingInsteadExample example = new OemReceivingInsteadExample();
		// A single modifybyExample call covers every id; the example entity carries only the
		// write-off fields to set.
		example.createCriteria().andIdIn(ids);
		OemReceivingInstead instead = new OemReceivingInstead();
		instead.setWriteoffFlag(OemWriteOffEnum.SRM_WRITE_OFF.getValue());
		instead.setWriteoffDate(new Date());
		instead.setWriteoffUserId(this.getSupUser().getId());
		instead.setWriteoffUserName(this.getSupUser().getNickName());
		OemContextUtils.getOemReceivingInsteadService().modifybyExample(instead, example);
		
		updateReceivingStatusByDeliveryInsteadId(oemReceivingInsteads);
		
		return null;
	}
	
	
	private void updateReceivingStatusByDeliveryInsteadId(List<OemReceivingInstead> insteads) {
		// Delivery ids come from the reloaded rows, not from the request body.
		List<String> deliveryInsteadIds = insteads.stream().map(i->i.getDeliveryVoucherId()).collect(Collectors.toList());
		OemContextUtils.getOemDeliveryInsteadService().modifyReceivingStatusbyids(OemReceivingStatusEnum.UNRECEIVE.getValue(), deliveryInsteadIds);
	}
	


	/**
	 * Throws at the first row whose confirm status is COLLECTED or whose write-off flag is
	 * anything other than UN_WRITE_OFF.
	 */
	private void vaidStatus(List<OemReceivingInstead> oemReceivingInsteads) {
		oemReceivingInsteads.stream()
							.forEach(o->{
								if(OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus()) {
									throw new CommonException("冲销失败；代发货凭证号："+o.getReceivingVoucherNo()+"；已确认");
								}
								
								if(!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteoffFlag())) {
									throw new CommonException("冲销失败；代收凭证号："+o.getReceivingVoucherNo()+"；已冲销");
								}
							});
	}





}
