/*
 * Precondition checks that stop a request by throwing CommonException with the caller's message,
 * which CommonExceptionAdvice turns into a failed response.
 */
package com.selbelor.base.core.utils;

import com.selbelor.base.core.exception.CommonException;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks that throw a CommonException with the caller's message.
 */
public abstract class Assert {

    public static void isNotBlank(String value, String msg) {
        if (StringUtils.isBlank(value)) {
            throw new CommonException(msg);
        }
    }

    public static void isNotNull(Object value) {
        isNotNull(value, "参数不能为空");
    }

    public static void isNotNull(Object value, String msg) {
        if (value == null) {
            throw new CommonException(msg);
        }
    }

    public static void isNotEmpty(Collection<?> c, String msg) {
        isNotEmpty(c, msg, null);
    }

    /**
     * Null and empty collections both fail; the two-argument form passes a null code.
     */
    public static void isNotEmpty(Collection<?> c, String msg, String code) {
        if (c == null || c.isEmpty()) {
            throw new CommonException(msg, code);
        }
    }
}
