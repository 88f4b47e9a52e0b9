/*
 * Sends material extension records, one at a time, to an SAP SOAP function and stores the outcome
 * on each record. writeBackSap drives the loop. For each record, getBackSap builds the request
 * body with getXmlParams, adds Basic authentication, calls SAP, and checks the HTTP status and the
 * response. updateBackStatus then reads the returned rows and saves a success or error status
 * through materialExtService. Endpoint, namespace, method and credentials are static values read
 * once from the service_data_sap resource bundle and shared by all calls.
 */
package com.selbelor.liby.material.service.impl;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.sap.TABLEOFZSRMRFCUPJITS;
import com.selbelor.base.material.sap.ZSRMRFCUPJITResponse;
import com.selbelor.base.material.sap.ZSRMRFCUPJITS;
import com.selbelor.liby.material.service.MaterialExtService;
import com.selbelor.liby.material.service.MaterialExtToSapService;
import com.selbelor.liby.utils.BackStatus;
import com.selbelor.liby.utils.SapMasterRequest;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.Resource;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("materialExtToSapService")
public class MaterialExtToSapServiceImpl implements MaterialExtToSapService {

    @Resource
    protected MaterialExtService materialExtService;

    private static Logger log = LoggerFactory.getLogger(MaterialExtToSapServiceImpl.class);

    /**
     * Filled by the static block below when the class loads; ResourceBundle.getString throws
     * MissingResourceException for an absent key, so one missing entry stops the class from
     * initializing.
     */
    private static String serviceUrl;
    private static String serviceNameSpace;
    private static String serviceMethod;
    private static String username;
    private static String password;

    static {
        ResourceBundle bundle = ResourceBundle.getBundle("service_data_sap");
        serviceUrl = bundle.getString("soap.extJit.inforecord.url");
        serviceNameSpace = bundle.getString("soap.inforecord.ns");
        serviceMethod = bundle.getString("soap.extJit.inforecord.method");
        username = bundle.getString("soap.inforecord.username");
        password = bundle.getString("soap.inforecord.password");
    }

    /**
     * Records go out in list order. The first refused record or SAP error stops the loop, and the
     * records before it have already been sent. The "material" cache is cleared only when the call
     * returns normally. The statuses stored before such a stop stay stored.
     */
    @Override
    @Transactional(noRollbackFor = CommonException.class)
    @CacheEvict(value = "material", allEntries = true)
    public void writeBackSap(List<MaterialExt> materialExts, User loginUser) {
        for(MaterialExt materialExt:materialExts){

            // A record whose status already equals the SUCCESS code aborts the whole call before
            // that record is sent, so one already-written record blocks every record after it in
            // the list.
            if(materialExt.getBackStatus()!=null&&materialExt.getBackStatus().equals(BackStatus.SUCCESS.getCode()))
                throw new CommonException(materialExt.getMaterialCode()+"物料编号"+materialExt.getFactory()+"工厂已回写");

            ZSRMRFCUPJITResponse response = getBackSap(materialExt,loginUser);
            updateBackStatus(materialExt, loginUser, response);
        }
    }

    /**
     * Handles each returned row in order. Type "S" stamps the success status, the current time and
     * the user's nickname, then saves. Any other type saves the ERROR status and throws with SAP's
     * message, and that status stays stored because CommonException is excluded from rollback. An
     * empty row list leaves the record unchanged.
     */
    private void updateBackStatus(MaterialExt materialExt, User loginUser, ZSRMRFCUPJITResponse response) {
        TABLEOFZSRMRFCUPJITS etinfo = response.getCTDATA();
        List<ZSRMRFCUPJITS> item = etinfo.getItem();
        for (ZSRMRFCUPJITS zsrmdshrfcret : item) {
            if("S".equals(zsrmdshrfcret.getTYPE())){
                materialExt.setBackStatus(BackStatus.SUCCESS.getCode());
                materialExt.setBackTime(new Date());
                materialExt.setUpdateUserName(loginUser.getNickName());
                materialExtService.modifyObj(materialExt);
            }else{
                materialExt.setBackStatus(BackStatus.ERROR.getCode());
                materialExtService.modifyObj(materialExt);
                throw new CommonException(zsrmdshrfcret.getMSG());
            }
        }
    }

    private ZSRMRFCUPJITResponse getBackSap(MaterialExt materialExt,User loginUser) {
        log.debug("【物料标识回写SAP】serviceUrl为[{}]", serviceUrl);
        HttpRequest request = new SapMasterRequest();
        request.setUrl(serviceUrl);
        if (StringUtils.isNotBlank(serviceNameSpace))
            request.setNamespace(serviceNameSpace);
        // The Authorization header is added only when a username is configured; both parts are
        // trimmed first, so username "u" and password "p" give "u:p", sent as "Basic dTpw".
        if (!StringUtils.isEmpty(username)) {
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Basic " + encoding);
            request.addHeaders(headers);
        }
        request.setMethodName(serviceMethod);
        String xmlParams = getXmlParams(materialExt);
        request.setXmlParams(xmlParams);
        log.debug("【物料标识回写SAP】请求参数为[{}]", xmlParams);
        log.debug("【物料标识回写SAP】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCUPJITResponse> execute = request.execute(ZSRMRFCUPJITResponse.class);
        long endTime = System.currentTimeMillis();
        log.debug("【物料标识回写SAP】结束调用sap接口,用时为[{}]", endTime - startTime);
        // Any status from 200 to 299 counts as success; a null body or a null CT_DATA table then
        // throws, which is why updateBackStatus can read CT_DATA without its own null check.
        if (execute.getStatus() >= 200 && execute.getStatus() <= 299) {
            log.debug("【物料标识回写SAP】返回结果为[{}]" ,execute.getResult());
            ZSRMRFCUPJITResponse respone = execute.getResult();
            if (respone == null) {
                throw new CommonException("物料标识回写SAP,返回数据为空");
            }
            TABLEOFZSRMRFCUPJITS etinfo = respone.getCTDATA();
            Assert.isNotNull(etinfo, "物料标识回写SAP,返回结果为空");
            log.info("【物料标识回写SAP】1.获取到数据");
            return respone;
        }
        // Every non-2xx outcome is logged with status, reason and error, but reported to the
        // caller with the same fixed message.
        log.error("--> http status {}", execute.getStatus());
        log.error("--> ReasonPhrase {}", execute.getReasonPhrase());
        log.error("--> error {}", execute.getError());
        throw new CommonException("500 SAP 参数有误");
    }

    /**
     * Builds one CT_DATA item holding material code, factory and JIT flag, each XML-escaped, so a
     * code such as A&B is sent as A&amp;B; a null field becomes the text "null" through
     * String.valueOf.
     */
    private String getXmlParams(MaterialExt materialExt) {
        StringBuffer sbBuffer = new StringBuffer();
        sbBuffer.append("<CT_DATA>");
        sbBuffer.append("<item>");
        sbBuffer.append("<MATNR>"+StringEscapeUtils.escapeXml(String.valueOf(materialExt.getMaterialCode()))+"</MATNR>");
        sbBuffer.append("<WERKS>"+StringEscapeUtils.escapeXml(String.valueOf(materialExt.getFactory()))+"</WERKS>");
        sbBuffer.append("<FABKZ>"+StringEscapeUtils.escapeXml(String.valueOf(materialExt.getJitItem()))+"</FABKZ>");
        sbBuffer.append("</item>");
        sbBuffer.append("</CT_DATA>");

        return sbBuffer.toString();
    }

}
