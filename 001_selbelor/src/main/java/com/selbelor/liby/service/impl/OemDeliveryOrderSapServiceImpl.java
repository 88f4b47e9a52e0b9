package com.selbelor.liby.service.impl;

import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.liby.command.CommandInvoker;

import java.text.SimpleDateFormat;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Declares no methods; it holds only the injected collaborators and the date formats.
 */
@Component
public class OemDeliveryOrderSapServiceImpl{
	private static Logger logger = LoggerFactory.getLogger(OemDeliveryOrderSapServiceImpl.class);
	private static final SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat( "yyyy-MM-dd" );
	/**
	 * hh is the 1-12 hour field with no AM/PM marker, so 13:05:09 and 01:05:09 print the same
	 * digits.
	 */
	private static final SimpleDateFormat LAST_DATE_FORMATE = new SimpleDateFormat( "yyyyMMddhhmmss" );
	@Resource
	private OrderCommandInvoker invoker;
	@Resource
	protected CommandInvoker commandInvoker;

	@Autowired
	QueryVoucherFromSapServiceImpl queryVoucherFromSapServiceImpl;

}
