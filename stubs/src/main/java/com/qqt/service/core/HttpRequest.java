package com.qqt.service.core;

import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.Map;

/**
 * Stand-in for the outside HTTP/SOAP client library (com.qqt.service), which is not available:
 * a small working replacement holding only what the project calls. One request object posts one
 * call to url; execute returns the call's status, error and result.
 */
public interface HttpRequest {

    void setUrl(String url);

    void setNamespace(String namespace);

    void setMethodName(String methodName);

    void setXmlParams(String xmlParams);

    void addHeaders(Map<String, String> headers);

    /** Socket (read) timeout of the call in milliseconds. */
    void setSocketTimeout(int socketTimeout);

    <T> HttpCallbackResultVO<T> execute(Class<T> clazz);
}
