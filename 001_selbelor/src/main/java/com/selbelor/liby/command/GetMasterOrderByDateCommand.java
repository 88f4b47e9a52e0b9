/*
 * Fetches master orders from SAP for a date span. execute writes start and end as one IT_DATE
 * range row beside empty ET_HEAD and ET_ITEM tables. queryFromSap posts that XML to the master
 * order service; a 2xx answer is turned into MasterOrder objects through MasterOrderBuildUtils,
 * and any other status into CommonException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.utils.MasterOrderBuildUtils;
import com.selbelor.liby.sap.masterorder.ZSRMRFCZKDDResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.selbelor.liby.utils.SapMasterRequest;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据时间段获取物料服务信息
 */
public class GetMasterOrderByDateCommand extends AbstractCommand<List<MasterOrder>> {

	private static final Logger log = LoggerFactory.getLogger(GetMasterOrderByDateCommand.class);

	/**
	 * This static formatter is shared by all instances, and SimpleDateFormat is not thread-safe,
	 * hence the synchronized block in execute.
	 */
	private static final SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat("yyyy-MM-dd");
	private static final String OPTION = "BT";

	/**
	 * These settings are read once at class initialisation and shared by every instance.
	 */
	private static String username =  SapConfUtils.getServiceUsername();
	private static String password =  SapConfUtils.getServicePassword();
	private static String serviceUrl =  SapConfUtils.getMasterUrl();
	private static String serviceMethod =  SapConfUtils.getMasterServiceMethod();
	private static String serviceNameSpace =  SapConfUtils.getNameSpace();
	private Date start;
	private Date end;



	public GetMasterOrderByDateCommand(Date start, Date end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public List<MasterOrder> execute(CommandInvoker context) {
		StringBuilder xmlParams = new StringBuilder("<ET_HEAD></ET_HEAD><ET_ITEM></ET_ITEM><IT_DATE><item>");
		xmlParams.append("<SIGN>I</SIGN><OPTION>" + OPTION + "</OPTION>");
		// Both dates are formatted under the formatter's lock so that concurrent commands cannot
		// corrupt each other's output. The yyyy-MM-dd text holds only digits and hyphens, so it
		// needs no XML escaping.
		synchronized (DEFAULT_DATE_FORMATE) {
			xmlParams.append("<LOW>" + DEFAULT_DATE_FORMATE.format(start) + "</LOW>");
			xmlParams.append("<HIGH>" + DEFAULT_DATE_FORMATE.format(end) + "</HIGH>");
		}
		xmlParams.append("</item></IT_DATE>");
		return queryFromSap(xmlParams.toString());
	}

	private List<MasterOrder> queryFromSap(String xmlParams) {
		log.debug("【总控订单SAP】serviceUrl为[{}]", serviceUrl);
		HttpRequest request = new SapMasterRequest();
		request.setUrl(serviceUrl);
		if (StringUtils.isNotBlank(serviceNameSpace)) {
			request.setNamespace(serviceNameSpace);
		}
		// Basic authentication, the Base64 of trimmed username, colon and trimmed password, is
		// added only when a username is configured.
		if (!StringUtils.isEmpty(username)) {
			String src = username.trim() + ":" + password.trim();
			String encoding = new String(Base64.encodeBase64(src.getBytes()));
			Map<String, String> headers = new HashMap<>();
			headers.put("Authorization", "Basic " + encoding);
			request.addHeaders(headers);
		}
		request.setMethodName(serviceMethod);
		request.setXmlParams(xmlParams);
		log.debug("【总控订单SAP】请求参数为[{}]", xmlParams);
		HttpCallbackResultVO<ZSRMRFCZKDDResponse> vo = request.execute(ZSRMRFCZKDDResponse.class);
		// Only 200 to 299 count as success; otherwise status, reason phrase and error are logged
		// before the exception.
		if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
			return MasterOrderBuildUtils.buildMasterOrder(vo.getResult());
		}
		log.error("--> http status {}", vo.getStatus());
		log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
		log.error("--> error {}", vo.getError());
		throw new CommonException("500 SAP Internal Server Error");
	}
}
