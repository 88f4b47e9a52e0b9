/*
 * Looks up a material's purchase cycle through a SOAP call to SAP, for one performance record. The
 * endpoint, namespace, method and credentials are read once from the "service_data_sap" resource
 * bundle when the class loads. Each execute builds the request from the record's material code,
 * factory code and supplier SAP code, then checks the HTTP status. It returns the first result
 * row's cycle value, or null when SAP has none.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PurchaseCycle;
import com.selbelor.liby.quota.service.SoapServiceRequestText;
import com.selbelor.liby.sap.performance.TABLEOFZSRMRFCCGZQ;
import com.selbelor.liby.sap.performance.ZSRMRFCCGZQResponse;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseCycleToSapCommand extends AbstractCommand<PurchaseCycle>{
    private static Logger log = LoggerFactory.getLogger(PurchaseCycleToSapCommand.class);
    private static String PAT = "000000000000000000";
    
    private static String serviceUrl , serviceNameSpace, serviceMethod,username , password;
    static {
        // A missing bundle or key fails class initialisation, so the command cannot be used at
        // all.
        ResourceBundle bundle = ResourceBundle.getBundle("service_data_sap");
        serviceUrl = bundle.getString("soap.purchaseCycle.inforecord.url");
        serviceNameSpace = bundle.getString("soap.inforecord.ns");
        serviceMethod = bundle.getString("soap.purchaseCycle.inforecord.method");
        username = bundle.getString("soap.inforecord.username");
        password = bundle.getString("soap.inforecord.password");
    }
    private Performance performance;
    public PurchaseCycleToSapCommand(Performance performance) {
        this.performance = performance;
    }
    @Override
    public PurchaseCycle execute(CommandInvoker context) {
        HttpRequest request = new SoapServiceRequestText();
        request.setUrl(serviceUrl);
        request.setNamespace(serviceNameSpace);
        // A Basic Authorization header is added only when a username is configured; it encodes the
        // trimmed "username:password" pair in Base64.
        if (!StringUtils.isEmpty(username)) {
            String src = username.trim() + ":" + password.trim();
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Basic " + new String(Base64.encodeBase64(src.getBytes())));
            request.addHeaders(headers);
        }
        request.setMethodName(serviceMethod);
        // 物料号补足18位前导零
        String materialCode = StringUtils.defaultString(performance.getMateerialCode());
        // Codes shorter than 18 characters get leading zeros from PAT; longer codes are sent
        // unchanged. For example, "12345" becomes thirteen zeros followed by "12345".
        String matnr = materialCode.length() < PAT.length() ? PAT.substring(materialCode.length()) + materialCode : materialCode;
        // Each value is XML-escaped and null fields become empty strings, so the parameter
        // fragment stays well formed.
        request.setXmlParams("<I_MATNR>" + StringEscapeUtils.escapeXml(matnr) + "</I_MATNR>"
                + "<I_WERKS>" + StringEscapeUtils.escapeXml(StringUtils.defaultString(performance.getFactoryCode())) + "</I_WERKS>"
                + "<I_LIFNR>" + StringEscapeUtils.escapeXml(StringUtils.defaultString(performance.getSupCompanySapCode())) + "</I_LIFNR>");
        HttpCallbackResultVO<ZSRMRFCCGZQResponse> vo = request.execute(ZSRMRFCCGZQResponse.class);
        // Any status outside 200–299 is logged with its error and turned into a CommonException.
        if (vo.getStatus() < 200 || vo.getStatus() > 299) {
            log.error("--> 采购周期sap接口 http status {}, error {}", vo.getStatus(), vo.getError());
            throw new CommonException("500 SAP Internal Server Error");
        }
        ZSRMRFCCGZQResponse response = vo.getResult();
        TABLEOFZSRMRFCCGZQ outData = response == null ? null : response.getETDATA();
        // SAP没有该物料的采购周期时不判定紧急订单
        if (outData == null || outData.getItem().isEmpty() || outData.getItem().get(0).getPLIFZ() == null) {
            // Only the first result row is read.
            return null;
        }
        PurchaseCycle purchaseCycle = new PurchaseCycle();
        purchaseCycle.setPlanningCtcle(outData.getItem().get(0).getPLIFZ());
        return purchaseCycle;
    }

}
