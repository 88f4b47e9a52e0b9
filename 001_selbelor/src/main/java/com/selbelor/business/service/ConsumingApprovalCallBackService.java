package com.selbelor.business.service;

import java.util.List;
import java.util.Map;

public interface ConsumingApprovalCallBackService {
    /**
     * 耗材配方申请单 OA回调方法
     * @param flowId            审批流ID
     * @param templateId        模板ID
     * @param templateVersion   模板的版本号
     * @param opinion           审批意见
     * @param remark            审批人的备注
     * @param createFlowParam   启动流程的参数
     * @param history           审批人的历史
     */
    void callBackForOA(String flowId, String templateId, String templateVersion, String opinion, String remark,
                       Map<String, Object> createFlowParam, List<Map<String, Object>> history);
}
