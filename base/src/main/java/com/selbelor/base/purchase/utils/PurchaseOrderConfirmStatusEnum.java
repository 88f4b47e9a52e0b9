package com.selbelor.base.purchase.utils;

/**
 * Confirm status of an order (orderStatus).
 */
public enum PurchaseOrderConfirmStatusEnum {

    UNCONFIRM(0, "未确认"),
    CONFIRM(1, "已确认"),
    PART_REFUSE(2, "部分拒绝"),
    ALL_REFUSE(3, "全部拒绝");

    private final Integer value;
    private final String desc;

    private PurchaseOrderConfirmStatusEnum(Integer value, String desc) {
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
