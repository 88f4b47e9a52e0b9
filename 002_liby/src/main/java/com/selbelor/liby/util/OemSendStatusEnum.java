package com.selbelor.liby.util;

import com.selbelor.base.core.utils.Constant;

/**
 * Send (submit) status of an OEM or feed instead receipt: the stored value is compared with
 * Constant.YES_INT / NO_INT elsewhere, so SUBMITTED and UNSUBMITTED use those codes.
 */
public enum OemSendStatusEnum {

    UNSUBMITTED(Constant.NO_INT, "未提交"),
    SUBMITTED(Constant.YES_INT, "已提交"),
    UNSUBMITTED_MODIFY(2, "修改未提交");

    private final Integer value;
    private final String desc;

    private OemSendStatusEnum(Integer value, String desc) {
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
