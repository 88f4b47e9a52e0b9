package com.selbelor.liby.service.impl;

import com.selbelor.base.company.service.CompanySapRelationService;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.purVoucher.service.BillPurVoucherService;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.service.SapPurVoucherService;
import com.google.gson.Gson;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SapPurVoucherServiceImpl implements SapPurVoucherService {

	private static Logger log = LoggerFactory.getLogger(SapPurVoucherServiceImpl.class);

	private static Gson json = new Gson();

	@Resource
	private CommandInvoker invoker;
	@Resource
	private CompanySapRelationService companySapRelationService;
	@Resource
	private CompanyService companyService;

	@Resource
	private BillPurVoucherService billPurVoucherService;
	@Resource
	private PurchaseOrderItemService purchaseOrderItemService;

	@Override
	public void importByVoucherDate(Date startTime, Date endTime) {

	}

	@Override
	public void importVoucherDate() {

	}
}
