package com.selbelor.liby.command;

import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.utils.SapConfUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据编号获取物料服务信息
 */
public class GetMasterOrderByNoCommand extends AbstractCommand<List<MasterOrder>> {

	private static final Logger log = LoggerFactory.getLogger(GetMasterOrderByNoCommand.class);

	/**
	 * These SAP settings are read once when the class loads, not per command.
	 */
	private static String username =  SapConfUtils.getServiceUsername();
	private static String password =  SapConfUtils.getServicePassword();
	private static String serviceUrl =  SapConfUtils.getMasterUrl();
	private static String serviceMethod =  SapConfUtils.getMasterServiceMethod();
	private static String serviceNameSpace =  SapConfUtils.getNameSpace();

	private String agreementNo;
	private String agreementItemNo;

	/**
	 * Both numbers are stored as given; null or blank values are not rejected here.
	 */
	public GetMasterOrderByNoCommand(String agreementNo, String agreementItemNo) {
		this.agreementNo = agreementNo;
		this.agreementItemNo = agreementItemNo;
	}

	@Override
	public List<MasterOrder> execute(CommandInvoker context) {
		return null;
	}
}
