/*
 * Builds a new HttpClient and GetMethod for every call, so no connection or state is shared
 * between calls.
 */
package com.selbelor.base.utils.http;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * An HTTP GET with query parameters that returns the response body (UTF-8).
 */
public abstract class HttpGetClient {

    public static String send(String url, NameValuePair[] params) throws Exception {
        GetMethod method = new GetMethod(url);
        // The UTF-8 setting is used to decode the response body when the response names no
        // charset.
        method.getParams().setContentCharset("UTF-8");
        if (params != null) {
            method.setQueryString(params);
        }
        try {
            int status = new HttpClient().executeMethod(method);
            if (status != HttpStatus.SC_OK) {
                // Any status other than 200, for example 204, throws with the status and the URL.
                throw new Exception("HTTP " + status + " from " + url);
            }
            // The body is read inside try because the finally block releases the connection right
            // after.
            return method.getResponseBodyAsString();
        } finally {
            method.releaseConnection();
        }
    }
}
