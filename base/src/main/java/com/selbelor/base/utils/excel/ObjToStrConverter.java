package com.selbelor.base.utils.excel;

/**
 * Turns a value into the text of its export cell; item is the row object, index its row number.
 */
@FunctionalInterface
public interface ObjToStrConverter<T> {

    String convert(T value, Object item, int index);
}
