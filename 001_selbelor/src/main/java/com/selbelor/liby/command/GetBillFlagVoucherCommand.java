/*
 * Fetches voucher rows from a SAP SOAP service for a date window and returns the row table, or
 * null when SAP sends no rows. The constructor that is called fixes the query mode. The
 * no-argument form asks for the increment from yesterday's midnight, and the two-date form asks
 * for a closed range. execute builds the request from connection settings read once from
 * SapConfUtils and adds Basic authentication when a username is set. It then embeds the XML from
 * getXmlParams and checks the HTTP status before unwrapping the response.
 */
package com.selbelor.liby.command;

import com.selbelor.base.finance.util.SapException;
import com.selbelor.base.finance.util.SoapServiceRequestText;
import com.selbelor.liby.sap.bill.TABLEOFZSRMRFCRKPZALL;
import com.selbelor.liby.sap.bill.ZSRMRFCRKPZALLResponse;
import com.selbelor.liby.service.impl.SapPurVoucherServiceImpl;
import com.selbelor.liby.utils.SapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.http.HttpStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetBillFlagVoucherCommand extends AbstractCommand<TABLEOFZSRMRFCRKPZALL>{

    private static Logger log = LoggerFactory.getLogger(SapPurVoucherServiceImpl.class);

    private static String username = SapConfUtils.getServiceUsername();
    private static String password = SapConfUtils.getServicePassword();
    private static String serviceUrl = SapConfUtils.getBillVoucherUrl();
    private static String serviceNameSpace = SapConfUtils.getBillVoucherNameSpace();
    private static String serviceMethod = SapConfUtils.getBillVoucherServiceMethod();
    
    /**
     * Window bounds; endTime stays null in incremental mode, and that mode never reads it.
     */
    private Date startTime;
    private Date endTime;
    
    /**
     * Set only by the constructors; getXmlParams reads it to choose between the range filter and
     * the single-date filter.
     */
    private QueryType queryType;
     
    public enum QueryType {
    	/**查询所有，需要传查询开始时间和查询结束时间**/
    	QUERY_ALL,
    	/**查询增量，只需要传查询开始时间**/
    	QUERY_INCR;
    }
    
    /**
     * Truncating to Calendar.DATE drops the time of day before stepping back one day, so a command
     * built at 15:30 asks for 00:00 of the previous day.
     */
    public GetBillFlagVoucherCommand() {
    	this.startTime = DateUtils.truncate(new Date(), Calendar.DATE);
    	this.startTime = DateUtils.addDays(startTime, -1);
    	this.queryType = QueryType.QUERY_INCR;
    }

    /**
     * Both bounds are used as given and are not checked for null or order before getXmlParams
     * formats them.
     */
    public GetBillFlagVoucherCommand(Date startTime, Date endTime) {
    	this.startTime = startTime;
    	this.endTime = endTime;
    	this.queryType = QueryType.QUERY_ALL;
    }
    
    @Override
	public TABLEOFZSRMRFCRKPZALL execute(CommandInvoker context) {
        log.debug("【采购凭证sap接口获取】serviceUrl为[{}]", serviceUrl);
        HttpRequest request = new SoapServiceRequestText();
        request.setUrl(serviceUrl);
        // A blank namespace is simply not set on the request.
        if(StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        // The header value is Base64 of the trimmed "username:password" in the platform default
        // charset, so " user " and "pw" encode "user:pw"; password must be non-null whenever a
        // username is set.
        if(!StringUtils.isEmpty(username)) {
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(org.apache.commons.codec.binary.Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Basic " + encoding);
            request.addHeaders(headers);
        }

        request.setMethodName(serviceMethod);
        // The fields are read here, before the local startTime/endTime timing variables below
        // shadow them.
        String xmlParams = getXmlParams(this.startTime, this.endTime);
        request.setXmlParams(xmlParams);
        
        log.debug("【凭证sap接口获取】请求参数为[{}]", xmlParams);
        log.debug("【凭证sap接口获取】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCRKPZALLResponse> vo = request.execute(ZSRMRFCRKPZALLResponse.class);
        long endTime = System.currentTimeMillis();
        log.debug("【凭证sap接口获取】结束调用sap接口,用时为[{}]", endTime - startTime);
        // Accepts only 2xx: SC_MULTIPLE_CHOICES is 300, so the upper bound is 299, and a 204
        // passes while 300 and above take the error branch.
        if(vo.getStatus() >= HttpStatus.SC_OK && vo.getStatus() <= HttpStatus.SC_MULTIPLE_CHOICES - 1) {
            log.debug("【凭证sap接口获取】返回结果为[{}]", vo.getResult());
            ZSRMRFCRKPZALLResponse respone = (ZSRMRFCRKPZALLResponse)vo.getResult();

            // A 2xx with no parsed body counts as a failure, but an empty row table does not.
            if(respone == null) {
                throw new SapException("凭证sap接口获取,返回数据为空");
            }
            TABLEOFZSRMRFCRKPZALL outData = respone.getETRKPZ();
            // A null table or an empty item list yields null rather than an empty table, so
            // callers must check for null.
            if(outData == null || CollectionUtils.isEmpty(outData.getItem())) {
                return null;
            }
            log.info("【凭证sap接口获取】1、从sap获取数据[{}]条", outData.getItem().size());
            return outData;
        }else {
            log.error("--> http status {}", vo.getStatus());
            log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
            log.error("--> error {}", vo.getError());
            // The real status is only logged; the thrown message always carries 500.
            throw new SapException(HttpStatus.SC_INTERNAL_SERVER_ERROR + " SAP Internal Server Error");
        }

    }
    
    /**
     * 构建请求参数：查询所有时按开始、结束日期区间查询(BT)，查询增量时按开始日期查询(EQ)
     **/
    private String getXmlParams(Date startTime, Date endTime) {
        StringBuilder sbBuffer = new StringBuilder();
        // An empty ET_RKPZ element is sent ahead of the date filter.
        sbBuffer.append("<ET_RKPZ>");
        sbBuffer.append("</ET_RKPZ>");
        sbBuffer.append("<IT_DATE>");
        sbBuffer.append("    <item>");
        sbBuffer.append("       <SIGN>I</SIGN>");
        // Dates are formatted as yyyy-MM-dd in the JVM default time zone; the EQ branch still
        // emits an empty HIGH element rather than omitting it.
        if (QueryType.QUERY_ALL.equals(queryType)) {
        	sbBuffer.append("   <OPTION>BT</OPTION>");
            sbBuffer.append("   <LOW>" + DateFormatUtils.format(startTime, "yyyy-MM-dd") + "</LOW>");
            sbBuffer.append("   <HIGH>" + DateFormatUtils.format(endTime, "yyyy-MM-dd") + "</HIGH>");
		} else {
			sbBuffer.append("   <OPTION>EQ</OPTION>");
            sbBuffer.append("   <LOW>" + DateFormatUtils.format(startTime, "yyyy-MM-dd") + "</LOW>");
            sbBuffer.append("   <HIGH></HIGH>");
		}
        sbBuffer.append("       </item>");
        sbBuffer.append("</IT_DATE>");
        return sbBuffer.toString();
    }

}
