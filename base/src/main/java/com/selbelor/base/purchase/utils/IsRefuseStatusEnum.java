/*
 * Two codes for whether a line's price or quantity was refused: 0 for not refused and 1 for
 * refused. getValue gives the stored integer and getDesc its label.
 */
package com.selbelor.base.purchase.utils;

/**
 * Whether a line's price or quantity was refused.
 */
public enum IsRefuseStatusEnum {

    NO_REFUSE(0, "未拒绝"),
    REFUSE(1, "已拒绝");

    private final Integer value;
    private final String desc;

    private IsRefuseStatusEnum(Integer value, String desc) {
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
