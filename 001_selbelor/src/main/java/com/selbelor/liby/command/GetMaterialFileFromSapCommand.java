/*
 * Fetches material master data from SAP as a File. execute fills in a default flag and, when both
 * dates are null, a one-day window, then calls getDataFromSap. That method reads the URL,
 * namespace, method name and credentials from SapConfUtils, builds a SapMaterialRequest with a
 * long socket timeout, and attaches the parameter XML built by getXmlParams. A File comes back
 * only for a 2xx status with a non-null result, and every failure is raised as CommonException.
 * The date format is a shared static, so each use of it is synchronized.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.utils.SapConfUtils;
import com.selbelor.liby.utils.SapMaterialRequest;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetMaterialFileFromSapCommand extends AbstractCommand<File> {

	private static final Logger log = LoggerFactory
			.getLogger(GetMaterialFileFromSapCommand.class);
	
	/**
	 * SimpleDateFormat keeps mutable state and is not thread-safe, so getXmlParams formats with it
	 * only inside a block synchronized on this instance.
	 */
	private static final SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Socket timeout in milliseconds: 1800000 ms is 30 minutes.
	 */
	private static final int HTTP_REQUEST_TIME_OUT = 1800000;
	
	/**
	 * The OPTION value written into both the material-number range and the date range, each paired
	 * with LOW and HIGH bounds.
	 */
	private static final String OPTION = "BT";
	
	/**
	 * The I_FLAG value used whenever the caller's flag is blank.
	 */
	private static final String FLAG = "F";
	
	/**
	 * Null start and end are resolved later: by execute when both are null, or by getXmlParams
	 * when only one is.
	 */
	private Date start;
	private Date end;
	private String flag;
	private String factoryCode;
	private String scope;
	
	public GetMaterialFileFromSapCommand(Date start,Date end,String flag,String factoryCode,String scope) {
		this.start = start;
		this.end = end;
		this.flag = flag;
		this.factoryCode = factoryCode;
		this.scope = scope;
	}
	
	/**
	 * This constructor leaves flag, factoryCode and scope null, so the request uses the default
	 * flag, a date range and no plant filter.
	 */
	public GetMaterialFileFromSapCommand(Date start,Date end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public File execute(CommandInvoker context) {
		if (StringUtils.isBlank(flag)) {
			flag = FLAG;
		}
		// Both dates must be null for this branch. Then end is today at midnight and start is the
		// midnight before. For example, a run at 14:30 gives a range from yesterday 00:00 to today
		// 00:00.
		if (start == null && end == null) {
			end = DateUtils.truncate(new Date(), Calendar.DATE);
			start = DateUtils.addDays(end, -1);
		}
		return getDataFromSap(start, end, flag, factoryCode, scope);
	}

	private File getDataFromSap(Date start,Date end,String flag,String factoryCode,String scope) {
		String username = SapConfUtils.getServiceUsername();
		String password = SapConfUtils.getServicePassword();
		
		String serviceUrl = SapConfUtils.getMaterialUrl();
		String serviceNameSpace = SapConfUtils.getNameSpace();
		String serviceMethod = SapConfUtils.getMaterialServiceMethod();
		log.debug("【物料主数据SAP】serviceUrl为[{}]", serviceUrl);
		
		HttpRequest request = new SapMaterialRequest();
		log.info("HttpRequest:"+request.getClass());
		
		request.setUrl(serviceUrl);
		request.setSocketTimeout(HTTP_REQUEST_TIME_OUT);
		if (StringUtils.isNotBlank(serviceNameSpace)) {
			request.setNamespace(serviceNameSpace);
		}
		// Basic auth header: the trimmed "username:password" is Base64-encoded. getBytes uses the
		// platform default charset.
		if (StringUtils.isNotBlank(username)) {
			String src =  username.trim() + ":" + password.trim();
			String encoding = new String(Base64.encodeBase64(src.getBytes()));
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Authorization", "Basic " + encoding);
			request.addHeaders(headers);
		}
		request.setMethodName(serviceMethod);
		String xmlParams = getXmlParams(start, end,flag,factoryCode,scope);
		request.setXmlParams(xmlParams);
		log.debug("【物料主数据SAP】请求参数为[{}]", xmlParams);
		
		log.debug("【物料主数据SAP】开始调用sap接口");
		long startTime = System.currentTimeMillis();
		HttpCallbackResultVO<File> vo = new HttpCallbackResultVO<File>();
		
		// Every exception from the call is wrapped in CommonException carrying its message, so
		// callers only see CommonException.
		try {
			vo = request.execute(File.class);
		} catch (Exception e) {
			e.printStackTrace();
			throw new CommonException("获取数据异常:" + e.getMessage());
		}
		long endTime = System.currentTimeMillis();
		log.debug("【物料主数据SAP】结束调用sap接口,用时为[{}]", (endTime - startTime));
		// Only statuses 200–299 count as success. Any other status is logged and reported with the
		// same fixed message, whatever the real code was.
		if (vo.getStatus() >= 200 &&  vo.getStatus() <= 299) {
			log.debug("【物料主数据SAP】返回结果为[{}]", vo.getResult());
			File respone = (File) vo.getResult();
			if (respone == null) {
				throw new CommonException("物料主数据SAP,返回数据为空");
			}
			log.info("【物料主数据SAP】1.获取到数据");
			return respone;
		} else {
			log.error("--> http status {}", vo.getStatus());
			log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
			log.error("--> error {}", vo.getError());
			throw new CommonException("500 SAP Internal Server Error");
		}
	}

	private String getXmlParams(Date start,Date end,String flag,String factoryCode,String scope) {
		if (StringUtils.isBlank(flag)) {
			flag = FLAG;
		}
		// Reached only when end was given but start was not. start becomes now minus one day,
		// keeping the current time of day, unlike the midnight defaults in execute.
		if (start == null) {
			Date beginDate = new Date();
			Calendar date = Calendar.getInstance();
			date.setTime(beginDate);
			date.set(Calendar.DATE, date.get(Calendar.DATE) - 1);
			start = date.getTime();
		}
		if (end == null) {
			end = new Date();
		}
		StringBuffer sbBuffer = new StringBuffer();
		// The empty ET_MATERIAL element is always written first.
		sbBuffer.append("<ET_MATERIAL> </ET_MATERIAL>");
		// A non-blank scope is read as "low,high" and replaces the date range. For example,
		// "100,200" gives LOW 100 and HIGH 200, with each part XML-escaped.
		if (StringUtils.isNotBlank(scope)) {
			sbBuffer.append("<IR_MATNR>");
			sbBuffer.append(" <item>");
			sbBuffer.append("<SIGN>I</SIGN>");
			sbBuffer.append(" <OPTION>" + OPTION + "</OPTION>");
			sbBuffer.append("<LOW>" + StringEscapeUtils.escapeXml(scope.split(",")[0]) + "</LOW>");
			sbBuffer.append("<HIGH>" + StringEscapeUtils.escapeXml(scope.split(",")[1]) + "</HIGH>");
			sbBuffer.append(" </item>");
			sbBuffer.append(" </IR_MATNR>");
		}
		// The complement of the scope check, so exactly one of IR_MATNR or IT_DATE is written.
		if (StringUtils.isBlank(scope)) {
			sbBuffer.append("<IT_DATE>");
			sbBuffer.append(" <item>");
			sbBuffer.append("<SIGN>I</SIGN>");
			sbBuffer.append(" <OPTION>" + OPTION + "</OPTION>");
			synchronized (DEFAULT_DATE_FORMATE) {
				sbBuffer.append("<LOW>" + DEFAULT_DATE_FORMATE.format(start) + "</LOW>");
				sbBuffer.append("<HIGH>" + DEFAULT_DATE_FORMATE.format(end) + "</HIGH>");
			}
			sbBuffer.append(" </item>");
			sbBuffer.append(" </IT_DATE>");
		}
	
		// An optional plant filter: a single EQ item with the escaped factory code and an empty
		// HIGH.
		if (StringUtils.isNotBlank(factoryCode)) {
			sbBuffer.append(" <IT_WERKS>");
			sbBuffer.append(" <item>");
			sbBuffer.append("<SIGN>I</SIGN>");
			sbBuffer.append(" <OPTION>EQ</OPTION>");
			sbBuffer.append("<LOW>" + StringEscapeUtils.escapeXml(factoryCode) + "</LOW>");
			sbBuffer.append("<HIGH></HIGH>");
			sbBuffer.append(" </item>");
			sbBuffer.append(" </IT_WERKS>");
		}
		// I_FLAG is always written, last, after blank flags have been replaced with the default.
		sbBuffer.append(" <I_FLAG>" + StringEscapeUtils.escapeXml(flag) + "</I_FLAG>");
		return sbBuffer.toString();
	}

}
