/*
 * Unchecked exception that carries a message, plus an optional code and arguments, which stay null
 * when the shorter constructors are used.
 */
package com.selbelor.base.core.exception;

/**
 * A failure meant for the user: its message reaches the caller as a failed ResponseResult.
 */
public class CommonException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;

    private final Object[] args;

    public CommonException(String msg) {
        this(msg, null, null);
    }

    public CommonException(String msg, String code) {
        this(msg, code, null);
    }

    public CommonException(String msg, String code, Object[] args) {
        super(msg);
        this.code = code;
        this.args = args;
    }

    public CommonException(Throwable cause) {
        // Takes the cause's message as its own and keeps the cause for the stack trace; code and
        // args stay null.
        super(cause.getMessage(), cause);
        this.code = null;
        this.args = null;
    }

    public String getCode() {
        return code;
    }

    public Object[] getArgs() {
        return args;
    }
}
