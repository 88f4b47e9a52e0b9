package com.selbelor.base.utils.excel;

/**
 * Checks the text of a non-empty imported cell; false rejects the import.
 */
public interface IContentChecker {

    boolean vaild(String content);
}
