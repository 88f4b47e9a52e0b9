package com.selbelor.liby.util;

/**
 * Write-off flag of an instead receipt: not written off, written off in SRM ("Y", as the commands
 * test it) or written off by SAP.
 */
public enum OemWriteOffEnum {

    UN_WRITE_OFF("N", "未冲销"),
    SRM_WRITE_OFF("Y", "SRM冲销"),
    SAP_WRITE_OFF("S", "SAP冲销");

    private final String value;
    private final String desc;

    private OemWriteOffEnum(String value, String desc) {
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
