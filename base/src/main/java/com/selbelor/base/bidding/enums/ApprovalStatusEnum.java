/*
 * Gives each approval state its stored Integer code: 1 being approved, 2 adopted, 3 rejected.
 * getValue returns that code.
 */
package com.selbelor.base.bidding.enums;

/**
 * Approval status of a bidding's award (BiddingHeader.biddingAuditstatus).
 */
public enum ApprovalStatusEnum {
    BEING_APPROVAL(1),
    ADOPT_APPROVAL(2),
    REJECT_APPROVAL(3);

    private final Integer value;

    ApprovalStatusEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
