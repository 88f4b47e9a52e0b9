/*
 * Turns SAP's purchase material-document reply into PurVoucher objects. The two executeQuery
 * overloads differ only in whether the command is built with a time window. Both hand the returned
 * table to toVouchers, which maps each row field by field. parseDate turns the posting date into a
 * Date, or into null when the date is blank or cannot be read.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.purchase.service.PurchaseOrderService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetPurVouchersCommand;
import com.selbelor.liby.sap.purchase.TABLEOFZSRMRFCPORK;
import com.selbelor.liby.service.QueryVoucherService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class QueryVoucherFromSapServiceImpl implements QueryVoucherService {

	private static final Logger logger = LoggerFactory.getLogger(QueryVoucherFromSapServiceImpl.class);

	/**
	 * One yyyy-MM-dd parser is shared by all calls. SimpleDateFormat is not thread-safe, so
	 * parseDate locks on it.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Resource
	private CommandInvoker invoker;
	@Resource
	private PurchaseOrderService purchaseOrderService;

	@Override
	public List<PurVoucher> executeQuery() {
		// With no arguments, the command decides for itself which vouchers SAP returns.
		return toVouchers(invoker.invoke(new GetPurVouchersCommand()));
	}

	@Override
	public List<PurVoucher> executeQuery(Date startTime, Date endTime) {
		return toVouchers(invoker.invoke(new GetPurVouchersCommand(startTime, endTime)));
	}

	/**
	 * One voucher per SAP material document line; order numbers lose their leading zeros, as in
	 * the received-quantity reply.
	 */
	private List<PurVoucher> toVouchers(TABLEOFZSRMRFCPORK table) {
		return table.getItem().stream().map(row -> {
			PurVoucher voucher = new PurVoucher();
			voucher.setMaterialVoucherNo(row.getMBLNR());
			voucher.setVoucherTime(parseDate(row.getBUDAT()));
			// A blank or null order number is passed through unchanged. Any other value loses its
			// leading zeros, so "0004500123" becomes "4500123".
			voucher.setPurchaseOrderNo(StringUtils.isBlank(row.getEBELN()) ? row.getEBELN() : row.getEBELN().replaceAll("^0*", ""));
			voucher.setPurchaseOrderItemNo(row.getEBELP());
			voucher.setDeliveryOrderNo(row.getXBLNR());
			voucher.setFactory(row.getWERKS());
			voucher.setBillType(row.getBWART());
			return voucher;
		}).collect(Collectors.toList());
	}

	private static Date parseDate(String date) {
		// A blank or missing posting date gives a null voucher time instead of a parse error.
		if (StringUtils.isBlank(date)) {
			return null;
		}
		try {
			// The lock keeps concurrent parses from corrupting the shared formatter's internal
			// calendar.
			synchronized (sdf) {
				return sdf.parse(date);
			}
		} catch (ParseException e) {
			logger.warn("EVENT=采购凭证日期|WARN=无法识别日期[{}]", date);
			return null;
		}
	}

}
