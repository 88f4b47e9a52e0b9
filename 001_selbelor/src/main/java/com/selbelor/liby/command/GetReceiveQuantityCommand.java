/*
 * Asks an SAP SOAP service for the received quantities of given purchase order lines and returns
 * the reply table with normalized order numbers. The constructor stores the order items. execute
 * builds the request from static configuration, adds Basic authentication when a username is
 * configured, writes one item per order line through getXmlParams, and calls the service. On a 2xx
 * reply with a non-empty table, it strips leading zeros from each order number before returning. A
 * null response, an empty table or any other status throws CommonException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.finance.util.SoapServiceRequestText;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.liby.sap.purchase.TABLEOFZSRMRFCCGSH;
import com.selbelor.liby.sap.purchase.ZSRMRFCCGSHResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 获取收货数量信息
 */
public class GetReceiveQuantityCommand extends AbstractCommand<TABLEOFZSRMRFCCGSH> {

    private static String username = SapConfUtils.getServiceUsername();
    private static String password = SapConfUtils.getServicePassword();
    private static String serviceUrl = SapConfUtils.getPurchaseQuantityUrl();
    private static String serviceNameSpace = SapConfUtils.getPurchaseQuantityNameSpace();
    private static String serviceMethod = SapConfUtils.getPurchaseQuantityServiceMethod();

    /**
     * Must be non-null when execute runs, since getXmlParams iterates it; an empty list sends an
     * empty IET_CGSH element.
     */
    private List<PurchaseOrderItem> orderItems;

    public GetReceiveQuantityCommand(List<PurchaseOrderItem> itemList) {
        this.orderItems = itemList;
    }

    @Override
    public TABLEOFZSRMRFCCGSH execute(CommandInvoker context) {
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

        String xmlParams = getXmlParams(orderItems);
        request.setXmlParams(xmlParams);
        logger.debug("【收货数量sap接口获取】请求参数为[{}]", xmlParams);

        logger.debug("【收货数量sap接口获取】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCCGSHResponse> vo = request.execute(ZSRMRFCCGSHResponse.class);
        long endTime = System.currentTimeMillis();
        logger.debug("【收货数量sap接口获取】结束调用sap接口,用时为[{}]", endTime - startTime);

        if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
            logger.debug("【收货数量sap接口获取】返回结果为{}", vo.getResult());
            ZSRMRFCCGSHResponse response = (ZSRMRFCCGSHResponse) vo.getResult();
            if (response == null) {
                throw new CommonException("收货数量sap接口获取,返回数据为空");
            }
            TABLEOFZSRMRFCCGSH outData = response.getIETCGSH();
            if (outData == null || CollectionUtils.isEmpty(outData.getItem())) {
                throw new CommonException("SAP返回的信息为空!");
            }
            // 去掉采购订单号的前导零
            outData.getItem().stream().filter(item -> StringUtils.isNotBlank(item.getEBELN()))
                    .forEach(item->item.setEBELN(item.getEBELN().replaceAll("^0*","")));
            // Blank numbers are skipped by the filter. Stripping reverses the padding applied in
            // getXmlParams, so "0004500123" comes back as "4500123", and an all-zero number
            // becomes an empty string.
            return outData;
        } else {
            logger.error("--> http status {}", vo.getStatus());
            logger.error("--> ReasonPhrase {}", vo.getReasonPhrase());
            logger.error("--> error {}", vo.getError());
            // The same fixed message is thrown for every non-2xx status; the details go only to
            // the log.
            throw new CommonException("500 SAP Internal Server Error");
        }
    }

    /**
     * Each order number is left-padded with zeros to 10 characters and then XML-escaped; for
     * example, "4500123" becomes "0004500123". leftPad leaves numbers of 10 or more characters
     * unchanged.
     */
    public String getXmlParams(List<PurchaseOrderItem> orderItems) {
        StringBuilder sbBuffer = new StringBuilder();
        sbBuffer.append("<IET_CGSH>");
        for (PurchaseOrderItem orderItem : orderItems) {
            sbBuffer.append("<item>");
            sbBuffer.append("<EBELN>" + StringEscapeUtils.escapeXml(StringUtils.leftPad(orderItem.getOrderNo(),10,"0")) + "</EBELN>");
            // Padding applies only to the order number; the line number is sent as its plain
            // string form, escaped.
            sbBuffer.append("<EBELP>" + StringEscapeUtils.escapeXml(String.valueOf(orderItem.getOrderItemNo())) + "</EBELP>");
            sbBuffer.append("</item>");
        }
        sbBuffer.append("</IET_CGSH>");
        return sbBuffer.toString();
    }
}
