/*
 * Sends one SOAP call. A 2xx reply body is stored as a file and returned in the result; a non-2xx
 * body is read as text into the error field. The envelope uses the namespace field exactly as set,
 * with no WSDL lookup. The http client is closed after every call, whether it succeeded or failed.
 */
package com.selbelor.liby.utils;

import com.qqt.service.core.AbstractHttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.cxf.common.util.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.EntityBuilder;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SOAP client for the material master RFC: posts the same envelope as SapMasterRequest and writes
 * a 2xx reply body, unparsed, to a temporary file, which is the result (the reply can be large).
 * The namespace must be set.
 */
public class SapMaterialRequest extends AbstractHttpRequest {
    private static Logger log = LoggerFactory.getLogger(SapMaterialRequest.class);

    @Override
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    @Override
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public void setXmlParams(String xmlParam) {
        this.xmlParam = xmlParam;
    }

    /**
     * The result is the file holding the reply body for a 2xx status; otherwise the body is the
     * error and the result is null.
     */
    @Override
    public HttpCallbackResultVO<File> execute(Class resultType) {
        // Unlike SapMasterRequest, it builds its own result object rather than taking one from
        // super.execute.
        HttpCallbackResultVO<File> callbackResult = new HttpCallbackResultVO<File>();
        try {
            HttpPost httpPost = new HttpPost(this.url);
            setConfig(httpPost);
            addHeaders(httpPost);
            httpPost.setEntity(getRequestHttpEntity());
            // Plain execute without a handler, so the entity has to be consumed here. The 2xx path
            // streams it into the file, and the error path reads it into a string.
            HttpResponse response = this.httpclient.execute(httpPost);
            setCommonCallbackResult(response, callbackResult);
            HttpEntity responseEntity = response.getEntity();
            if (callbackResult.getStatus() >= 200 && callbackResult.getStatus() <= 299) {
                // Created in the default temp directory and not deleted here, so the caller owns
                // it. With no entity, the file stays empty (0 bytes) but is still returned.
                File file = File.createTempFile("sap-material-", ".xml");
                // try-with-resources closes the stream even if writeTo fails, and the IOException
                // then reaches the catch below.
                try (OutputStream out = new FileOutputStream(file)) {
                    if (responseEntity != null) {
                        responseEntity.writeTo(out);
                    }
                }
                log.info("--> material reply written to {} ({} bytes)", file, file.length());
                callbackResult.setResult(file);
            } else {
                String responseBody = responseEntity != null ? EntityUtils.toString(responseEntity, "utf-8") : null;
                log.error("--> error detail is {}", responseBody);
                callbackResult.setError(responseBody);
            }
        } catch (IOException e) {
            // Only IOException is caught. It is recorded as the error and rethrown wrapped after
            // the finally block closes the client.
            log.error(e.getLocalizedMessage());
            callbackResult.setError(e.getLocalizedMessage());
            throw new RuntimeException(e);
        } finally {
            try {
                this.httpclient.close();
            } catch (IOException e) {
                log.error(e.getLocalizedMessage());
            }
        }
        return callbackResult;
    }

    /**
     * Same envelope layout as SapMasterRequest but with no key/value fallback: only xmlParam is
     * inserted, unescaped, and the bytes are UTF-8 as the XML declaration states.
     */
    private HttpEntity getRequestHttpEntity() throws UnsupportedEncodingException {
        StringBuilder soapRequestData = new StringBuilder();
        soapRequestData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        soapRequestData.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:run=\"" + this.namespace + "\">");
        soapRequestData.append("<soapenv:Header/>");
        soapRequestData.append("<soapenv:Body>");
        soapRequestData.append("<run:" + methodName + ">");
        if (!StringUtils.isEmpty(xmlParam)) {
            soapRequestData.append(xmlParam);
        }
        soapRequestData.append("</run:" + methodName + ">");
        soapRequestData.append("</soapenv:Body>");
        soapRequestData.append("</soapenv:Envelope>");
        log.info("--> request data is {}", soapRequestData);
        return EntityBuilder.create().setContentType(ContentType.TEXT_XML)
                .setBinary(soapRequestData.toString().getBytes("UTF-8")).build();
    }
}
