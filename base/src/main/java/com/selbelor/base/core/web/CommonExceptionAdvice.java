/*
 * Applies to every REST controller. A CommonException escaping a handler is logged at info level
 * with its message only, without a stack trace. It is then answered with ResponseResult.fail
 * carrying ResponseCode.Fail and the same message.
 */
package com.selbelor.base.core.web;

import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.ResponseCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Turns a CommonException (also thrown by Assert) into a failed ResponseResult.
 */
@RestControllerAdvice
public class CommonExceptionAdvice {

    private static final Logger logger = LoggerFactory.getLogger(CommonExceptionAdvice.class);

    @ExceptionHandler(CommonException.class)
    public ResponseResult<Object> handle(CommonException e) {
        logger.info("业务异常: {}", e.getMessage());
        return ResponseResult.fail(ResponseCode.Fail, e.getMessage());
    }
}
