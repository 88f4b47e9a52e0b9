/*
 * Handles the OA approval callback for consuming requests. It logs the flow id, template, opinion
 * and remark, prints every entry of the creation parameters and of each history step to standard
 * output, and then passes flowId, opinion and remark to ConsumingService.getConsumingByApproveNo.
 */
package com.selbelor.liby.consuming.service.impl;

import com.selbelor.liby.consuming.service.ConsumingApprovalCallBackService;
import com.selbelor.liby.consuming.service.ConsumingService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ConsumingApprovalCallBackServiceImpl implements ConsumingApprovalCallBackService {
    private Logger log = LoggerFactory.getLogger(getClass());

    @Resource
    private ConsumingService consumingService;

    @Override
    public void callBackForOA(String flowId, String templateId, String templateVersion, String opinion, String remark, Map<String, Object> createFlowParam, List<Map<String, Object>> history) {
        log.info("=============consuming Approval CallBack State=============");
        log.info("flowId=" + flowId + ",templateId=" + templateId + ",templateVersion=" + templateVersion + ",opinion=" + opinion + ",remark=" + remark);
        // createFlowParam and history must be non-null; a null one throws NullPointerException
        // before the consuming service is reached.
        createFlowParam.forEach((key, value) -> System.out.println("createFlowParam --> key=" + key + ",value=" + value));
        for (int i = 0; i < history.size(); i++) {
            Map<String, Object> map = history.get(i);
            // A final copy of the index is needed because the lambda can only capture effectively
            // final variables.
            int finalI = i;
            map.forEach((key, value) -> System.out.println("history --> " + finalI + "--> key=" + key + ",value=" + value));
        }
        //此处处理自定义回调业务
        consumingService.getConsumingByApproveNo(flowId, opinion, remark);
        log.info("=============consuming Approval CallBack End=============");
    }
}
