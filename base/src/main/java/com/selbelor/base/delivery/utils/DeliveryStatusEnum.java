package com.selbelor.base.delivery.utils;

/**
 * Delivery status of a delivery order and of its lines; value is what is stored.
 */
public enum DeliveryStatusEnum {

    ONWAY(1),
    TO_FACTORY(2),
    PART_RECEIVED(3),
    ALL_RECEIVED(4);

    private final Integer value;

    DeliveryStatusEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
