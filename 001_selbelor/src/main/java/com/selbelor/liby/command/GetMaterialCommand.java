/*
 * Pulls material master records from a SAP SOAP service and returns the material item list.
 * execute passes the constructor's arguments to getDataFromSap. getDataFromSap sets up the request
 * from SapConfUtils settings with a 30-minute socket timeout and optional Basic authentication,
 * sends the XML from getXmlParams and checks the reply. The filter is a material-number range when
 * scope is given and a date window otherwise, and either can be narrowed to one factory code.
 * Exceptions from the call, non-2xx statuses and an empty response all end in a CommonException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.liby.sap.material.ZSRMRFCMATERIAL2;
import com.selbelor.liby.sap.material.ZSRMRFCMATERIALResponse;
import com.selbelor.liby.sap.quota.ZSRMRFCRET;
import com.selbelor.liby.utils.SapConfUtils;
import com.selbelor.liby.utils.SapMasterRequest;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetMaterialCommand extends AbstractCommand<List<ZSRMRFCMATERIAL2>>{
    private final static Logger log = LoggerFactory.getLogger(GetMaterialCommand.class);
    /**
     * The instance is shared across threads and stateful, so formatting happens inside a
     * synchronized block.
     */
    private final static SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Milliseconds: 1,800,000 / 60,000 = 30 minutes.
     */
    private static final int HTTP_REQUEST_TIME_OUT = 1800000;
    private final static String OPTION = "BT";
    private final static String FLAG = "F";
    private static String username = SapConfUtils.getServiceUsername();
    private static String password = SapConfUtils.getServicePassword();
    private static String serviceUrl = SapConfUtils.getMaterialUrl();
    private static String serviceNameSpace = SapConfUtils.getNameSpace();
    private static String serviceMethod = SapConfUtils.getMaterialServiceMethod();
    /**
     * Any of these may be null or blank: getXmlParams fills start, end and flag, and it leaves out
     * the scope or factory filter when that value is blank.
     */
    private Date start;
    private Date end;
    private String flag;
    private String factoryCode;
    private String scope;

    public GetMaterialCommand(Date start, Date end, String flag, String factoryCode,String scope) {
        this.start = start;
        this.end = end;
        this.flag = flag;
        this.factoryCode = factoryCode;
        this.scope = scope;
    }

    @Override
    public List<ZSRMRFCMATERIAL2> execute(CommandInvoker context) {

        Object data = this.getDataFromSap(start, end, flag, factoryCode,scope);
        // getDataFromSap throws rather than returning a null response, so the cast and the unwrap
        // here assume a populated response.
        return ((ZSRMRFCMATERIALResponse)data).getETMATERIAL().getItem();
    }

    private Object getDataFromSap(Date start, Date end, String flag, String factoryCode,String scope){
        log.debug("【物料主数据SAP】serviceUrl为[{}]", serviceUrl);
        HttpRequest request = new SapMasterRequest();
		log.info("HttpRequest:" + request.getClass());
        request.setUrl(serviceUrl);
        request.setSocketTimeout(HTTP_REQUEST_TIME_OUT);
        if (StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        // Here the check is isNotBlank, so a whitespace-only username sends no header, whereas the
        // vendor and voucher commands test isEmpty.
        if (StringUtils.isNotBlank(username)) {
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(org.apache.commons.codec.binary.Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Basic " + encoding);
            request.addHeaders(headers);
        }
        request.setMethodName(serviceMethod);
        String xmlParams = getXmlParams(start, end, flag, factoryCode,scope);
        request.setXmlParams(xmlParams);
        log.debug("【物料主数据SAP】请求参数为[{}]", xmlParams);
        log.debug("【物料主数据SAP】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        // Pre-initialised only so the variable is definitely assigned; on success it is replaced
        // by execute's result, and on failure the catch throws.
        HttpCallbackResultVO<ZSRMRFCMATERIALResponse> vo = new HttpCallbackResultVO<ZSRMRFCMATERIALResponse>();

        // Any exception from the call is rethrown as CommonException carrying the original
        // message, after the stack trace is printed to standard error.
        try {
            vo = request.execute(ZSRMRFCMATERIALResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommonException("获取数据异常:" + e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        log.debug("【物料主数据SAP】结束调用sap接口,用时为[{}]", endTime - startTime);
        // The same 2xx window as the other commands applies: 200 through 299.
        if (vo.getStatus() >= HttpStatus.SC_OK && vo.getStatus() <= HttpStatus.SC_MULTIPLE_CHOICES - 1) {
            log.debug("【物料主数据SAP】返回结果为[{}]", vo.getResult());
            ZSRMRFCMATERIALResponse respone = (ZSRMRFCMATERIALResponse) vo.getResult();
            // A 2xx with no parsed body is an error here, not an empty list.
            if (respone == null) {
                throw new CommonException("物料主数据SAP,返回数据为空");
            }
            ZSRMRFCRET esnfo = respone.getESINFO();
            Assert.isNotNull(esnfo, "物料主数据SAP,返回结果为空");
            respone.getETMATERIAL().getItem();
            log.info("【物料主数据SAP】1.获取到数据");
            return respone;
        } else {
            log.error("--> http status {}", vo.getStatus());
            log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
            log.error("--> error {}", vo.getError());
            throw new CommonException(HttpStatus.SC_INTERNAL_SERVER_ERROR + " SAP Internal Server Error");
        }
    }

    private String getXmlParams(Date start, Date end, String flag, String factoryCode,String scope) {
        // Unlike the vendor command, any non-blank flag is passed through unchanged, and only a
        // blank one becomes F.
        if (StringUtils.isBlank(flag)) {
            flag = FLAG;
        }
        // These defaults match the vendor command: start is now minus one day with the time kept,
        // and end is now; they are used only when scope is blank.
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
        sbBuffer.append("<ET_MATERIAL> </ET_MATERIAL>");

        // scope must hold at least two comma-separated parts, so "100,200" becomes LOW 100 and
        // HIGH 200; any further parts are ignored.
        if (StringUtils.isNotBlank(scope)) {
            sbBuffer.append("<IR_MATNR>");
            sbBuffer.append(" <item>");
            sbBuffer.append("<SIGN>I</SIGN>");
            sbBuffer.append(" <OPTION>BT</OPTION>");
            sbBuffer.append("<LOW>" + scope.split((","))[0] + "</LOW>");
            sbBuffer.append("<HIGH>" + scope.split(",")[1] + "</HIGH>");
            sbBuffer.append(" </item>");
            sbBuffer.append(" </IR_MATNR>");
        }

        // The date window is sent only when no material range is given, so scope and dates never
        // combine.
        if (StringUtils.isBlank(scope)) {
            sbBuffer.append("<IT_DATE>");
            sbBuffer.append(" <item>");
            sbBuffer.append("<SIGN>I</SIGN>");
            sbBuffer.append(" <OPTION>BT</OPTION>");
            synchronized (DEFAULT_DATE_FORMATE) {
                sbBuffer.append("<LOW>" + DEFAULT_DATE_FORMATE.format(start) + "</LOW>");
                sbBuffer.append("<HIGH>" + DEFAULT_DATE_FORMATE.format(end) + "</HIGH>");
            }
            sbBuffer.append(" </item>");
            sbBuffer.append(" </IT_DATE>");
        }

        // A factory code adds an exact-match IT_WERKS filter to either the range query or the date
        // query.
        if (StringUtils.isNotBlank(factoryCode)) {
            sbBuffer.append(" <IT_WERKS>");
            sbBuffer.append(" <item>");
            sbBuffer.append("<SIGN>I</SIGN>");
            sbBuffer.append(" <OPTION>EQ</OPTION>");
            sbBuffer.append("<LOW>" + factoryCode + "</LOW>");
            sbBuffer.append("<HIGH></HIGH>");
            sbBuffer.append(" </item>");
            sbBuffer.append(" </IT_WERKS>");
        }
        // I_FLAG is appended last, after every optional filter.
        sbBuffer.append(" <I_FLAG>" + flag + "</I_FLAG>");
        return sbBuffer.toString();
    }
}
