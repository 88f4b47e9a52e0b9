package com.qqt.service.vo;

/**
 * Stand-in for the outside HTTP/SOAP client library (com.qqt.service), which is not available:
 * the outcome of one call: HTTP status and reason phrase, raw response body, error text and the
 * result converted to T.
 */
public class HttpCallbackResultVO<T> {

    private int status;

    private String reasonPhrase;

    private String response;

    private String error;

    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
