package com.selbelor.liby.utils;

import com.qqt.service.vo.HttpCallbackResultVO;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SapMaterialRequest {
    private static Logger log = LoggerFactory.getLogger(SapMaterialRequest.class);

    /**
     * Returns null for every resultType, so callers must handle a null result.
     */
    public HttpCallbackResultVO<File> execute(Class resultType) {
        return null;
    }

    private HttpEntity getRequestHttpEntity() throws UnsupportedEncodingException {
        return null;

    }
}
