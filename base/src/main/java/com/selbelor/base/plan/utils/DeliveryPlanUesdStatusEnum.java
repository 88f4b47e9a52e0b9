package com.selbelor.base.plan.utils;

/**
 * How much of a delivery plan line is used by delivery orders (usedStatus).
 */
public enum DeliveryPlanUesdStatusEnum {

    UN_USED("N", "未使用"),
    PART_USED("P", "部分使用"),
    ALL_USED("Y", "全部使用"),
    COLSE_SUCCESS("S", "关闭成功");

    private final String value;
    private final String desc;

    private DeliveryPlanUesdStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
