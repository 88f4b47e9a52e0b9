/*
 * Pulls vendor records from a SAP SOAP service over a date range and returns the item list, or an
 * empty list when the response or its vendor table is null. execute delegates to getDataFromSap,
 * which configures the request from settings read once from SapConfUtils. getDataFromSap also
 * attaches Basic authentication when a username is set and sends the XML from getXmlParams.
 * Non-2xx statuses end in a CommonException. Missing dates and a missing or unrecognised flag are
 * replaced with defaults while the XML is built, so the constructor's arguments may be null.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.sap.company.ZSRMRFCVENDOR2;
import com.selbelor.liby.sap.company.ZSRMRFCVENDORResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.selbelor.liby.utils.SapMasterRequest;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetCompanyCommand extends AbstractCommand<List<ZSRMRFCVENDOR2>> {
    private final static Logger log = LoggerFactory.getLogger(GetCompanyCommand.class);

    private static String username = SapConfUtils.getServiceUsername();
    private static String password = SapConfUtils.getServicePassword();
    private static String serviceUrl = SapConfUtils.getCompanyUrl();
    private static String serviceNameSpace = SapConfUtils.getNameSpace();
    private static String serviceMethod = SapConfUtils.getCompanyServiceMethod();
    /**
     * SimpleDateFormat keeps mutable state, and this one instance is shared by every command,
     * hence the synchronized block in getXmlParams.
     */
    private final static SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat("yyyy-MM-dd");
    private final static String OPTION = "BT";
    private final static String FLAG = "F";
    /**
     * May be null; getXmlParams substitutes defaults per call in its own parameters without
     * writing back to these fields.
     */
    private Date start;
    private Date end;
    private String flag;

    public GetCompanyCommand(Date start, Date end, String flag) {
        this.start = start;
        this.end = end;
        this.flag = flag;

    }

    @Override
    public List<ZSRMRFCVENDOR2> execute(CommandInvoker context) {
        Object data = this.getDataFromSap(start, end, flag);
        // A null result from a 2xx reply arrives here and is turned into an empty list below
        // instead of an exception.
        ZSRMRFCVENDORResponse response = (ZSRMRFCVENDORResponse)data;
        if(response == null || response.getETVENDOR() == null) {
            return new ArrayList<>();
        }
        return response.getETVENDOR().getItem();
    }



    private Object getDataFromSap(Date start, Date end, String flag) {
        log.debug("【供应商SAP】serviceUrl为[{}]", serviceUrl);
        HttpRequest request = new SapMasterRequest();
        request.setUrl(serviceUrl);
        if(StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        // The header is "Basic " plus Base64 of the trimmed "username:password", and it is skipped
        // when username is empty.
        if(!StringUtils.isEmpty(username)) {
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(org.apache.commons.codec.binary.Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Basic " + encoding);
            request.addHeaders(headers);
        }
        request.setMethodName(serviceMethod);
        String xmlParams = getXmlParams(start, end, flag);
        request.setXmlParams(xmlParams);
        log.debug("【供应商SAP】请求参数为[{}]", xmlParams);
        log.debug("【供应商SAP】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCVENDORResponse> vo = request.execute(ZSRMRFCVENDORResponse.class);
        long endTime = System.currentTimeMillis();
        log.debug("【供应商SAP】结束调用sap接口,用时为[{}]", endTime - startTime);
        // Only 200 to 299 pass, since SC_MULTIPLE_CHOICES (300) minus one is the bound.
        if(vo.getStatus() >= HttpStatus.SC_OK && vo.getStatus() <= HttpStatus.SC_MULTIPLE_CHOICES - 1) {
            log.debug("【供应商SAP】返回结果为[{}]", vo.getResult());
            return vo.getResult();
        }
        else {
            log.error("--> http status {}", vo.getStatus());
            log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
            log.error("--> error {}", vo.getError());
            // Whatever the real status, the exception message reports 500; the details appear only
            // in the log.
            throw new CommonException(HttpStatus.SC_INTERNAL_SERVER_ERROR + " SAP Internal Server Error");
        }
    }

    private String getXmlParams(Date start, Date end, String flag) {
        // Any flag other than exactly "D" becomes "F", so "d", " D" and null all send F because
        // equals is case-sensitive.
        if(StringUtils.isBlank(flag) || !"D".equals(flag)) {
            flag = FLAG;
        }
        // The default start is the current moment minus one day with the time of day kept;
        // Calendar's lenient rollover turns day 1 into the last day of the previous month.
        if(start == null) {
            Date beginDate = new Date();
            Calendar date = Calendar.getInstance();
            date.setTime(beginDate);
            date.set(Calendar.DATE, date.get(Calendar.DATE) - 1);
            start = date.getTime();
        }
        // The default end is now, so a fully defaulted call covers yesterday to today.
        if(end == null) {
            end = new Date();
        }
        StringBuffer sbBuffer = new StringBuffer();
        sbBuffer.append(" <ET_VENDOR></ET_VENDOR>");

        sbBuffer.append("<IT_DATE>");
        sbBuffer.append(" <item>");
        sbBuffer.append("<SIGN>I</SIGN>");
        sbBuffer.append(" <OPTION>BT</OPTION>");
        synchronized (DEFAULT_DATE_FORMATE) {
            sbBuffer.append("<LOW>"+DEFAULT_DATE_FORMATE.format(start)+"</LOW>");
            sbBuffer.append("<HIGH>"+DEFAULT_DATE_FORMATE.format(end)+"</HIGH>");
        }
        sbBuffer.append(" </item>");
        sbBuffer.append(" </IT_DATE>");
        // I_FLAG follows the date filter and carries either D or F.
        sbBuffer.append(" <I_FLAG>"+flag+"</I_FLAG>");
        return sbBuffer.toString();
    }

}
