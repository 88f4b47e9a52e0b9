package com.selbelor.sinolifesdk.service;

import java.util.Map;

/**
 * 返回结果处理服务接口: a service that handles the result the workflow sends back for its
 * business type (see AuditTypeEnum).
 */
public interface ResultProcessService {

	Map<String, Object> processResult(Map<String, Object> objectMap);
}
