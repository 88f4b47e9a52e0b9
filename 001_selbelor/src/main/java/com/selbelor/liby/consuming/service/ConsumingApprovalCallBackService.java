package com.selbelor.liby.consuming.service;

import java.util.List;
import java.util.Map;

public interface ConsumingApprovalCallBackService {
    /**
     * <li>自定义回调接口,用于OA系统回调,用户自身业务处理。
     *
     * @param flowId : 流程实例ID
     * @param templateId : 模板ID
     * @param templateVersion : 模板版本
     * @param opinion : 流程当前意见
     * @param remark : 流程当前意见描述
     * @param createFlowParam : 原流程创建参数
     * @param history : 历史流程
     */
    void callBackForOA(String flowId, String templateId, String templateVersion,
                       String opinion, String remark, Map<String,Object> createFlowParam, List<Map<String,Object>> history);
}
