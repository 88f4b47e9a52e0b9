package com.selbelor.liby.service.impl;

import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.purchase.service.QueryReceiveQuantityService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.service.QueryOrderInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class QueryReceiveQuantityFromSapServiceImpl implements QueryReceiveQuantityService,QueryOrderInfoService {
	
	private static final Logger logger = LoggerFactory.getLogger(QueryReceiveQuantityFromSapServiceImpl.class);

	@Resource
	private CommandInvoker invoker;
	
	public List<PurOrderItemExt> executeQuery(List<PurchaseOrderItem> list) {
		return null;
	}

	@Override
	public List<SupplierOrderItem> executeQueryForOrderInfo(List<SupplierOrderItem> purItemList) {
		return null;
	}

}
