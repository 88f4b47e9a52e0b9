/*
 * Contract for sending purchase order lines to SAP and getting the same lines back filled with
 * SAP-side data.
 */
package com.selbelor.liby.service;

import com.selbelor.base.purchase.entity.SupplierOrderItem;

import java.util.List;

public interface QueryOrderInfoService {
	/**
	 * 向SAP查询采购订单，返回SAPNO,送货路线,检验费用,到货费用等信息
	 * @param sourceItemList 订单行项目
	 * @return
	 */
	List<SupplierOrderItem> executeQueryForOrderInfo(List<SupplierOrderItem> sourceItemList);
	
}
