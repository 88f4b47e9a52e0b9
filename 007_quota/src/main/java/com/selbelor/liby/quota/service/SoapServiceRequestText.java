/*
 * Sends a SOAP 1.1 call over the inherited HttpClient and turns the reply into a result object.
 * execute builds the POST, and getRequestHttpEntity assembles its envelope from the method name
 * and either a raw XML fragment or the inherited key/value pairs. The response handler then parses
 * a 2xx body into the requested class through SoapXmlUtil. Both steps need the target namespace.
 * getNameSpace reads it from the WSDL at the same url, using any Basic Authorization header, and
 * caches it in the inherited namespace field unless a caller set it first.
 */
package com.selbelor.liby.quota.service;

import com.qqt.service.core.AbstractHttpRequest;
import com.qqt.service.util.SoapXmlUtil;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.bind.JAXBException;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.cxf.common.util.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.EntityBuilder;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

public class SoapServiceRequestText extends AbstractHttpRequest {
  private static Logger log = LoggerFactory.getLogger(SoapServiceRequestText.class);
  /**
   * Setting a namespace here skips the WSDL download in getNameSpace entirely.
   */
  public void setNamespace(String ns) {
    this.namespace = ns;
  }

  public void setMethodName(String methodName){
    this.methodName = methodName;
  }
  /**
   * A non-empty raw fragment set here takes precedence over pairParams when the body is built.
   */
  public void setXmlParams(String params){
    this.xmlParam = params;
  }
  protected String getNameSpace() {

      // The cached value wins, so after one successful lookup the request builder and the response
      // handler reuse it instead of reading the WSDL again.
      if (!StringUtils.isEmpty(this.namespace)) return this.namespace;
      try {
          WSDLFactory factory = WSDLFactory.newInstance();
          WSDLReader reader = factory.newWSDLReader();
          HttpURLConnection wsdlConnection = (HttpURLConnection) new URL(this.url).openConnection();
          if(headers != null){
            for (Map.Entry<String, String> entry : headers.entrySet()) {
              if("Authorization".equals(entry.getKey())){
                String val = entry.getValue();
                // Strips the Basic scheme prefix so only the base64 user:password part is decoded.
                String encodingPasswd = val.replace("Basic ", "");
                byte[] bytes = Base64.decodeBase64(encodingPasswd.trim());
                // the password itself may contain ':'
                String[] ap = new String(bytes).split(":", 2);

                // readWSDL does not see the httpclient headers, so the credentials go to the
                // connection that reads the WSDL, and to no other.
                wsdlConnection.setAuthenticator(new Authenticator() {
                  protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(ap[0], ap[1].toCharArray());
                  }
                });
              }
            }

          }
          // The stream comes from the connection carrying the authenticator; readWSDL uses the url
          // argument only as the document base URI.
          Definition definition = reader.readWSDL(this.url, new InputSource(wsdlConnection.getInputStream()));
          // Only the namespace bound to the tns prefix in the WSDL is taken.
          setNamespace(definition.getNamespace("tns"));
      } catch (WSDLException | IOException e) {
          e.printStackTrace();
          log.error("--> get soap namespace by wsdl error. detail is {}",e.getLocalizedMessage());
          // Any WSDL or I/O failure becomes an unchecked exception; when reached from execute, it
          // is caught there and rethrown wrapped again.
          throw new RuntimeException("soap webservice namespace is null.");
      }

