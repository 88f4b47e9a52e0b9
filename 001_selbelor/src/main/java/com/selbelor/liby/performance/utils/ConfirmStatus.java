package com.selbelor.liby.performance.utils;

/**
 * Where a performance appeal stands with the purchaser (confirmStatus); the codes are those the
 * performance list shows as 未确认/已确认/已拒绝/确认中.
 */
public enum ConfirmStatus {

    NO_CONFIRM(0, "未确认"),
    SCRAP_PUR_CONFIRM(1, "已确认"),
    REFUSE(2, "已拒绝"),
    ING_CONFIRM(3, "确认中");

    private final Integer code;
    private final String desc;

    private ConfirmStatus(Integer code, String desc) {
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
