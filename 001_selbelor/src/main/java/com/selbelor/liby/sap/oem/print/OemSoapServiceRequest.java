/*
 * Sends a SOAP call as an HTTP POST to url and turns the reply into a result object. execute()
 * takes the result object from the base class and sets config and headers on the post. It wraps
 * xmlParam, or else pairParams, in a SOAP envelope through getRequestHttpEntity(), and hands the
 * reply to a response handler. On a 2xx status the handler either converts the body with
 * OemPrintTurnDataUtil.trunData (String targets) or unmarshals it with SoapXmlUtil.xml2Bean. For
 * xml2Bean it uses the namespace from getNameSpace(), which reads the WSDL from the same url once
 * when no namespace was set.
 */
package com.selbelor.liby.sap.oem.print;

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

public class OemSoapServiceRequest extends AbstractHttpRequest {
    private static Logger log = LoggerFactory.getLogger(OemSoapServiceRequest.class);

    /**
     * getNameSpace() also calls this to keep the "tns" namespace read from the WSDL, so later
     * calls return it without fetching the WSDL again.
     */
    @Override
    public void setNamespace(String ns) {
        this.namespace = ns;
    }

    /**
     * methodName is passed both to trunData and to xml2Bean, so it has to be set before execute()
     * for either kind of target.
     */
    @Override
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * When this is non-empty it is written into the SOAP body as is, and pairParams is then
     * ignored.
     */
    @Override
    public void setXmlParams(String params) {
        this.xmlParam = params;
    }


