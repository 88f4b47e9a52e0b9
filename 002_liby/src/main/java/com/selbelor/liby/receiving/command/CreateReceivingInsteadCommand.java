/*
 * Creates receiving records from delivery records. Every input record must carry a delivery
 * voucher id. init loads that delivery record, rejects it unless it is both UN_WRITE_OFF and
 * UNRECEIVE, and fills the receiving record from it in place. All records are then saved in one
 * addAll call, and their delivery records are moved to RECEIVEING. The same list, now holding ids
 * and voucher numbers, is returned.
 */
package com.selbelor.liby.receiving.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.util.GetVoucherNoUtil;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemReceivingStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class CreateReceivingInsteadCommand extends AbstractCommand<List<OemReceivingInstead>> {

	private List<OemReceivingInstead> insteads;

	public CreateReceivingInsteadCommand(List<OemReceivingInstead> insteads) {
		this.insteads = insteads;
	}

	@Override
	public List<OemReceivingInstead> execute(ICommandInvoker context) {
		// Checks every id before any lookup, so a single blank id fails the batch with this
		// message before anything is read or written.
		vaild(insteads);
		// init throws on the first bad delivery record. Earlier records in the list may already
		// have been filled in by then, but nothing has been saved, because addAll comes after.
		init(insteads);
		OemContextUtils.getOemReceivingInsteadService().addAll(insteads);
		// This runs after addAll, so a failing insert leaves the delivery statuses unchanged.
		updateReceivingStatusByDeliveryInsteadId(insteads);
		return insteads;
	};

	/**
	 * Sets the receiving status RECEIVEING on all linked delivery records in one call;
	 * CollectedCommand later moves the collected ones to RECEIVED.
	 */
	private void updateReceivingStatusByDeliveryInsteadId(List<OemReceivingInstead> insteads) {
		List<String> deliveryInsteadIds = insteads.stream().map(i -> i.getDeliveryVoucherId()).collect(Collectors.toList());
		OemContextUtils.getOemDeliveryInsteadService().modifyReceivingStatusbyids(OemReceivingStatusEnum.RECEIVEING.getValue(), deliveryInsteadIds);
	}

	private void init(List<OemReceivingInstead> insteads) {
		insteads.stream().forEach(instead -> {
			OemDeliveryInstead deliveryInstead = OemContextUtils.getOemDeliveryInsteadService().queryObjById(instead.getDeliveryVoucherId());
			if(!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(deliveryInstead.getWriteoffFlag())){
				throw new CommonException(MessageFormat.format("{0}凭证{1}行已冲销，请刷新", deliveryInstead.getInsteadVoucherNo(),deliveryInstead.getInsteadVoucherItemNo()));
			}
			// Only UNRECEIVE passes. Any other receiving status fails the batch with the voucher
			// and line in the message.
			if(OemReceivingStatusEnum.UNRECEIVE.getValue()!=deliveryInstead.getReceivingStatus().intValue()){
				throw new CommonException(MessageFormat.format("{0}凭证{1}行已收货，请刷新", deliveryInstead.getInsteadVoucherNo(),deliveryInstead.getInsteadVoucherItemNo()));
			}
			buildInstead(instead, deliveryInstead);
		});
	}

	private void buildInstead(OemReceivingInstead instead, OemDeliveryInstead deliveryInstead) {
		// Each record gets a new UUID, item number "1", and a voucher number from
		// GetVoucherNoUtil, which is requested once per record for its receiving factory.
		instead.setId(UUIDGenerator.generateUUID());
		instead.setReceivingVoucherNo(GetVoucherNoUtil.getOemReceivingVoucher(deliveryInstead.getReceivingFactory()));
		instead.setReceivingVoucherItemNo("1");
		instead.setDeliveryVoucherNo(deliveryInstead.getInsteadVoucherNo());
		instead.setDeliveryVoucherItemNo(deliveryInstead.getInsteadVoucherItemNo());
		instead.setDeliverySapVoucherNo(deliveryInstead.getSapVoucherNo());
		instead.setDeliverySapVoucherItemNo(deliveryInstead.getSapVoucherItemNo());
		instead.setDeliveryMoveType(deliveryInstead.getMoveType());
		// The quantity, batch, unit, material code, delivery order and transfer order fields
		// copied here are what CollectedBackSapCommand later sends to SAP.
		instead.setDeliveryQuantity(deliveryInstead.getDeliveryQuantity());
		instead.setDeliveryBatchNo(deliveryInstead.getDeliveryBatchNo());
		instead.setMaterialId(deliveryInstead.getMaterialId());
		instead.setMaterialCode(deliveryInstead.getMaterialCode());
		instead.setMaterialName(deliveryInstead.getMaterialName());
		instead.setDeliveryOrderId(deliveryInstead.getDeliveryOrderId());
		instead.setDeliveryOrderNo(deliveryInstead.getDeliveryOrderNo());
		instead.setDeliveryOrderItemId(deliveryInstead.getDeliveryOrderItemId());
		instead.setDeliveryOrderItemNo(deliveryInstead.getDeliveryOrderItemNo());
		instead.setDeliveryRemarks(deliveryInstead.getDeliveryRemarks());
		instead.setQuantity(deliveryInstead.getQuantity());
		instead.setUnit(deliveryInstead.getUnit());
		instead.setExpectDeliveryTime(deliveryInstead.getExpectDeliveryTime());
		instead.setExpectArriveTime(deliveryInstead.getExpectArriveTime());
		instead.setDeliveryFactory(deliveryInstead.getDeliveryFactory());
		instead.setDeliveryFactoryName(deliveryInstead.getDeliveryFactoryName());
		instead.setDeliveryStorehouse(deliveryInstead.getDeliveryStorehouse());
		instead.setDeliveryStorehouseDesc(deliveryInstead.getDeliveryStorehouseDesc());
		instead.setDeliveryCompanyId(deliveryInstead.getDeliveryCompanyId());
		instead.setDeliveryCompanySapCode(deliveryInstead.getDeliveryCompanySapCode());
		instead.setDeliveryCompanySrmCode(deliveryInstead.getDeliveryCompanySrmCode());
		instead.setDeliveryCompanyName(deliveryInstead.getDeliveryCompanyName());
		instead.setAllotOrderType(deliveryInstead.getAllotOrderType());
		instead.setReceivingFactory(deliveryInstead.getReceivingFactory());
		instead.setReceivingFactoryName(deliveryInstead.getReceivingFactoryName());
		instead.setReceivingStorehouse(deliveryInstead.getReceivingStorehouse());
		instead.setReceivingStorehouseDesc(deliveryInstead.getReceivingStorehouseDesc());
		instead.setReceivingCompanyId(deliveryInstead.getReceivingCompanyId());
		instead.setReceivingCompanySapCode(deliveryInstead.getReceivingCompanySapCode());
		instead.setReceivingCompanySrmCode(deliveryInstead.getReceivingCompanySrmCode());
		instead.setReceivingCompanyName(deliveryInstead.getReceivingCompanyName());
		instead.setTransferOrderNo(deliveryInstead.getTransferOrderNo());
		instead.setTransferOrderItemNo(deliveryInstead.getTransferOrderItemNo());
		// createTime later becomes BLDAT and BUDAT in the SAP request. The creator fields come
		// from getSupUser(), which is called once for each field.
		instead.setCreateTime(new Date());
		instead.setCreateUserId(getSupUser().getId());
		instead.setCreateUserName(getSupUser().getNickName());
		// These two values are what CollectedCommand.vaildStatus requires: a status other than
		// COLLECTED and a write-off flag of UN_WRITE_OFF.
		instead.setConfirmStatus(OemConfirmStatusEnum.UNCOLLECTED.getValue());
		instead.setWriteoffFlag(OemWriteOffEnum.UN_WRITE_OFF.getValue());
	}

	private void vaild(List<OemReceivingInstead> insteads) {
		insteads.stream().forEach(instead -> {
			Assert.isNotBlank(instead.getDeliveryVoucherId(), "发货ID为空");
		});
	};

}
