/*
 * Handles the approval callback for allocation requests. It logs the flow identifiers and the
 * opinion, and writes every entry of the start parameters and approval history to standard output.
 * It then passes the flow id, opinion and remark to AllocationService.
 */
package com.selbelor.business.service.impl;

import com.selbelor.business.service.AllocationApprovalCallBackService;
import com.selbelor.business.service.AllocationService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AllocationApprovalCallBackServiceImpl implements AllocationApprovalCallBackService {
    private Logger log = LoggerFactory.getLogger(this.getClass());

    @Resource
    private AllocationService allocationService;

    @Override
    public void callBackForOA(String flowId, String templateId, String templateVersion, String opinion, String remark, Map<String, Object> createFlowParam, List<Map<String, Object>> history) {
        log.info("=============allocation Approval CallBack State=============");
        log.info("flowId=" + flowId + ",templateId=" + templateId +
                ",templateVersion=" + templateVersion + ",opinion=" + opinion + ",remark=" + remark);
        // Map entries are printed to standard output, not to the logger.
        createFlowParam.forEach((key, value) -> System.out.println("createFlowParam --> key=" + key + ",value=" + value));
        for (int i = 0; i < history.size(); i++) {
            Map<String, Object> map = history.get(i);
            // The lambda needs an effectively final index, so the loop counter is copied before
            // each history entry is printed with its position.
            int finalI = i;
            map.forEach((key, value) -> System.out.println("history --> " + finalI + "--> key=" + key + ",value=" + value));
        }
        // The flow id is passed as the approval number, together with the approver's opinion and
        // remark.
        allocationService.getAllocationByApproveNo(flowId,opinion,remark);
        log.info("=============allocation Approval CallBack End=============");
    }
}