      return this.namespace;
  }

  @Override
  public <T> HttpCallbackResultVO<T> execute(final Class<T> clazz) {
    // Starts from the result object the parent builds; the handler below fills in status, response
    // text, error and result.
    final HttpCallbackResultVO<T> callbackResult = super.execute(clazz);
    CloseableHttpResponse response = null;
    try {
      HttpPost httpPost = new HttpPost(this.url);
      System.out.println("请求url："+this.url);
      // Config and inherited headers are applied before the body, and building the body may itself
      // trigger the WSDL lookup.
      this.setConfig(httpPost);
      this.addHeaders(httpPost);

      HttpEntity requestEntity = this.getRequestHttpEntity();
      if (requestEntity != null) {
        httpPost.setEntity(requestEntity);
      }
      ResponseHandler<T> responseHandler = new ResponseHandler<T>() {
        @Override
        public T handleResponse(HttpResponse response) throws ClientProtocolException,
            IOException {
          setCommonCallbackResult(response, callbackResult);
          HttpEntity responseEntity = response.getEntity();
          String responseBody = null;
          if (responseEntity != null) {
            responseBody = IOUtils.toString(responseEntity.getContent(), "UTF-8");
          }
          callbackResult.setResponse(responseBody);
          if (log.isInfoEnabled()) {
            log.info("--------------------------------------------------");
            log.info("--> responseBody : {}", responseBody);
          }
          log.info("--> status = {}", callbackResult.getStatus());
          // Only statuses 200 through 299 are parsed. For example, a 500 reply stores its body as
          // the error and returns that same body cast to T as the result.
          if (callbackResult.getStatus() >= 200 && callbackResult.getStatus() <= 299) {
            // When String is requested, the raw body is returned with no XML parsing and no
            // namespace lookup.
            if ("String".equals(clazz.getSimpleName())) {
              callbackResult.setResponse(responseBody);
              return (T) responseBody;
            }
            T t = null;
            try {
              // methodName and the namespace tell SoapXmlUtil which part of the reply to bind. A
              // JAXB failure leaves t null and records the message as the error.
              t = SoapXmlUtil.xml2Bean(clazz, responseBody, methodName,getNameSpace());
            } catch (JAXBException e) {
              e.printStackTrace();
              log.error(e.getLocalizedMessage());
              callbackResult.setError(e.getLocalizedMessage());
            }
            return t;
          }
          log.error("--> error detail is {}",responseBody);
          callbackResult.setError(responseBody);
          return (T) responseBody;
        }

      };
      // The handler runs inside the client call, so its return value becomes the result and the
      // client handles the response entity.
      T responseBody = httpclient.execute(httpPost, responseHandler);
      callbackResult.setResult(responseBody);
    } catch (Exception e) {
      e.printStackTrace();
      log.error(e.getLocalizedMessage());
      callbackResult.setError(e.getLocalizedMessage());
      // The error is recorded first, but the caller receives the wrapped exception rather than the
      // result object.
      throw new RuntimeException(e);
    } finally {
      try {
        if (response != null)
          response.close();
        // The inherited client is closed after every call, whether it succeeded or failed.
        httpclient.close();
      } catch (IOException e) {
        response = null;
        e.printStackTrace();
        log.error(e.getLocalizedMessage());
      }
    }
    return callbackResult;
  }
  private HttpEntity getRequestHttpEntity()
      throws UnsupportedEncodingException {
    StringBuilder soapRequestData = new StringBuilder();
    soapRequestData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
    soapRequestData
        .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:zlp=\""+ getNameSpace() + "\"><soapenv:Header/>");
    soapRequestData.append("<soapenv:Body>");
    soapRequestData.append("<zlp:"+ this.methodName + ">");
    log.info("--> begin请求参数");
    // Exactly one source fills the operation element: a non-empty xmlParam, else every pairParams
    // entry, else nothing.
    if(!StringUtils.isEmpty(this.xmlParam)){
      if (log.isInfoEnabled()) {
        log.info("--> request xmlParam = {}", this.xmlParam);
      }
      soapRequestData.append(this.xmlParam);
    }else if (this.pairParams != null) {
      for (Map.Entry<String, String> entry : this.pairParams.entrySet()) {
        String key = entry.getKey();
        log.info("<{}>{}</{}>", key, entry.getValue(), key);
        // Each entry becomes an element named by its key, e.g. userId=42 gives
        // <userId>42</userId>, in the map's iteration order.
        soapRequestData.append("<" + key + ">" + entry.getValue() + "</" + key + ">");
      }
    }
    log.info("--> end请求参数");
    soapRequestData.append("</zlp:"+ this.methodName + ">");
    soapRequestData.append("</soapenv:Body>");
    soapRequestData.append("</soapenv:Envelope>");
    String requestData = soapRequestData.toString();
    if (log.isInfoEnabled()) {
      log.info("--> request data is {}", requestData);
    }
    // The text is encoded as UTF-8 to match the XML declaration at the top and is sent as
    // text/xml.
    byte[] b = requestData.getBytes("UTF-8");
    EntityBuilder entityBuilder = EntityBuilder.create();
    entityBuilder.setContentType(ContentType.TEXT_XML);
    HttpEntity entity = entityBuilder.setBinary(b).build();
    return entity;
  }
}
