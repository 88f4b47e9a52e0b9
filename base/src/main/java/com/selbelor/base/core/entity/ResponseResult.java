/*
 * Builds the reply through the static factories: success carries data under the SUCCESS code with
 * the message "success", and fail carries a code and a message with no data.
 */
package com.selbelor.base.core.entity;

import com.selbelor.base.core.utils.ResponseCode;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The reply of every controller and SAP web service: a code, a message and the data.
 */
@XmlRootElement
public class ResponseResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String msg;

    private T data;

    /**
     * The no-argument constructor and the setters let JAXB and other serializers rebuild the
     * object.
     */
    public ResponseResult() {
    }

    public ResponseResult(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> ResponseResult<T> success() {
        // Passes null data on, so T is whatever the caller's context infers.
        return success(null);
    }

    public static <T> ResponseResult<T> success(T data) {
        return new ResponseResult<>(ResponseCode.SUCCESS.getCode(), "success", data);
    }

    public static <T> ResponseResult<T> fail(ResponseCode code, String msg) {
        // Only the string form of the code goes into the reply.
        return new ResponseResult<>(code.getCode(), msg, null);
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
