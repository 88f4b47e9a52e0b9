package com.selbelor.liby.utils;

/**
 * Business types of the in-site messages about master orders.
 */
public enum BusinessMasterTypeEnum {

    MASTER_PI_NEW_SEND,
    MASTER_PI_CHANGED_SEND,
    MASTER_PI_CONFIRM,
    MASTER_PI_PART_BACK,
    MASTER_PI_ALL_BACK;

    public String getCode() {
        return name();
    }
}
