/*
 * Fetches OEM delivery orders from SAP for a date range and returns them as a
 * ZSRMRFCDELIVERYResponse. Connection settings are read from SapConfUtils into static fields.
 * getDataFromSap builds a SoapServiceRequestText with namespace, Basic auth and the XML built by
 * getXmlParams from the constructor's dates. It returns the result only for a 2xx status with a
 * non-null body, and otherwise throws CommonException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.quota.service.SoapServiceRequestText;
import com.selbelor.liby.sap.oem.ZSRMRFCDELIVERYResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetOemDeliveryOrderCommand extends
		com.selbelor.base.common.AbstractCommand<ZSRMRFCDELIVERYResponse> {

	private static final long serialVersionUID = 1L;

	private static final Logger log = LoggerFactory
			.getLogger(GetOemDeliveryOrderCommand.class);

	/**
	 * These statics are read once, when the class loads, so later configuration changes are not
	 * picked up by this class.
	 */
	private static String username = SapConfUtils.getServiceUsername();
	private static String password = SapConfUtils.getServicePassword();
	private static String serviceNameSpace = SapConfUtils.getNameSpace();
	private static String serviceUrl = SapConfUtils.getOemDeliveryOrderUrl();
	private static String serviceMethod = SapConfUtils
			.getOemDeliveryOrderServiceMethod();

	private Date startTime;
	private Date endTime;

	public GetOemDeliveryOrderCommand(Date startTime, Date endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * 获取OEM发货单接口
	 */
	@Override
	public ZSRMRFCDELIVERYResponse execute(ICommandInvoker context) {
		ZSRMRFCDELIVERYResponse respone = getDataFromSap();
		return respone;
	}

	private ZSRMRFCDELIVERYResponse getDataFromSap() {
		log.debug("【获取OEM发货单】serviceUrl为[{}]", serviceUrl);
		HttpRequest request = new SoapServiceRequestText();
		request.setUrl(serviceUrl);
		if (StringUtils.isNotBlank(serviceNameSpace)) {
			request.setNamespace(serviceNameSpace);
		}
		// The check is isEmpty, not isBlank, so a username of only spaces still produces a header,
		// with an empty name after trim.
		if (!StringUtils.isEmpty(username)) {
			String src = username.trim() + ":" + password.trim();
			String encoding = new String(Base64.encodeBase64(src.getBytes()));
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Authorization", "Basic " + encoding);
			request.addHeaders(headers);
		}
		request.setMethodName(serviceMethod);
		String xmlParams = getXmlParams(startTime, endTime);
		request.setXmlParams(xmlParams);
		log.debug("【获取OEM发货单】请求参数为[{}]", xmlParams);

		log.debug("【获取OEM发货单】开始调用sap接口");
		long startTime = System.currentTimeMillis();
		// There is no try/catch here, so exceptions thrown by execute reach the caller unchanged
		// rather than as CommonException.
		HttpCallbackResultVO<ZSRMRFCDELIVERYResponse> vo = request
				.execute(ZSRMRFCDELIVERYResponse.class);
		long endTime = System.currentTimeMillis();
		log.debug("【获取OEM发货单】结束调用sap接口,用时为[{}]", (endTime - startTime));
		// Only statuses 200–299 are accepted. A null result in that range still fails with
		// CommonException.
		if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
			log.debug("【获取OEM发货单】返回结果为[{}]", vo.getResult());
			ZSRMRFCDELIVERYResponse respone = vo.getResult();
			if (respone == null) {
				throw new CommonException("组织架构SAP,返回数据为空");
			}
			log.info("【获取OEM发货单】1.获取到数据");
			return respone;
		} else {
			log.error("--> http status {}", vo.getStatus());
			log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
			log.error("--> error {}", vo.getError());
			throw new CommonException("500 SAP Internal Server Error");
		}
	}

	/**
	 * IT_UDATE carries start and end as yyyy-MM-dd, and either null side becomes today. For
	 * example, both null gives today to today.
	 */
	private String getXmlParams(Date start, Date end) {
		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append("<IT_UDATE>");
		sbBuffer.append(" <item>");
		sbBuffer.append("<SIGN>I</SIGN>");
		sbBuffer.append(" <OPTION>BT</OPTION>");
		sbBuffer
				.append("<LOW>"
						+ (start == null ? DateFormatUtils.format(new Date(),
								"yyyy-MM-dd") : DateFormatUtils.format(start,
								"yyyy-MM-dd")) + "</LOW>");
		sbBuffer
				.append("<HIGH>"
						+ (end == null ? DateFormatUtils.format(new Date(),
								"yyyy-MM-dd") : DateFormatUtils.format(end,
								"yyyy-MM-dd")) + "</HIGH>");
		sbBuffer.append(" </item>");
		sbBuffer.append(" </IT_UDATE>");

		// The IT_UTIME element is always present. Its item spans the whole day, 00:00:00–23:59:59,
		// only when both dates were given. Otherwise the element is sent empty.
		sbBuffer.append("<IT_UTIME>");
		if (start != null && end != null) {
			sbBuffer.append(" <item>");
			sbBuffer.append("<SIGN>I</SIGN>");
			sbBuffer.append(" <OPTION>BT</OPTION>");
			sbBuffer.append("<LOW>00:00:00</LOW>");
			sbBuffer.append("<HIGH>23:59:59</HIGH>");
			sbBuffer.append(" </item>");
		}
		sbBuffer.append(" </IT_UTIME>");

		return sbBuffer.toString();
	}
}
