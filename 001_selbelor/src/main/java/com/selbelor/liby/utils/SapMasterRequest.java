/*
 * SOAP client over Apache HttpClient. execute wraps the method name and either a raw XML parameter
 * string or key/value pairs in an envelope and posts it. For a 2xx reply it unmarshals the body
 * into the requested class with SoapXmlUtil, or returns the raw text when String is asked for.
 * When no namespace is set, it is read from the service WSDL's tns prefix, using Basic credentials
 * taken from the Authorization header, and then stored in the namespace field. The http client is
 * closed at the end of every execute.
 */
package com.selbelor.liby.utils;

import com.qqt.service.core.AbstractHttpRequest;
import com.qqt.service.util.SoapXmlUtil;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.bind.JAXBException;

import org.apache.commons.codec.binary.Base64;
import org.apache.cxf.common.util.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.EntityBuilder;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

public class SapMasterRequest extends AbstractHttpRequest {

    private static Logger log = LoggerFactory.getLogger(SapMasterRequest.class);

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
     * Returns the namespace already set. Otherwise it loads the WSDL from url, takes the URI bound
     * to the tns prefix and stores it through setNamespace, so later calls skip the download. If
     * the WSDL has no tns prefix the stored value is null, and the next call reads the WSDL again.
     * A WSDL or I/O failure is turned into a RuntimeException.
     */
    private String getNameSpace() {
        if (!StringUtils.isEmpty(namespace)) {
            return this.namespace;
        }

        try {
            WSDLFactory factory = WSDLFactory.newInstance();
            WSDLReader reader = factory.newWSDLReader();
            HttpURLConnection wsdlConnection = (HttpURLConnection) new URL(this.url).openConnection();
            // 从Basic认证头中取出用户名和密码，供读取WSDL时认证使用
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if ("Authorization".equals(entry.getKey())) {
                        String val = entry.getValue();
                        // Strips the Basic prefix, decodes with the platform default charset and
                        // splits at the first colon only, so the password may itself contain
                        // colons; ap[1] exists only when the decoded text contains a colon.
                        final String encodingPasswd = val.replace("Basic ", "");
                        byte[] bytes = Base64.decodeBase64(encodingPasswd.trim());
                        final String[] ap = new String(bytes).split(":", 2);
                        // The credentials go to the connection that reads the WSDL, and to no
                        // other.
                        wsdlConnection.setAuthenticator(new Authenticator() {
                            @Override
                            protected PasswordAuthentication getPasswordAuthentication() {
                                return new PasswordAuthentication(ap[0], ap[1].toCharArray());
                            }
                        });
                    }
                }
            }


