package com.selbelor.liby.performance.utils;

/**
 * Whether the supplier has sent an appeal on a performance row (sendStatus).
 */
public enum SendStatus {

    NOT_SEND(0, "未发送"),
    IS_SEND(1, "已发送"),
    RESTART_SEND(2, "重新发送");

    private final Integer code;
    private final String desc;

    private SendStatus(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
