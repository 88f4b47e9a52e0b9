/*
 * Confirmation states, each pairing a stored integer code from 0 to 3 with a Chinese display
 * label; getValue and getDesc return them.
 */
package com.selbelor.liby.util;

public enum OemConfirmStatusEnum {

    UNCOLLECTED(0, "未确认"),
    COLLECTED(1, "已确认"),
    RETURN_BACK(2, "已拒收、修改未确认"),
    COLLECTED_FAIL(3, "确认失败"),;

    private final int value;
    private final String desc;

    private OemConfirmStatusEnum(int value, String desc){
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
