/*
 * Fetches purchase voucher rows from an SAP SOAP service for one date window and returns the item
 * table from the reply. A constructor fixes the window and the query mode. execute builds the
 * request from static configuration, adds Basic authentication when a username is configured, and
 * renders the date filter through getXmlParams before calling the service. A 2xx reply with a
 * non-empty table is returned. A null response, an empty table or any other status ends in a
 * SapException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.finance.util.SapException;
import com.selbelor.base.finance.util.SoapServiceRequestText;
import com.selbelor.liby.sap.purchase.TABLEOFZSRMRFCPORK;
import com.selbelor.liby.sap.purchase.ZSRMRFCPORKResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SRM采购凭证数据接口获取
 */
public class GetPurVouchersCommand extends AbstractCommand<TABLEOFZSRMRFCPORK> {

    private static Logger log = LoggerFactory.getLogger(GetPurVouchersCommand.class);
    /**
     * Connection settings are read once, when the class is initialized, and every instance shares
     * them; later changes in SapConfUtils are not seen here.
     */
    private static String username = SapConfUtils.getServiceUsername();
    private static String password = SapConfUtils.getServicePassword();
    private static String serviceUrl = SapConfUtils.getPurchaseVoucherUrl();
    private static String serviceNameSpace = SapConfUtils.getPurchaseVoucherNameSpace();
    private static String serviceMethod = SapConfUtils.getPurchaseVoucherServiceMethod();

    private Date startTime;
    private Date endTime;
    /**
     * Chooses the filter shape in getXmlParams: QUERY_ALL sends a BT range from startTime to
     * endTime, and QUERY_INCR sends an EQ match on startTime alone.
     */
    private QueryType queryType;

    public enum QueryType {
        // 查询范围内数据
        QUERY_ALL,
        // 增量查询
        QUERY_INCR;
    }

    /**
     * 默认构造方法，增量查询前一天的数据
     */
    public GetPurVouchersCommand() {
        // Truncating to the day and then subtracting one day gives midnight at the start of
        // yesterday, whatever the time of the call. endTime stays null, and the QUERY_INCR branch
        // never reads it.
        this.startTime = DateUtils.truncate(new Date(), Calendar.DATE);
        this.startTime = DateUtils.addDays(startTime, -1);
        this.queryType = QueryType.QUERY_INCR;
    }

    /**
     * 按开始时间和结束时间范围查询
     *
     * @param startTime
     * @param endTime
     */
    public GetPurVouchersCommand(Date startTime, Date endTime) {
        // Both dates must be non-null, since the QUERY_ALL branch formats each of them; only the
        // yyyy-MM-dd day part is sent.
        this.startTime = startTime;
        this.endTime = endTime;
        this.queryType = QueryType.QUERY_ALL;
    }

    @Override
    public TABLEOFZSRMRFCPORK execute(CommandInvoker context) {

        log.debug("【采购凭证sap接口获取】" + "serviceUrl为[{}]", serviceUrl);

        HttpRequest request = new SoapServiceRequestText();
        request.setUrl(serviceUrl);
        if (StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        if (!StringUtils.isEmpty(username)) {
            // The header value is Base64 of "user:password" with both parts trimmed; for example,
            // user "a" and password "b" give "Basic YTpi".
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization" ,"Basic " + encoding);
            request.addHeaders(headers);
        }
        request.setMethodName(serviceMethod);

        String xmlParams = getXmlParams(startTime,endTime);
        request.setXmlParams(xmlParams);
        log.debug("【凭证sap接口获取】请求参数为[{}]", xmlParams);

        log.debug("【凭证sap接口获取】开始调用sap接口");
        // These locals shadow the date fields, which works only because getXmlParams has already
        // consumed the fields above.
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCPORKResponse> vo = request.execute(ZSRMRFCPORKResponse.class);
        long endTime = System.currentTimeMillis();
        log.debug("【凭证sap接口获取】结束调用sap接口,用时为[{}]", endTime - startTime);

        if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
            log.debug("【凭证sap接口获取】返回结果为{}", vo.getResult());
            ZSRMRFCPORKResponse response = (ZSRMRFCPORKResponse) vo.getResult();
            if (response == null) {
                throw new SapException("凭证sap接口获取,返回数据为空");
            }
            TABLEOFZSRMRFCPORK outData = response.getETPORKPZ();
            if (outData == null || CollectionUtils.isEmpty(outData.getItem())) {
                throw new SapException("SAP返回的信息为空!");
            }
            log.info("【凭证sap接口获取】1、从sap获取数据[{}]条", outData.getItem().size());
            return outData;
        } else {
            log.error("--> http status {}", vo.getStatus());
            log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
            log.error("--> error {}", vo.getError());
            // Every status outside 200 to 299 gets this same fixed message; the real status,
            // reason phrase and error appear only in the log lines above.
            throw new SapException("500 SAP Internal Server Error");
        }
    }

    private String getXmlParams(Date startTime, Date endTime) {
        StringBuilder sbBuffer = new StringBuilder();
        // An empty ET_PORKPZ element is sent ahead of IT_DATE, and IT_DATE always holds exactly
        // one item.
        sbBuffer.append("<ET_PORKPZ>");
        sbBuffer.append("</ET_PORKPZ>");
        sbBuffer.append("<IT_DATE>");
        sbBuffer.append("    <item>");
        sbBuffer.append("       <SIGN>I</SIGN>");
        // A range query sends OPTION BT with LOW and HIGH as yyyy-MM-dd days. The incremental
        // query sends EQ with LOW only and an empty HIGH.
        if (QueryType.QUERY_ALL.equals(queryType)) {
            sbBuffer.append(  "   <OPTION>BT</OPTION>");
            sbBuffer.append(  "   <LOW>" + DateFormatUtils.format(startTime, "yyyy-MM-dd") + "</LOW>");
            sbBuffer.append(  "   <HIGH>" + DateFormatUtils.format(endTime, "yyyy-MM-dd") + "</HIGH>");
        } else {
            sbBuffer.append(  "   <OPTION>EQ</OPTION>");
            sbBuffer.append(  "   <LOW>" + DateFormatUtils.format(startTime, "yyyy-MM-dd") + "</LOW>");
            sbBuffer.append(  "   <HIGH></HIGH>");
        }
        sbBuffer.append("       </item>");
        sbBuffer.append("</IT_DATE>");
        return sbBuffer.toString();
    }
}
