/*
 * Pairs each message type code with its Chinese label, and both values are fixed in the
 * constructor. Every code equals its constant's name, so valueOf(code) returns the matching
 * constant.
 */
package com.selbelor.liby.performance.utils;

/**
 * Business type codes of the in-site messages the performance appeal sends.
 */
public enum PerformanceEnum {

    SUP_SEND("SUP_SEND", "供应商发送绩效申诉"),
    PLAC_ORDER_CONFIRM("PLAC_ORDER_CONFIRM", "计划员确认绩效申诉"),
    PERFORMANCE_MESSAGE("PERFORMANCE_MESSAGE", "交货绩效不合格");

    private final String code;
    private final String desc;

    private PerformanceEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
