package com.selbelor.business.service;

/**
 * Allocation (拨转) requests.
 */
public interface AllocationService {

    /**
     * Applies the OA approval result to the allocation request awaiting approval under flowId:
     * opinion "Y" approves it, "N" rejects it; the remark is kept.
     */
    void getAllocationByApproveNo(String flowId, String opinion, String remark);
}
