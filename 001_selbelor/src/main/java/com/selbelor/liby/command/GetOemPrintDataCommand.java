/*
 * Fetches the print data for one OEM delivery order from SAP. The command holds only the order
 * number. getDataFromSap reads static connection settings from SapConfUtils, sends an
 * OemSoapServiceRequest with optional namespace and Basic auth, and asks for the reply as raw
 * text. A non-blank 2xx reply is stored via setReturnArg in a CallSapResponse. An error status or
 * a blank body throws CommonException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.sap.oem.print.CallSapResponse;
import com.selbelor.liby.sap.oem.print.OemSoapServiceRequest;
import com.selbelor.liby.utils.SapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetOemPrintDataCommand extends AbstractCommand<CallSapResponse> {

	private static final Logger log = LoggerFactory
			.getLogger(GetOemPrintDataCommand.class);
	
	/**
	 * Static settings, read once when the class loads and shared by all instances.
	 */
	private static String username = SapConfUtils.getServiceUsername();
	private static String password = SapConfUtils.getServicePassword();
	private static String serviceNameSpace = SapConfUtils.getNameSpace();
	private static String serviceUrl = SapConfUtils.getOemPrintDataUrl();
	private static String serviceMethod = SapConfUtils.getOemPrintDataServiceMethod();
	
	/**
	 * The only input. It is escaped into the arg0 JSON by getXmlParams.
	 */
	private String deliveryOrderNo;
	
	public GetOemPrintDataCommand(String deliveryOrderNo) {
		this.deliveryOrderNo = deliveryOrderNo;
	}
	
	/**
	 * 获取OEM发货单打印接口
	 */
	@Override
	public CallSapResponse execute(CommandInvoker context) {
		CallSapResponse response = getDataFromSap();
		return response;
	}

	private CallSapResponse getDataFromSap() {
		// Created up front but filled only on success. No partial response is returned on failure.
		CallSapResponse callSapResponse = new CallSapResponse();
		
		log.debug("【获取OEM发货打印接口的】serviceUrl为[{}]", serviceUrl);
		HttpRequest request = new OemSoapServiceRequest();
		request.setUrl(serviceUrl);
		if (StringUtils.isNotBlank(serviceNameSpace)) {
			request.setNamespace(serviceNameSpace);
		}
		// A username of only spaces passes isEmpty, so the header is still sent.
		if (!StringUtils.isEmpty(username)) {
			Map<String, String> headers = new HashMap<String, String>();
			String src =  username.trim() + ":" + password.trim();
			String encoding = new String(Base64.encodeBase64(src.getBytes()));
			headers.put("Authorization", "Basic " + encoding);
			request.addHeaders(headers);
		}
		request.setMethodName(serviceMethod);
		String xmlParams = getXmlParams(deliveryOrderNo);
		request.setXmlParams(xmlParams);
		log.debug("【获取OEM发货打印接口的】请求参数为[{}]", xmlParams);

		log.debug("【获取OEM发货打印接口的】开始调用sap接口");
		long startTime = System.currentTimeMillis();
		// The reply is requested as a String, so the body is passed on as-is without mapping to a
		// typed response.
		HttpCallbackResultVO<String> vo = request.execute(String.class);
		long endTime = System.currentTimeMillis();
		log.debug("【获取OEM发货打印接口的】结束调用sap接口,用时为[{}]", (endTime - startTime));
		if (vo.getStatus() >= 200 &&  vo.getStatus() <= 299) {
			log.debug("【获取OEM发货打印接口的】返回结果为[{}]", vo.getResult());
			String response = vo.getResult();
			// An empty or whitespace-only body counts as no data, even with a 2xx status.
			if (StringUtils.isBlank(response)) {
				throw new CommonException("组织架构SAP,返回数据为空");
			}
			log.info("【获取OEM发货打印接口】获取到数据");
			callSapResponse.setReturnArg(response);
			return callSapResponse;
		} else {
			log.error("--> error {}", vo.getError());
			log.error("--> http status {}", vo.getStatus());
			log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
			throw new CommonException("500 SAP Internal Server Error");
		}
	}
	
	/**
	 * arg0 carries a JSON array with one "low" entry holding the delivery order number. escapeJava
	 * runs first, so quotes and backslashes in the number stay valid inside the JSON string.
	 * escapeXml then runs on the whole JSON so it can sit as XML text. For example, 123 becomes
	 * [{"low":"123"}] with each quote written as &quot;.
	 */
	private String getXmlParams(String deliveryOrderNo) {
		StringBuffer sbBuffer = new StringBuffer();
		// The request body is a single callSap element whose only child, arg0, holds the escaped
		// JSON.
		sbBuffer.append("<zsd:callSap>");
		String low = StringEscapeUtils.escapeJava(deliveryOrderNo);
		sbBuffer.append("<zsd:arg0>" + StringEscapeUtils.escapeXml("[{\"low\":\"" + low + "\"}]") + "</zsd:arg0>");
		sbBuffer.append(" </zsd:callSap>");
		return sbBuffer.toString();
	}
}
