/*
 * Delivery status codes with labels: 0 for nothing received and 2 for everything received.
 * getValue gives the stored integer, and getDesc gives the label.
 */
package com.selbelor.base.purchase.utils;

/**
 * Delivery status of an order (deliveryStatus).
 */
public enum PurchaseOrderDeliveryStatusEnum {

    NOT_RECEIVED(0, "未收货"),
    RECEIVED_ALL(2, "全部收货");

    private final Integer value;
    private final String desc;

    private PurchaseOrderDeliveryStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
