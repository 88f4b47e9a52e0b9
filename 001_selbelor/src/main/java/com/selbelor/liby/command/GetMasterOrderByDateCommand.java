package com.selbelor.liby.command;

import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.utils.SapConfUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据时间段获取物料服务信息
 */
public class GetMasterOrderByDateCommand extends AbstractCommand<List<MasterOrder>> {

	private static final Logger log = LoggerFactory.getLogger(GetMasterOrderByDateCommand.class);

	/**
	 * A single static day-only formatter shared by all instances; the time of day is dropped.
	 */
	private static final SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat("yyyy-MM-dd");
	private static final String OPTION = "BT";

	/**
	 * The SAP settings are read once when the class loads.
	 */
	private static String username =  SapConfUtils.getServiceUsername();
	private static String password =  SapConfUtils.getServicePassword();
	private static String serviceUrl =  SapConfUtils.getMasterUrl();
	private static String serviceMethod =  SapConfUtils.getMasterServiceMethod();
	private static String serviceNameSpace =  SapConfUtils.getNameSpace();
	private Date start;
	private Date end;



	/**
	 * start and end bound the period; nulls and reversed bounds are not rejected here.
	 */
	public GetMasterOrderByDateCommand(Date start, Date end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public List<MasterOrder> execute(CommandInvoker context) {
		return null;
	}
}
