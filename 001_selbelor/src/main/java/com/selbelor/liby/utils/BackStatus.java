package com.selbelor.liby.utils;

/**
 * Write-back state of a material's JIT flag to SAP: 1 not written back, 2 written back, 3 failed.
 */
public enum BackStatus {

    INIT(1),
    SUCCESS(2),
    ERROR(3);

    private final Integer code;

    private BackStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
