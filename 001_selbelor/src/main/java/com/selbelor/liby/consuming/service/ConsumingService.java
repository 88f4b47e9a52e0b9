package com.selbelor.liby.consuming.service;

/**
 * Consumables (耗材配方) requests.
 */
public interface ConsumingService {

    /**
     * Applies the OA approval result to the consumables request awaiting approval under flowId:
     * opinion "Y" approves it, "N" rejects it; the remark is kept.
     */
    void getConsumingByApproveNo(String flowId, String opinion, String remark);
}
