package com.selbelor.liby.util;

/**
 * Receiving status of an OEM delivery instead receipt at the receiving plant.
 */
public enum OemReceivingStatusEnum {

    UNRECEIVE(0, "未收货"),
    RECEIVEING(1, "收货中"),
    RECEIVED(2, "已收货");

    private final int value;
    private final String desc;

    private OemReceivingStatusEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
