/*
 * Maps a business-type code to a workflow kind. Each constant pairs that code with the
 * ResultProcessService implementation class that handles its results, plus a description. parse
 * turns an incoming code string into its constant so a caller can pick the matching handler class.
 */
package com.selbelor.sinolifesdk.enumerate;

import com.selbelor.base.material.service.MaterialApplyService;
import com.selbelor.base.purchase.service.PurchaseOrderService;
import com.selbelor.sinolifesdk.service.ResultProcessService;

import org.springframework.util.StringUtils;

/**
 * 返回结果处理服务类型枚举
 * 
 */
public enum AuditTypeEnum {
	
	/**
	 * 物料申请单
	 */
	WORK_FLOW_MATERIAL("work_flow_material", MaterialApplyService.class, "物料申请单"),
	
	/**
	 * 采购订单查询 
	 */
	WORK_FLOW_PURCHASE("work_flow_purchase", PurchaseOrderService.class, "采购订单查询");

	/**
	 * 工作流类型编码
	 */
	private final String businessType;
	
	/**
	 * 结果处理类
	 */
	private final Class<? extends ResultProcessService> serviceClazz;
	
	/**
	 * 描述
	 */
	private final String desc;

	/**
	 * All three values are fixed literals per constant, so businessType and serviceClazz are never
	 * null for any constant.
	 */
	AuditTypeEnum(String businessType, Class<? extends ResultProcessService> serviceClazz, String desc) {
		this.businessType = businessType;
		this.serviceClazz = serviceClazz;
		this.desc = desc;
	}

	public final String businessType() {
		return this.businessType;
	}

	public final Class<? extends ResultProcessService> serviceClazz() {
		return this.serviceClazz;
	}

	public final String desc() {
		return this.desc;
	}

	/**
	 * An empty or null code throws IllegalArgumentException, and an unmatched code throws a plain
	 * Exception, so callers must catch Exception. For example, "WORK_FLOW_PURCHASE" resolves to
	 * WORK_FLOW_PURCHASE because matching ignores case.
	 */
	public final static AuditTypeEnum parse(String businessType) throws Exception {
		if (StringUtils.isEmpty(businessType)) {
			throw new IllegalArgumentException("businessType不能为空");
		}
		AuditTypeEnum result = null;
		for (AuditTypeEnum tmp : values()) {
			if (tmp.businessType().equalsIgnoreCase(businessType)) {
				result = tmp;
				// The two codes differ, so at most one constant can match and stopping at the
				// first is enough.
				break;
			}
		}

		if (result == null) {
			throw new Exception("未知的businessType: " + businessType);
		}
		
		return result;
	}
}
