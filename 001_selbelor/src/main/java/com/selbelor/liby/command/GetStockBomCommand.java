/*
 * Requests safety-stock BOM data from an SAP SOAP service for a list of material numbers and
 * returns the BOM table from the reply. execute follows the same path as the other SAP commands
 * here: static configuration, optional Basic authentication, a payload from getXmlParams, then a
 * 2xx check. The payload pins both validity dates to today and sends an empty template row for
 * ET_BOM_DATA. It also sends one EQ selection per material, padded to 18 characters, and a fixed
 * IV_WERKS value. A null response, an empty table or a non-2xx status throws SapException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.finance.service.impl.SapBillServiceImpl;
import com.selbelor.base.finance.util.SapException;
import com.selbelor.base.finance.util.SoapServiceRequestText;
import com.selbelor.liby.sap.safetystock.TABLEOFZSRMRFCBOMFC;
import com.selbelor.liby.sap.safetystock.ZSRMRFCBOMFCResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 安全库存bom接口获取
 */
public class GetStockBomCommand extends AbstractCommand<TABLEOFZSRMRFCBOMFC> {
    private static Logger log = LoggerFactory.getLogger(SapBillServiceImpl.class);

    private static String username = SapConfUtils.getServiceUsername();
    private static String password = SapConfUtils.getServicePassword();
    private static String serviceUrl = SapConfUtils.getStockBomUrl();
    private static String serviceNameSpace = SapConfUtils.getStockBomNameSpace();
    private static String serviceMethod = SapConfUtils.getStockBomServiceMethod();

    /**
     * Must be non-null with non-null entries, since getXmlParams iterates the list and reads each
     * entry's length.
     */
    private List<String> materNos;

    /**
     * 按物料编号查询
     */
    public GetStockBomCommand(List<String> materNos) {
        this.materNos = materNos;
    }

    @Override
    public TABLEOFZSRMRFCBOMFC execute(CommandInvoker context) {

        log.debug("【安全库存bom接口获取】" + "serviceUrl为[{}]", serviceUrl);

        HttpRequest request = new SoapServiceRequestText();
        request.setUrl(serviceUrl);
        if (StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        if (!StringUtils.isEmpty(username)) {
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization" ,"Basic " + encoding);
            request.addHeaders(headers);
        }
        request.setMethodName(serviceMethod);

        String xmlParams = getXmlParams(materNos);
        request.setXmlParams(xmlParams);
        log.debug("【安全库存bom接口获取】请求参数为[{}]", xmlParams);

        log.debug("【安全库存bom接口获取】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCBOMFCResponse> vo = request.execute(ZSRMRFCBOMFCResponse.class);
        long endTime = System.currentTimeMillis();
        log.debug("【安全库存bom接口获取】结束调用sap接口,用时为[{}]", endTime - startTime);

        if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
            log.debug("【安全库存bom接口获取】返回结果为{}", vo.getResult());
            ZSRMRFCBOMFCResponse response = (ZSRMRFCBOMFCResponse) vo.getResult();
            if (response == null) {
                throw new SapException("安全库存bom接口获取,返回数据为空");
            }
            TABLEOFZSRMRFCBOMFC outData = response.getETBOMDATA();
            // An empty result counts as a failure, so materials with no BOM rows raise
            // SapException instead of returning an empty table.
            if (outData == null || CollectionUtils.isEmpty(outData.getItem())) {
                throw new SapException("SAP返回的信息为空!");
            }
            log.info("【安全库存bom接口获取】1、从sap获取数据[{}]条", outData.getItem().size());
            return outData;
        } else {
            log.error("--> http status {}", vo.getStatus());
            log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
            log.error("--> error {}", vo.getError());
            throw new SapException("500 SAP Internal Server Error");
        }
    }

    private String getXmlParams(List<String> materNos) {
        StringBuilder sbBuffer = new StringBuilder();
        // DATUB and DATUV both get today's date as yyyy-MM-dd, so the query covers a single
        // validity day.
        sbBuffer.append("<DATUB>" + DateFormatUtils.format(new Date(), "yyyy-MM-dd") + "</DATUB>");
        sbBuffer.append("<DATUV>" + DateFormatUtils.format(new Date(), "yyyy-MM-dd") + "</DATUV>");
        // One ET_BOM_DATA item is sent with all twelve of its fields empty, before the material
        // filter.
        sbBuffer.append("<ET_BOM_DATA>");
        sbBuffer.append("<item>");
        sbBuffer.append("<WERKS></WERKS>");
        sbBuffer.append("<ERSDA></ERSDA>");
        sbBuffer.append("<MATNR0></MATNR0>");
        sbBuffer.append("<MAKTX0></MAKTX0>");
        sbBuffer.append("<MATNR1></MATNR1>");
        sbBuffer.append("<MAKTX1></MAKTX1>");
        sbBuffer.append("<MATNR2></MATNR2>");
        sbBuffer.append("<MAKTX2></MAKTX2>");
        sbBuffer.append("<MATNR3></MATNR3>");
        sbBuffer.append("<MAKTX3></MAKTX3>");
        sbBuffer.append("<MATNR4></MATNR4>");
        sbBuffer.append("<MAKTX4></MAKTX4>");
        sbBuffer.append("</item>");
        sbBuffer.append("</ET_BOM_DATA>");
        sbBuffer.append("<IT_MATNR>");
        // 物料编号左补零至18位
        String pat = "000000000000000000";

        for (String materNo : materNos) {
            sbBuffer.append("<item>");
            sbBuffer.append("<SIGN>I</SIGN>");
            sbBuffer.append("<OPTION>EQ</OPTION>");
            // The padding takes (18 minus the number's length) zeros from pat. For example,
            // "12345" (5 characters) gets pat.substring(0, 13), giving thirteen zeros then 12345.
            // A number of exactly 18 characters gets no zeros, while one longer than 18 makes the
            // end index negative, so substring throws StringIndexOutOfBoundsException.
            sbBuffer.append("<LOW>" + StringEscapeUtils.escapeXml(pat.substring(0, (pat.length() - materNo.length())) + materNo) + "</LOW>");
            sbBuffer.append("<HIGH></HIGH>");
            sbBuffer.append("</item>");
        }

        // An empty materNos list still sends an IT_MATNR element, just with no items inside.
        sbBuffer.append("</IT_MATNR>");
        // IV_WERKS is fixed in the payload rather than read from SapConfUtils, so every call sends
        // the same value.
        sbBuffer.append("<IV_WERKS>8000</IV_WERKS>");
        return sbBuffer.toString();
    }
}
