/*
 * Applies an approval decision from the workflow to a pending material application. The opinion is
 * first turned into an audit status. Only then is one selective update run against applications
 * still awaiting approval, and the result map reports whether a row changed.
 */
package com.selbelor.base.material.service.impl;

import com.selbelor.base.bidding.enums.ApprovalStatusEnum;
import com.selbelor.base.material.dao.MaterialApplyMapper;
import com.selbelor.base.material.entity.MaterialApply;
import com.selbelor.base.material.entity.MaterialApplyExample;
import com.selbelor.base.material.service.MaterialApplyService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Service;

@Service("defaultMaterialApplyService")
public class MaterialApplyServiceImpl implements MaterialApplyService {

    @Resource
    protected MaterialApplyMapper materialApplyMapper;

    /**
     * The workflow's result for a material application: "flowId" names the application awaiting
     * approval, "opinion" "Y" approves and "N" rejects it, "remark" is kept. Answers flag "Y", or
     * flag "N" and a message.
     */
    @Override
    public Map<String, Object> processResult(Map<String, Object> objectMap) {
        Map<String, Object> returnMap = new HashMap<>();
        String flowId = MapUtils.getString(objectMap, "flowId");
        String opinion = MapUtils.getString(objectMap, "opinion");
        // Only the remark and the audit status are set, so the selective update leaves every other
        // column of the application as it was.
        MaterialApply apply = new MaterialApply();
        apply.setApprovalRemark(MapUtils.getString(objectMap, "remark"));
        // The comparison is exact: "y" or " Y" falls through to the else branch and is refused.
        if ("Y".equals(opinion)) {
            apply.setAuditStatus(ApprovalStatusEnum.ADOPT_APPROVAL.getValue());
        } else if ("N".equals(opinion)) {
            apply.setAuditStatus(ApprovalStatusEnum.REJECT_APPROVAL.getValue());
        } else {
            // An unrecognised opinion returns here, before any database write, with the received
            // value in the message.
            returnMap.put("flag", "N");
            returnMap.put("message", "审批意见的值为：" + opinion + "，不是Y/N");
            return returnMap;
        }
        MaterialApplyExample example = new MaterialApplyExample();
        // Matching only BEING_APPROVAL rows makes the callback one-shot. A repeated call for the
        // same flowId finds the row already approved or rejected, updates 0 rows and is reported
        // as missing.
        example.createCriteria().andApproveNoEqualTo(flowId).andAuditStatusEqualTo(ApprovalStatusEnum.BEING_APPROVAL.getValue());
        // A zero count also covers an unknown flowId; both cases return flag "N" with the flowId
        // in the message.
        if (materialApplyMapper.updateByExampleSelective(apply, example) == 0) {
            returnMap.put("flag", "N");
            returnMap.put("message", "待审批的物料申请单不存在：" + flowId);
            return returnMap;
        }
        returnMap.put("flag", "Y");
        return returnMap;
    }
}
