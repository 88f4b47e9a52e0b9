package com.selbelor.liby.service.impl;

import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.purchase.service.PurchaseOrderService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.service.QueryVoucherService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class QueryVoucherFromSapServiceImpl implements QueryVoucherService {

	private static final Logger logger = LoggerFactory.getLogger(QueryVoucherFromSapServiceImpl.class);

	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Resource
	private CommandInvoker invoker;
	@Resource
	private PurchaseOrderService purchaseOrderService;

	@Override
	public List<PurVoucher> executeQuery() {
		return null;
	}

	@Override
	public List<PurVoucher> executeQuery(Date startTime, Date endTime) {
		return null;
	}

}
