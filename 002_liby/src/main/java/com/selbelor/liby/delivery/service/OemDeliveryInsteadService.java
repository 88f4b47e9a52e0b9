/*
 * Service contract for OemDeliveryInstead records: BaseService's generic add, modify, delete and
 * query operations, plus a lookup by voucher-number prefix and bulk updates by criteria or by a
 * list of ids.
 */
package com.selbelor.liby.delivery.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInsteadExample;

import java.util.List;

/**
 * 代位信息 Service接口
 * 
 */
public interface OemDeliveryInsteadService extends BaseService<OemDeliveryInstead,OemDeliveryInsteadExample,String>{

	OemDeliveryInstead getMaxVoucherNo(String voucherNo);
	
	void modifybyExample(OemDeliveryInstead instead, OemDeliveryInsteadExample example);
	
	void modifyReceivingStatusbyids(int value , List<String> id);
}
