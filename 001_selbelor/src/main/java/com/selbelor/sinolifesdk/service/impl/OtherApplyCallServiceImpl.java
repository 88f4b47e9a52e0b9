/*
 * Routes a result payload to the handler for its business type. The code is parsed into an
 * AuditTypeEnum, that constant's service class is looked up as a Spring bean, and the bean's
 * processResult answer is returned unchanged. Both parse and processing failures come back as a
 * map with flag "N" and a message rather than as an exception.
 */
package com.selbelor.sinolifesdk.service.impl;

import com.selbelor.sinolifesdk.enumerate.AuditTypeEnum;
import com.selbelor.sinolifesdk.service.OtherApplyCallService;
import com.selbelor.sinolifesdk.service.ResultProcessService;
import com.selbelor.sinolifesdk.util.SpringContextHelper;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 返回结果处理服务接口实现类
 * 
 */
@Service
public class OtherApplyCallServiceImpl implements OtherApplyCallService {

	private static final Logger logger = LoggerFactory.getLogger(OtherApplyCallServiceImpl.class);
	
	@Override
	public Map<String, Object> applyCall(Map<String, Object> objectMap, String businessType) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		
		// 获取当前处理服务类型
		AuditTypeEnum auditType = null;
		// A parse failure returns before the bean lookup, so auditType is non-null past this
		// block.
		try {
			auditType = AuditTypeEnum.parse(businessType);
			logger.info("执行{}返回结果", auditType.desc());
		} catch (Exception e) {
			// Only the message is logged here, with no stack trace, and it is returned without the
			// prefix used for processing failures.
			logger.error("解析失败" + e.getMessage());
			returnMap.put("flag", "N");
			returnMap.put("message", e.getMessage());
			return returnMap;
		}
		
		// 实例化当前服务
		ResultProcessService service = SpringContextHelper.getBean(auditType.serviceClazz());
		
		try {
			// Failures are logged with the exception and answered with its message.
			return service.processResult(objectMap);
		} catch (Exception e) {
			logger.error("处理业务失败", e);
			returnMap.put("flag", "N");
			returnMap.put("message", "处理业务失败," + e.getMessage());
			return returnMap;
		}
	}

}
