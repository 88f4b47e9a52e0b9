/*
 * Queries a SOAP service for material batch data, filtered by storage location, material code and
 * factory, and returns the reply items with leading zeros removed from each material number. The
 * endpoint, namespace, method and credentials are static fields read once when the class is
 * loaded. execute calls getDataFromSap, which builds the body with buildXmlParams and adds Basic
 * authentication when a username is configured. getDataFromSap turns a non-2xx status or an empty
 * reply into a CommonException.
 */
package com.selbelor.liby.collection.oem.command.batch;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.collection.oem.sap.materialBatch.ZSRMRFCWLPC2;
import com.selbelor.liby.collection.oem.sap.materialBatch.ZSRMRFCWLPCResponse;
import com.selbelor.liby.quota.service.SoapServiceRequestText;
import com.selbelor.liby.util.OemSapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetMaterialBatchCommand extends AbstractCommand<List<ZSRMRFCWLPC2>> {
    private final static Logger log = LoggerFactory.getLogger(GetMaterialBatchCommand.class);
    /**
     * Holds eighteen zeros, the width that material codes are padded to before sending.
     */
    private static String PAT = "000000000000000000";

    private static String username = OemSapConfUtils.getServiceUsername();
    private static String password = OemSapConfUtils.getServicePassword();

    private static String serviceNameSpace = OemSapConfUtils.getNameSpace();
    private static String serviceUrl = OemSapConfUtils.getMaterialBatchUrl();
    private static String serviceMethod = OemSapConfUtils.getMaterialBatchServiceMethod();

    /**
     * Accepts a comma-separated list; each value becomes its own filter item.
     */
    private String factory;
    private String materialCode;
    private String warehouseLocation;

    public GetMaterialBatchCommand(String factory, String materialCode, String warehouseLocation) {
        this.factory = factory;
        this.materialCode = materialCode;
        this.warehouseLocation = warehouseLocation;
    }

    @Override
    public List<ZSRMRFCWLPC2> execute(ICommandInvoker context) {
    	//get content from sap
    	ZSRMRFCWLPCResponse data = getDataFromSap();
		// A reply without an ET_DATA block, or with no items in it, yields null rather than an
		// empty list.
		if (data.getETDATA() == null) {
			return null;
		}
		List<ZSRMRFCWLPC2> lists = data.getETDATA().getItem();
		if (CollectionUtils.isEmpty(lists)) {
			return null;
		}
		//去掉物料前面的0
		lists.parallelStream().forEach(z -> {
			// Strips every leading zero, so "000000000080001234" becomes "80001234"; a number made
			// only of zeros becomes an empty string.
			z.setMATNR(z.getMATNR().replaceFirst("^0*", ""));
       });
        // Returns the same list object that was just changed in place.
        return data.getETDATA().getItem();
    }

    private ZSRMRFCWLPCResponse getDataFromSap() {
        log.debug("【物料批次数量查询】serviceUrl为[{}]", serviceUrl);
        HttpRequest request = new SoapServiceRequestText();
        request.setUrl(serviceUrl);
        if (StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        // The header value is "Basic " followed by the Base64 of "username:password", with both
        // parts trimmed, as HTTP Basic authentication requires.
        if (!StringUtils.isEmpty(username)) {
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Basic " + encoding);
            request.addHeaders(headers);
        }

        request.setMethodName(serviceMethod);
        String xmlParams = buildXmlParams();
        request.setXmlParams(xmlParams);
        log.debug(String.format("EVENT=物料批次数量查询|REQUEST_URL=%s" + "|REQUEST_PARAMS=%s", serviceUrl, xmlParams));
        HttpCallbackResultVO<ZSRMRFCWLPCResponse> vo = request
                .execute(ZSRMRFCWLPCResponse.class);
        // Any status from 200 to 299 counts as success; any other status is logged with its error
        // and thrown as CommonException.
        if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
            ZSRMRFCWLPCResponse respone = vo.getResult();
            if (respone == null) {
                throw new CommonException("供应商发货单,返回数据为空");
            }
            log.error(String.format("EVENT=物料批次数量查询|共计数量NUM=%s", respone.getETDATA() == null ? 0 : respone.getETDATA().getItem().size()));
            return respone;
        } else {
            log.error(String.format("EVENT=物料批次数量查询|CONTENT=%s", vo.getError()));
            throw new CommonException("物料批次数量查询异常");
        }
    }

    private String buildXmlParams() {
        StringBuilder sb = new StringBuilder();
        // An empty ET_DATA element always comes first. Each filter block after it is added only
        // when its value is non-blank, so a blank input leaves that block out.
        sb.append("<ET_DATA></ET_DATA>");
        if (StringUtils.isNotBlank(warehouseLocation)) {
            sb.append(" <IT_LGORT>");
            sb.append(" <item>");
            sb.append("<SIGN>I</SIGN>");
            sb.append("<OPTION>EQ</OPTION>");
            // Values are XML-escaped so characters such as < or & cannot break the request body.
            sb.append("<STLOC_LOW>" + StringEscapeUtils.escapeXml(warehouseLocation) + "</STLOC_LOW>");
            sb.append(" </item>");
            sb.append("</IT_LGORT>");
        }
        if (StringUtils.isNotBlank(materialCode)) {
            sb.append(" <IT_MATNR>");
            sb.append(" <item>");
            sb.append("<SIGN>I</SIGN>");
            sb.append("<OPTION>EQ</OPTION>");
            // 物料编码左补0至18位
            sb.append("<LOW>" + StringEscapeUtils.escapeXml(PAT.substring(0, PAT.length() - materialCode.length()) + materialCode) + "</LOW>");
            sb.append(" </item>");
            sb.append("   </IT_MATNR>");
        }
        if (StringUtils.isNotBlank(this.factory)) {
            sb.append(" <IT_WERKS>");
            // "1000,2000" yields two items; values are not trimmed, so a space after a comma stays
            // in the sent value.
            String[] factorys = this.factory.split(",");
            for (String factory : factorys) {
                sb.append(" <item>");
                sb.append("<SIGN>I</SIGN>");
                sb.append("<OPTION>EQ</OPTION>");
                sb.append("<LOW>" + StringEscapeUtils.escapeXml(factory) + "</LOW>");
                sb.append(" </item>");
            }
            sb.append(" </IT_WERKS>");
        }

        return sb.toString();
    }

}