    /**
     * Returns the set namespace if it is non-empty. Otherwise it reads the WSDL from this.url, the
     * same address the POST goes to, and stores its "tns" namespace. Any WSDL or IO failure
     * becomes a RuntimeException with a fixed message.
     */
    private String getNameSpace() {
        if (!StringUtils.isEmpty(this.namespace)) {
            return this.namespace;
        }
        try {


            //WSDL4J是一个读取、创建和操作WSDL文档的开源Java类库
            // Creating the WSDL Factory
            WSDLFactory factory=WSDLFactory.newInstance();
            // Creating the WSDL Reader
            WSDLReader reader=factory.newWSDLReader();
            // Only the Authorization header matters here, and the authenticator is set before
            // getInputStream() connects, so it is in place for the WSDL read.
            HttpURLConnection wsdlConnection = (HttpURLConnection) new URL(this.url).openConnection();

            if (headers != null)
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if ("Authorization".equals(entry.getKey())) {
                        log.info("");
                        String val=entry.getValue();
                        // The "Basic " prefix must go before decoding, or the Base64 input would
                        // hold the scheme word.
                        String encodingPasswd=val.replace("Basic ", "");
                        byte[] bytes = Base64.decodeBase64(encodingPasswd.trim());
                        // The decoded value is expected as "user:password"; the password is everything
                        // after the first ':'.
                        final String[]  ap= new String(bytes).split(":", 2);

                        //用Authorization头中的Basic凭据读取WSDL
                        wsdlConnection.setAuthenticator(new Authenticator() {
                            protected PasswordAuthentication getPasswordAuthentication() {
                                // The HTTP stack calls this only when the server asks for
                                // credentials, so a WSDL open to all never uses ap.
                                return new PasswordAuthentication (ap[0],ap[1].toCharArray());
                            }
                        });

                    }
                }

            // Reading the Definition
            Definition definition=reader.readWSDL(this.url, new InputSource(wsdlConnection.getInputStream()));
            // set declares namespace
            setNamespace(definition.getNamespace("tns"));


        } catch (WSDLException | IOException e) {
            e.printStackTrace();
            log.error("--> get soap namespace by wsdl error.detail is {}", e.getLocalizedMessage());
            // The cause is only logged, so callers see the generic message rather than the WSDL or
            // IO error.
            throw new RuntimeException("soap webservice namespace is null.");
        }
        return this.namespace;
    }


    @Override
    public <T> HttpCallbackResultVO<T> execute(final Class<T> clazz) {
        // The base class creates this object. The handler below fills in status, response and
        // error, and execute() returns it.
        final HttpCallbackResultVO<T> callbackResult = super.execute(clazz);
        CloseableHttpResponse response = null;
        try {
            HttpPost httpPost = new HttpPost(this.url);
            System.out.println("请求url："+url);
            setConfig(httpPost);
            addHeaders(httpPost);
            HttpEntity requestEntity = getRequestHttpEntity();
            if (requestEntity != null)
                httpPost.setEntity(requestEntity);

            // httpclient.execute runs this handler while the response is open, so the body has to
            // be read into a String inside it.
            ResponseHandler<T> responseHandler = new ResponseHandler<T>() {
                public T handleResponse(final HttpResponse response) throws ClientProtocolException, IOException {
                    setCommonCallbackResult(response, callbackResult);
                    HttpEntity responseEntity = response.getEntity();
                    String responseBody = responseEntity != null ?
                            EntityUtils.toString(responseEntity, Charset.forName("utf-8")) : null;
                    callbackResult.setResponse(responseBody);
                    if (log.isInfoEnabled()) {
                        log.info("--------------------------------------------------");
                        log.info("--> responseBody : {}", responseBody);
                    }
                    log.info("--> status = {}", callbackResult.getStatus());
                    // The bounds are inclusive: 200 and 299 count as success, and a 204 without an
                    // entity gives a null body here.
                    if (callbackResult.getStatus() >= 200 && callbackResult.getStatus() <= 299) {
                        // The test compares only the simple class name. The raw body stays in
                        // response, the converted data from trunData becomes the result, and a
                        // conversion exception is printed and leaves the result null.
                        if ("String".equals(clazz.getSimpleName())) {
                            callbackResult.setResponse(responseBody);
                            T responseBody2=null;
                            try {
                                responseBody2 = OemPrintTurnDataUtil.trunData(responseBody, methodName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return responseBody2;
                        }
                        T t = null;
                        try {
                            //解析soap协议返回结果
                            t = SoapXmlUtil.xml2Bean(clazz, responseBody, methodName, getNameSpace());
                        } catch (JAXBException e) {
                            e.printStackTrace();
                            log.error("error" + e.getLocalizedMessage());
                            callbackResult.setError(e.getLocalizedMessage());
                        }
                        return t;
                    } else {
                        log.error("--> error details is {}", responseBody);
                        callbackResult.setError(responseBody);
                        // For a non-2xx status the raw body String becomes the result whatever T
                        // is. Because of erasure this cast is not checked at this point.
                        return (T) responseBody;
                    }
                }
            };
            T responseBody = httpclient.execute(httpPost ,responseHandler);
            callbackResult.setResult(responseBody);
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getLocalizedMessage());
            callbackResult.setError(e.getLocalizedMessage());
            // The error message is stored on callbackResult, but callers get the exception rather
            // than the result object.
            throw new RuntimeException(e);
        } finally {
            try {
                if (response != null) response.close();
                // httpclient is closed after every call, both on success and on failure.
                httpclient.close();
            } catch (IOException e) {
                response = null;
                e.printStackTrace();
                log.error("error:" + e.getLocalizedMessage());
            }
        }
        return callbackResult;
    }

    /**
     * Builds the envelope: XML declaration, Envelope with the soapenv and zsd prefixes, an empty
     * Header, then a Body holding the parameters.
     */
    private HttpEntity getRequestHttpEntity() throws UnsupportedEncodingException {
        StringBuilder soapRequestData = new StringBuilder();
        soapRequestData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        soapRequestData.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:zsd=\"http://srm.sap.example/Zsde09Zsded0902RfcOut\"><soapenv:Header/>");
                soapRequestData.append("<soapenv:Body>");
                log.info("--> begin请求参数");

                // pairParams values are inserted without escaping, so each must already be valid
                // XML text. For example, key "A" with value "1" becomes <A>1</A>.
                if (!StringUtils.isEmpty(xmlParam)) {
                    if (log.isInfoEnabled()) {
                        log.info("--> request xmlParam is {}", xmlParam);
                    }
                    soapRequestData.append(xmlParam);
                } else if(pairParams!=null){
                    for (Map.Entry<String, String> entry : pairParams.entrySet()) {
                        String key = entry.getKey();
                        log.info("<{}>{}</{}>", key, entry.getValue(), key);
                        log.info("<{}>{}</{}>", key, entry.getValue(), key);
                        soapRequestData.append("<" + key + ">" + entry.getValue() + "</" + key + ">");
                    }
                }
                log.info("--> end请求参数");
                soapRequestData.append("</soapenv:Body>");
                soapRequestData.append("</soapenv:Envelope>");
                String requestData = soapRequestData.toString();
                if (log.isInfoEnabled()) {
                    log.info("--> request data is {}", requestData);
                }
                // UTF-8 bytes match both the XML declaration and the "text/xml; charset=UTF-8"
                // content type set below.
                byte[] b = requestData.getBytes("UTF-8");
                EntityBuilder entityBuilder = EntityBuilder.create();
                entityBuilder.setContentType(ContentType.create("text/xml", "UTF-8"));
                 HttpEntity entity = entityBuilder.setBinary(b).build();
                return entity;
            }

}
