/*
 * Sends an XML payload as a SOAP request to the configured delivery-confirmation endpoint and
 * returns the parsed response object. The connection settings are copied once from OemSapConfUtils
 * into static fields when this class initializes. backToSap delegates to getDataFromSap, which
 * builds the request, adds Basic auth when a username is configured, executes it, and turns a
 * non-2xx status or an empty result into a CommonException.
 */
package com.selbelor.liby.util;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.quota.service.SoapServiceRequestText;
import com.selbelor.liby.sap.ZSRMRFCDELIVERYCONResponse;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OEM收/发货确认回写SAP接口
 */
public class OemDeliveryBackSapUtil {
    private static final Logger log = LoggerFactory.getLogger(OemDeliveryBackSapUtil.class);

    /**
     * These are read once at class initialization, so later calls to OemSapConfUtils setters do
     * not change the values used here.
     */
    private static String username = OemSapConfUtils.getServiceUsername();
    private static String password = OemSapConfUtils.getServicePassword();
    private static String serviceUrl = OemSapConfUtils.getOemDeliveryConUrl();
    private static String serviceNameSpace = OemSapConfUtils.getNameSpace();
    private static String serviceMethod = OemSapConfUtils.getOemDeliveryConServiceMethod();

    public static ZSRMRFCDELIVERYCONResponse backToSap(String xmlParams) {
        return getDataFromSap(xmlParams);
    }

    private static ZSRMRFCDELIVERYCONResponse getDataFromSap(String xmlParams) {
        log.debug("【OEM收/发确认回写SAP】serviceUrl为[{}]",serviceUrl);

        HttpRequest request = new SoapServiceRequestText();
        request.setUrl(serviceUrl);
        // The namespace is set only when it has visible characters; a blank or null value means
        // this code never calls setNamespace.
        if(StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        // The header is added only for a non-empty username, and the password must then be
        // non-null because it is trimmed. Both parts are trimmed, so " u " and " p " become "u:p"
        // before Base64 encoding with the platform default charset.
        if (!StringUtils.isEmpty(username)) {
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization", "Basic " + encoding);
            request.addHeaders(headers);
        }
        request.setMethodName(serviceMethod);
        request.setXmlParams(xmlParams);
        log.debug("【OEM收/发确认回写SAP】请求参数为[{}]", xmlParams);
        log.debug("【OEM收/发确认回写SAP】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCDELIVERYCONResponse> vo = request.execute(ZSRMRFCDELIVERYCONResponse.class);
        long endTime = System.currentTimeMillis();
        log.debug("【OEM收/发货确认回写SAP】结束调用sap接口,用时为[{}]", endTime - startTime);
        // Any status from 200 to 299 counts as success, so 204 passes while 302 or 500 throws. A
        // success with a null result also throws rather than returning null.
        if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
            log.debug("【OEM收/发确认回写SAP】返回结果为[{}]", vo.getResult());
            ZSRMRFCDELIVERYCONResponse respone = vo.getResult();
            if (respone == null) {
                throw new CommonException("【OEM收/发确认回写SAP】,返回数据为空");
            } else {
                log.info("【OEM收/发确认回写SAP】1.获取到数据");
                return respone;
            }
        } else {
            throw new CommonException("OEM收/发确认回写SAP接口异常");
        }

    }
}