            // The URL serves only as the document base URI; the content is read from the
            // connection that carries the credentials.
            Definition definition = reader.readWSDL(this.url, new InputSource(wsdlConnection.getInputStream()));
            setNamespace(definition.getNamespace("tns"));
            return this.namespace;
        } catch (WSDLException | IOException e) {
            e.printStackTrace();
            log.error("--> get soap namespace by wsdl error. detail is {}", e.getLocalizedMessage());
            throw new RuntimeException("soap webservice namespace is null.");
        }
    }

    @Override
    public <T> HttpCallbackResultVO<T> execute(Class<T> clazz) {

        // super.execute supplies the result object, and the response handler below fills in its
        // status, body and error.
        final HttpCallbackResultVO<T> callbackResult = super.execute(clazz);
        CloseableHttpResponse response = null;
        try {
            final HttpPost httpPost = new HttpPost(this.url);
            System.out.println("请求url：" + url);
            setConfig(httpPost); // 配置参数
            addHeaders(httpPost); // 添加头部参数
            HttpEntity requestEntity = getRequestHttpEntity();
            if (requestEntity != null) {
                httpPost.setEntity(requestEntity);
            }
            // Runs inside httpclient.execute, which releases the connection once the handler
            // returns. It copies the status into the result, reads the body as UTF-8 and chooses
            // the return value by status.
            final ResponseHandler<T> responseHandler = new ResponseHandler<T>() {
                public T handleResponse(HttpResponse response) throws ClientProtocolException, IOException {

                    setCommonCallbackResult(response, callbackResult);
                    final HttpEntity responseEntity = response.getEntity();
                    String responseBody = responseEntity != null ? EntityUtils.toString(responseEntity, Charset.forName("utf-8")) : null;
                    callbackResult.setResponse(responseBody);
                    if (log.isInfoEnabled()) {
                        log.info("--------------------------------------------------");
                        log.info("--> responseBody : {}", responseBody);
                    }

                    log.info("--> status = {}", callbackResult.getStatus());
                    // Only 2xx counts as success. For example, 204 with no entity gives a null
                    // body. A status of 500 puts the body into the error field and also returns
                    // that body as the result.
                    if (callbackResult.getStatus() >= 200 && callbackResult.getStatus() <= 299) {
                        // Matched by the simple class name, and the body is returned unparsed.
                        if ("String".equals(clazz.getSimpleName())) {
                            callbackResult.setResponse(responseBody);
                            return (T) responseBody;
                        }
                        T t = null;
                        try {
                            // The namespace is normally stored by this point, because building the
                            // request called getNameSpace. On a JAXB failure the message is
                            // recorded as the error and the result is null.
                            t = SoapXmlUtil.xml2Bean(clazz, responseBody, methodName, getNameSpace());
                        } catch (JAXBException e) {
                            e.printStackTrace();
                            log.error(e.getLocalizedMessage());
                            callbackResult.setError(e.getLocalizedMessage());
                        }
                        return t;
                    } else {
                        log.error("--> error detail is {}", responseBody);
                        callbackResult.setError(responseBody);
                        return (T) responseBody;
                    }
                }
            };

            // The handler's return value becomes the result. Any exception is logged, recorded as
            // the error and rethrown wrapped, so the caller gets either a filled result or a
            // RuntimeException.
            final T responseBody = this.httpclient.execute(httpPost, responseHandler);
            callbackResult.setResult(responseBody);
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getLocalizedMessage());
            callbackResult.setError(e.getLocalizedMessage());
            throw new RuntimeException(e); // rethrow
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
                // Runs whether or not the call failed.
                this.httpclient.close(); // 请求完成后，关闭此次HttpClient
            } catch (IOException e) {
                response = null;
                e.printStackTrace();
                log.error(e.getLocalizedMessage());
            }
        }
        return callbackResult;
    }

    /**
     * Builds the envelope with the namespace bound to the run prefix and the method name as the
     * body's single element. xmlParam is used when it is non-empty; otherwise pairParams is used.
     * Values are inserted without escaping, so they must already be valid XML text. Example:
     * methodName Z_GET with the pair KEY=1 gives <run:Z_GET><KEY>1</KEY></run:Z_GET>.
     */
    private HttpEntity getRequestHttpEntity() throws UnsupportedEncodingException {

        StringBuilder soapRequestData = new StringBuilder();
        soapRequestData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        // getNameSpace may fetch the WSDL here, before the request itself is sent.
        soapRequestData.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:run=\"" + this.getNameSpace() + "\">");
        soapRequestData.append("<soapenv:Header/>");
        soapRequestData.append("<soapenv:Body>");
        soapRequestData.append("<run:" + methodName + ">");

        log.info("--> begin请求参数");
        if (!StringUtils.isEmpty(xmlParam)) {
            if (log.isInfoEnabled()) {
                log.info("--> request xmlParam = {}", xmlParam);
            }
            soapRequestData.append(xmlParam);
        } else if (pairParams != null) {

            for (Map.Entry<String, String> entry : pairParams.entrySet()) {
                String key = entry.getKey();
                log.info("<{}>{}</{}>", key, entry.getValue(), key);
                soapRequestData.append("<" + key + ">" + entry.getValue() + "</" + key + ">");
            }
        }
        log.info("--> end请求参数");

        soapRequestData.append("</run:" + methodName + ">");
        soapRequestData.append("</soapenv:Body>");
        soapRequestData.append("</soapenv:Envelope>");

        String requestData = soapRequestData.toString();
        if (log.isInfoEnabled()) {
            log.info("--> request data is {}", requestData);
        }

        // Encoded as UTF-8 to match the XML declaration and the charset of the content type below.
        byte[] b = requestData.getBytes("UTF-8");

        EntityBuilder entityBuilder = EntityBuilder.create();
        entityBuilder.setContentType(ContentType.create("text/xml", "UTF-8"));
        HttpEntity entity = entityBuilder.setBinary(b).build();

        return entity;
    }

}
