/*
 * Applies an OA approval result to an allocation request with one conditional update rather than a
 * read followed by a write. The opinion chooses the new audit status. The example matches the flow
 * ID only while the row is still BEING_APPROVAL. A zero update count becomes a CommonException, so
 * an unknown flow ID and a request that was already decided both fail the same way.
 */
package com.selbelor.business.service.impl;

import com.selbelor.base.bidding.enums.ApprovalStatusEnum;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.business.dao.AllocationMapper;
import com.selbelor.business.entity.Allocation;
import com.selbelor.business.entity.AllocationExample;
import com.selbelor.business.service.AllocationService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultAllocationService")
public class AllocationServiceImpl implements AllocationService {

    @Resource
    protected AllocationMapper allocationMapper;

    @Override
    public void getAllocationByApproveNo(String flowId, String opinion, String remark) {
        Allocation allocation = new Allocation();
        allocation.setApprovalRemark(remark);
        if ("Y".equals(opinion)) {
            allocation.setAuditStatus(ApprovalStatusEnum.ADOPT_APPROVAL.getValue());
        } else if ("N".equals(opinion)) {
            allocation.setAuditStatus(ApprovalStatusEnum.REJECT_APPROVAL.getValue());
        } else {
            // Any other opinion, including null or a lower-case "y", throws before the database is
            // touched.
            throw new CommonException("OA回写所传的最终意见的值为：" + opinion + "，不是Y/N，所以回写失败");
        }
        AllocationExample example = new AllocationExample();
        // Because of the status condition, a repeated write-back for the same flow matches nothing
        // and reaches the exception below.
        example.createCriteria().andApproveNoEqualTo(flowId).andAuditStatusEqualTo(ApprovalStatusEnum.BEING_APPROVAL.getValue());
        if (allocationMapper.updateByExampleSelective(allocation, example) == 0) {
            throw new CommonException("根据回写所传的流程ID查询的拨转申请单为空，回写失败");
        }
    }
}
