/*
 * Fetches master orders from SAP by agreement number and optional item number. execute builds one
 * IT_DDNO row beside empty ET_HEAD and ET_ITEM tables. queryFromSap posts that row to the master
 * order service and maps a 2xx answer through MasterOrderBuildUtils; any other status becomes
 * CommonException.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据编号获取物料服务信息
 */
public class GetMasterOrderByNoCommand extends AbstractCommand<List<MasterOrder>> {

	private static final Logger log = LoggerFactory.getLogger(GetMasterOrderByNoCommand.class);

	/**
	 * These settings are read once at class initialisation and shared by every instance.
	 */
	private static String username =  SapConfUtils.getServiceUsername();
	private static String password =  SapConfUtils.getServicePassword();
	private static String serviceUrl =  SapConfUtils.getMasterUrl();
	private static String serviceMethod =  SapConfUtils.getMasterServiceMethod();
	private static String serviceNameSpace =  SapConfUtils.getNameSpace();

	private String agreementNo;
	private String agreementItemNo;

	public GetMasterOrderByNoCommand(String agreementNo, String agreementItemNo) {
		this.agreementNo = agreementNo;
		this.agreementItemNo = agreementItemNo;
	}

	@Override
	public List<MasterOrder> execute(CommandInvoker context) {
		// SAP keeps the agreement number with leading zeros (10 digits); the item number is optional.
		StringBuilder xmlParams = new StringBuilder("<ET_HEAD></ET_HEAD><ET_ITEM></ET_ITEM><IT_DDNO><item>");
		// E.g. 12345 becomes 0000012345. Values of ten or more characters are kept as they are,
		// and the result is XML-escaped before insertion.
		xmlParams.append("<EBELN>" + StringEscapeUtils.escapeXml(StringUtils.leftPad(agreementNo, 10, '0')) + "</EBELN>");
		// A null, empty or whitespace-only item number leaves EBELP out entirely, so the query
		// runs by agreement number alone.
		if (StringUtils.isNotBlank(agreementItemNo)) {
			xmlParams.append("<EBELP>" + StringEscapeUtils.escapeXml(agreementItemNo) + "</EBELP>");
		}
		xmlParams.append("</item></IT_DDNO>");
		return queryFromSap(xmlParams.toString());
	}

	private List<MasterOrder> queryFromSap(String xmlParams) {
		log.debug("【总控订单SAP】serviceUrl为[{}]", serviceUrl);
		HttpRequest request = new SapMasterRequest();
		request.setUrl(serviceUrl);
		if (StringUtils.isNotBlank(serviceNameSpace)) {
			request.setNamespace(serviceNameSpace);
		}
		// The Authorization header is Basic plus the Base64 of the trimmed username, a colon and
		// the trimmed password, and it is sent only when a username exists.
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
		// A 2xx status is success. Anything else is logged with status, reason phrase and error,
		// then raised as CommonException.
		if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
			return MasterOrderBuildUtils.buildMasterOrder(vo.getResult());
		}
		log.error("--> http status {}", vo.getStatus());
		log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
		log.error("--> error {}", vo.getError());
		throw new CommonException("500 SAP Internal Server Error");
	}
}
