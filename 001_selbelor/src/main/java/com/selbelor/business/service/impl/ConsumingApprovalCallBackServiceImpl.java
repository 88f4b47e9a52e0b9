/*
 * Handles an OA approval callback for consumption records: logs the incoming fields, prints every
 * createFlowParam entry and every history entry with its index to standard output, then passes
 * flow id, opinion and remark to ConsumingService.getConsumingByApproveNo. It does no validation
 * of its own.
 */
package com.selbelor.business.service.impl;

import com.selbelor.business.service.ConsumingApprovalCallBackService;
import com.selbelor.liby.consuming.service.ConsumingService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConsumingApprovalCallBackServiceImpl implements ConsumingApprovalCallBackService {

	private Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Resource
	private ConsumingService consumingService;
	
	@Override
	public void callBackForOA(String flowId, String templateId, String templateVersion, String opinion, String remark,
			Map<String, Object> createFlowParam, List<Map<String, Object>> history) {
		log.info("=============consuming Approval CallBack State=============");
		log.info("flowId="+flowId+",templateId="+templateId+",templateVersion="+templateVersion+",opinion="+opinion+",remark="+remark);
		createFlowParam.forEach((k,v)->{
			System.out.println("createFlowParam --> key="+k+",value="+v);
		});
		// Each history map is printed with its position, e.g. the first as "history --> 0-->
		// key=...".
		for(int i =0;i<history.size();i++) {
			Map<String, Object> map = history.get(i);
			// The lambda below may only capture effectively final variables, so the loop index is
			// copied first.
			int finalI = i;
			map.forEach((k,v)->{
				System.out.println("history --> "+ finalI+"--> key="+k+",value="+v);
			});
		}
		consumingService.getConsumingByApproveNo(flowId, opinion, remark);
		log.info("=============consuming Approval CallBack End=============");
	}

}
