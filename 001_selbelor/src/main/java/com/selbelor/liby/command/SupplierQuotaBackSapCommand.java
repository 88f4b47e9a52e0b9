/*
 * Sends supplier quota lines to an SAP SOAP service and returns the parsed reply. execute
 * configures a SoapServiceRequestText from the static connection settings and adds HTTP Basic
 * authentication when a username is set. It then sets the body built by getXmlParams, which writes
 * each SupplierQuota as one item, with every value passed through element. A 2xx status whose
 * reply carries ESINFO is returned; any other status, or a missing reply or ESINFO, throws
 * CommonException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.quota.entity.SupplierQuota;
import com.selbelor.liby.quota.service.SoapServiceRequestText;
import com.selbelor.liby.sap.quota.ZSRMRFCQUOTAResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 供应商配额回写SAP（ZSRM_RFC_QUOTA）：每个供应商配额行作为 IT_QUOTA 的一行发送，返回SAP的应答。
 */
public class SupplierQuotaBackSapCommand extends AbstractCommand<ZSRMRFCQUOTAResponse> {

    /**
     * These settings are read from SapConfUtils once, when the class loads, so later changes to
     * the configuration are not seen by this class.
     */
    private static String username = SapConfUtils.getServiceUsername();
    private static String password = SapConfUtils.getServicePassword();
    private static String serviceUrl = SapConfUtils.getQuotaUrl();
    private static String serviceNameSpace = SapConfUtils.getNameSpace();
    private static String serviceMethod = SapConfUtils.getQuotaServiceMethod();

    /**
     * The quota lines held from construction until execute serializes them; an empty list still
     * sends a request with an empty IT_QUOTA wrapper.
     */
    private List<SupplierQuota> quotas;

    public SupplierQuotaBackSapCommand(List<SupplierQuota> quotas) {
        this.quotas = quotas;
    }

    @Override
    public ZSRMRFCQUOTAResponse execute(CommandInvoker context) {
        HttpRequest request = new SoapServiceRequestText();
        request.setUrl(serviceUrl);
        // The namespace is only set when it has non-whitespace text; otherwise it is left unset on
        // the request.
        if (StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        // A username made only of spaces still passes this check, because isEmpty, unlike
        // isNotBlank above, rejects only null and "".
        if (!StringUtils.isEmpty(username)) {
            // Username and password are trimmed and joined as user:password before Base64
            // encoding; for example, user a and password b give the header value Basic YTpi.
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Basic " + encoding);
            request.addHeaders(headers);
        }
        request.setMethodName(serviceMethod);
        String xmlParams = getXmlParams(quotas);
        request.setXmlParams(xmlParams);
        logger.debug("【配额回写sap】请求参数为[{}]", xmlParams);

        HttpCallbackResultVO<ZSRMRFCQUOTAResponse> vo = request.execute(ZSRMRFCQUOTAResponse.class);
        // Only statuses 200 to 299 inclusive count as success; for example, 204 goes on to check
        // the reply, while 302 or 500 takes the error branch.
        if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
            ZSRMRFCQUOTAResponse response = (ZSRMRFCQUOTAResponse) vo.getResult();
            // A reply without ESINFO is treated the same as no reply at all.
            if (response == null || response.getESINFO() == null) {
                throw new CommonException("配额回写sap,返回数据为空");
            }
            return response;
        } else {
            // The status, reason and error are only logged, because the thrown message is the same
            // for every non-2xx status.
            logger.error("--> http status {}", vo.getStatus());
            logger.error("--> ReasonPhrase {}", vo.getReasonPhrase());
            logger.error("--> error {}", vo.getError());
            throw new CommonException("500 SAP Internal Server Error");
        }
    }

    /**
     * For a single quota whose code is Q1 and whose other fields are null, the result is one item
     * with ZCODE holding Q1 and all other elements empty.
     */
    private String getXmlParams(List<SupplierQuota> quotas) {
        StringBuilder sb = new StringBuilder();
        sb.append("<IT_QUOTA>");
        for (SupplierQuota quota : quotas) {
            sb.append("<item>");
            sb.append(element("ZCODE", quota.getCode()));
            sb.append(element("MATNR", quota.getMaterialCode()));
            sb.append(element("WERKS", quota.getFactoryCode()));
            sb.append(element("LIFNR", quota.getCompanyCode()));
            sb.append(element("BESO", quota.getPurchaseType()));
            // Dates go out as yyyy-MM-dd, and a null date becomes an empty element instead of
            // being left out, so every item carries all eleven elements.
            sb.append(element("DATAB", quota.getValidityPerioStart() == null ? null : DateFormatUtils.format(quota.getValidityPerioStart(), "yyyy-MM-dd")));
            sb.append(element("DATBI", quota.getValidityPerioEnd() == null ? null : DateFormatUtils.format(quota.getValidityPerioEnd(), "yyyy-MM-dd")));
            sb.append(element("QUOTE", quota.getQuota()));
            sb.append(element("MAXMG", quota.getMaxNumber()));
            sb.append(element("BSTMA", quota.getMaxBatchSize()));
            sb.append(element("BSTMI", quota.getMinBatchSize()));
            sb.append("</item>");
        }
        sb.append("</IT_QUOTA>");
        return sb.toString();
    }

    /**
     * Null becomes an empty element; any other value is converted with String.valueOf and
     * XML-escaped, so A&B is written as A&amp;B.
     */
    private String element(String name, Object value) {
        return "<" + name + ">" + (value == null ? "" : StringEscapeUtils.escapeXml(String.valueOf(value))) + "</" + name + ">";
    }
}
