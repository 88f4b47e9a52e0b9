/*
 * Serializable record of an allocation request as the OA write-back uses it. AllocationServiceImpl
 * builds a fresh instance holding only approvalRemark and auditStatus and passes it to
 * AllocationMapper as the update record. There, id and approveNo stay null, and the flow number is
 * matched through AllocationExample instead.
 */
package com.selbelor.business.entity;

import java.io.Serializable;

/**
 * An allocation (拨转) request; approveNo is the OA flow of its approval, auditStatus an ApprovalStatusEnum value.
 */
public class Allocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String approveNo;

    /**
     * The write-back sets this to ADOPT_APPROVAL or REJECT_APPROVAL, and a row is only updated
     * while it still holds BEING_APPROVAL.
     */
    private Integer auditStatus;

    private String approvalRemark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApproveNo() {
        return approveNo;
    }

    public void setApproveNo(String approveNo) {
        this.approveNo = approveNo;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }
}
