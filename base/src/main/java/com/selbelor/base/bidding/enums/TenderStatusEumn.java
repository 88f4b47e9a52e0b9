package com.selbelor.base.bidding.enums;

/**
 * Status of a bidding and of its suppliers: in bidding, bidding over, award decided.
 */
public enum TenderStatusEumn {
    INBID(1),
    BIDOVER(2),
    ISSCALING(3);

    private final Integer value;

    TenderStatusEumn(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
