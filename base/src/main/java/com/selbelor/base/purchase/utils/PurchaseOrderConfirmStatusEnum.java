/*
 * Integer codes 1 to 4 with labels for an order's confirm status. ConfirmStatusConverter walks
 * values() to turn a code into its label and a label back into its code, so both numbers and
 * labels must stay unique.
 */
package com.selbelor.base.purchase.utils;

/**
 * Confirm status of an order (orderStatus).
 */
public enum PurchaseOrderConfirmStatusEnum {

    UNCONFIRM(1, "未确认"),
    CONFIRM(2, "已确认"),
    PART_REFUSE(3, "部分拒绝"),
    ALL_REFUSE(4, "全部拒绝");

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
