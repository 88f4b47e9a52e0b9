/*
 * Integer flags for yes/no columns such as a line's isEnable.
 */
package com.selbelor.base.core.utils;

public abstract class Constant {

    public static final Integer YES_INT = 1;

    public static final Integer NO_INT = 0;
}
