/*
 * Change types 1 to 3 that an order log records. PurchaseOrderLogServiceImpl puts all three values
 * into its ANSWERED_TYPES list for its two log queries, so a new constant would not enter that
 * list by itself.
 */
package com.selbelor.base.purchase.utils;

/**
 * The change a PurchaseOrderLog records (changeType).
 */
public enum PurchaseOrderOperationTypeEnum {

    CREATE_ORDER(1, "创建订单"),
    MODIFY_ORDER(2, "修改订单"),
    PLAN_CHANGE(3, "计划变更");

    private final Integer value;
    private final String desc;

    private PurchaseOrderOperationTypeEnum(Integer value, String desc) {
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
