package com.qqt.service.core;

import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Stand-in for the outside HTTP/SOAP client library (com.qqt.service), which is not available:
 * a small working replacement on Apache HttpClient 4. It holds the request settings and helpers;
 * the subclasses build the body and send it. {@link #execute(Class)} only prepares the result
 * object. Each instance owns one client, which the subclasses close after their call.
 */
public abstract class AbstractHttpRequest implements HttpRequest {

    protected String url;

    protected String namespace;

    protected String methodName;

    protected String xmlParam;

    protected Map<String, String> headers;

    /** Name/value parameters sent as elements when no xmlParam is set. */
    protected Map<String, String> pairParams;

    protected int socketTimeout;

    protected CloseableHttpClient httpclient = HttpClients.createDefault();

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void addHeaders(Map<String, String> headers) {
        if (this.headers == null) {
            this.headers = new HashMap<String, String>();
        }
        this.headers.putAll(headers);
    }

    @Override
    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    /** Returns a fresh result object for the subclass to fill. */
    @Override
    public <T> HttpCallbackResultVO<T> execute(Class<T> clazz) {
        return new HttpCallbackResultVO<T>();
    }

    /** Applies the socket timeout, when one is set, to the post. */
    protected void setConfig(HttpPost httpPost) {
        RequestConfig.Builder builder = RequestConfig.custom();
        if (socketTimeout > 0) {
            builder.setSocketTimeout(socketTimeout);
        }
        httpPost.setConfig(builder.build());
    }

    /** Copies the added headers onto the post. */
    protected void addHeaders(HttpPost httpPost) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpPost.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Puts the response's status code and reason phrase on the result. */
    protected <T> void setCommonCallbackResult(HttpResponse response, HttpCallbackResultVO<T> callbackResult) {
        callbackResult.setStatus(response.getStatusLine().getStatusCode());
        callbackResult.setReasonPhrase(response.getStatusLine().getReasonPhrase());
    }
}
