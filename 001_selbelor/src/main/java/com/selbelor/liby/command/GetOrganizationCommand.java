/*
 * Fetches organization structure data from SAP, with no inputs. getDataFromSap builds a
 * SapMasterRequest from static settings in SapConfUtils, adds optional namespace and Basic auth,
 * and sends a body of just two empty elements, ET_T001L and ET_ZZDAT. The reply is mapped to
 * ZSRMRFCZZDATResponse. It is returned only for a 2xx status with a non-null body; anything else
 * throws CommonException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.sap.organization.ZSRMRFCZZDATResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.selbelor.liby.utils.SapMasterRequest;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetOrganizationCommand extends AbstractCommand<ZSRMRFCZZDATResponse> {

	private static final Logger log = LoggerFactory
			.getLogger(GetOrganizationCommand.class);

	/**
	 * Static settings, read once when the class loads.
	 */
	private static String username = SapConfUtils.getServiceUsername();
	private static String password = SapConfUtils.getServicePassword();
	private static String serviceNameSpace = SapConfUtils.getNameSpace();
	private static String serviceUrl = SapConfUtils.getOrganizationUrl();
	private static String serviceMethod = SapConfUtils.getOrganizationServiceMethod();

	@Override
	public ZSRMRFCZZDATResponse execute(CommandInvoker context) {
		// getDataFromSap returns either the ZSRMRFCZZDATResponse from the call or throws, so this
		// cast always matches what it gets.
		Object data = getDataFromSap();
		ZSRMRFCZZDATResponse respone = (ZSRMRFCZZDATResponse)data;
		return respone;
	}

	private Object getDataFromSap() {
		log.debug("【组织架构SAP】serviceUrl为[{}]", serviceUrl);
		HttpRequest request = new SapMasterRequest();
		request.setUrl(serviceUrl);
		if (StringUtils.isNotBlank(serviceNameSpace)) {
			request.setNamespace(serviceNameSpace);
		}
		// isEmpty lets a username of only spaces through, which still yields an Authorization
		// header.
		if (!StringUtils.isEmpty(username)) {
			String src =  username.trim() + ":" + password.trim();
			
			String encoding = new String(Base64.encodeBase64(src.getBytes()));
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Authorization", "Basic " + encoding);
			request.addHeaders(headers);
		}
		request.setMethodName(serviceMethod);
		
		// No filters are sent. The parameters are only the two empty elements, and the same text
		// is logged below.
		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(" <ET_T001L></ET_T001L>");
		sbBuffer.append(" <ET_ZZDAT></ET_ZZDAT>");
		request.setXmlParams(sbBuffer.toString());
		log.debug("【组织架构SAP】请求参数为[{}]", sbBuffer.toString());

		log.debug("【组织架构SAP】开始调用sap接口");
		long startTime = System.currentTimeMillis();
		
		// There is no try/catch here, so exceptions from execute propagate to the caller
		// unchanged.
		HttpCallbackResultVO<ZSRMRFCZZDATResponse> vo = request.execute(ZSRMRFCZZDATResponse.class);
		long endTime = System.currentTimeMillis();
		log.debug("【组织架构SAP】结束调用sap接口,用时为[{}]", (endTime - startTime));
		// Statuses 200–299 with a non-null result succeed. Any other status is logged and reported
		// with the fixed message.
		if (vo.getStatus() >= 200 &&  vo.getStatus() <= 299) {
			log.debug("【组织架构SAP】返回结果为[{}]", vo.getResult());
			ZSRMRFCZZDATResponse respone = vo.getResult();
			if (respone == null) {
				throw new CommonException("组织架构SAP,返回数据为空");
			}
			log.info("【组织架构SAP】1.获取到数据");
			return respone;
		} else {
			log.error("--> http status {}", vo.getStatus());
			log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
			log.error("--> error {}", vo.getError());
			throw new CommonException("500 SAP Internal Server Error");
		}
	}
}
