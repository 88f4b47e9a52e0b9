package com.selbelor.sinolifesdk.service;

import java.util.Map;

/**
 * Applies the result of an approval workflow to the business data of one workflow type
 * (see AuditTypeEnum).
 */
public interface ResultProcessService {

    Map<String, Object> processResult(Map<String, Object> objectMap);
}
