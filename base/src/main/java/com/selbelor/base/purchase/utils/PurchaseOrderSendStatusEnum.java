/*
 * Maps each stored send-status number to its description; SendStatusConverter scans values() to
 * turn one into the other for Excel export and import.
 */
package com.selbelor.base.purchase.utils;

/**
 * Send status of an order (orderSendStatus).
 */
public enum PurchaseOrderSendStatusEnum {

    /**
     * Descriptions must stay distinct, since an import takes the first constant whose description
     * equals the cell text.
     */
    NOTSEND(1, "未发送"),
    SENDED(2, "已发送"),
    UPDATE_NOTSEND(3, "变更未发送"),
    UPDATE_SENDED(4, "变更已发送");

    private final Integer value;
    private final String desc;

    private PurchaseOrderSendStatusEnum(Integer value, String desc) {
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
