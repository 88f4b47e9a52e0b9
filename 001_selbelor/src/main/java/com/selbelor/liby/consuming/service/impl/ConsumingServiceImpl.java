/*
 * Applies an OA approval result to a consumables request with one conditional update instead of a
 * read followed by a write. The opinion picks the new audit status. The example matches the flow
 * ID only while the row is still BEING_APPROVAL. A zero update count turns into a CommonException,
 * so an unknown flow ID and an already decided request both fail the same way.
 */
package com.selbelor.liby.consuming.service.impl;

import com.selbelor.base.bidding.enums.ApprovalStatusEnum;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.consuming.dao.ConsumingMapper;
import com.selbelor.liby.consuming.entity.Consuming;
import com.selbelor.liby.consuming.entity.ConsumingExample;
import com.selbelor.liby.consuming.service.ConsumingService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultConsumingService")
public class ConsumingServiceImpl implements ConsumingService {

    @Resource
    protected ConsumingMapper consumingMapper;

    @Override
    public void getConsumingByApproveNo(String flowId, String opinion, String remark) {
        Consuming consuming = new Consuming();
        consuming.setApprovalRemark(remark);
        if ("Y".equals(opinion)) {
            consuming.setAuditStatus(ApprovalStatusEnum.ADOPT_APPROVAL.getValue());
        } else if ("N".equals(opinion)) {
            consuming.setAuditStatus(ApprovalStatusEnum.REJECT_APPROVAL.getValue());
        } else {
            // Any other opinion, including null or a lower-case "n", throws before the database is
            // touched.
            throw new CommonException("OA回写所传的最终意见的值为：" + opinion + "，不是Y/N，所以回写失败");
        }
        ConsumingExample example = new ConsumingExample();
        // Because of the status condition, a second write-back for the same flow matches no row
        // and ends in the exception below.
        example.createCriteria().andApproveNoEqualTo(flowId).andAuditStatusEqualTo(ApprovalStatusEnum.BEING_APPROVAL.getValue());
        if (consumingMapper.updateByExampleSelective(consuming, example) == 0) {
            throw new CommonException("根据回写所传的流程ID查询的耗材配方申请单为空，回写失败");
        }
    }
}
