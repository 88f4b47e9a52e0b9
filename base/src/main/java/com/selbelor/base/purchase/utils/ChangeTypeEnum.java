/*
 * Codes for how an order line changed, from 0 for an unchanged line to 4 for a cancelled one.
 * getValue gives the stored integer and getDesc the Chinese label; both are fixed per constant.
 */
package com.selbelor.base.purchase.utils;

/**
 * How an order line changed.
 */
public enum ChangeTypeEnum {

    OLD_ITEM(0, "未变更"),
    ADD_ITEM(1, "新增行"),
    MODIFY_ITEM(2, "修改行"),
    DELETE_ITEM(3, "删除行"),
    CANCEL_ITEM(4, "取消行");

    private final Integer value;
    private final String desc;

    private ChangeTypeEnum(Integer value, String desc) {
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
