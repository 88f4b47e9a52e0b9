package com.selbelor.sinolifesdk.service;

import java.util.Map;

/**
 * 返回结果处理服务接口: hands the workflow's result to the ResultProcessService of its business
 * type (AuditTypeEnum).
 */
public interface OtherApplyCallService {

	Map<String, Object> applyCall(Map<String, Object> objectMap, String businessType);
}
