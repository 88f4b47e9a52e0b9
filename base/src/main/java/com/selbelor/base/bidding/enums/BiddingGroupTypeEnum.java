package com.selbelor.base.bidding.enums;

/**
 * Group of a bidding team member (BiddingTeam.bidGroup).
 */
public enum BiddingGroupTypeEnum {
    BUSINESS_GROUP(1);

    private final Integer value;

    BiddingGroupTypeEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
