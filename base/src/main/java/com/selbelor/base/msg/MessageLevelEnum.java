package com.selbelor.base.msg;

/**
 * How urgent an in-site message is.
 */
public enum MessageLevelEnum {
    HIGH
}
