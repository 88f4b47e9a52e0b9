/*
 * Each result kind carries a fixed code string through getCode; CommonExceptionAdvice answers
 * business errors with Fail.
 */
package com.selbelor.base.core.utils;

/**
 * Result codes of a {@link com.selbelor.base.core.entity.ResponseResult}.
 */
public enum ResponseCode {
    SUCCESS("200"),
    Fail("500"),
    ERROR("501");

    private final String code;

    ResponseCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
