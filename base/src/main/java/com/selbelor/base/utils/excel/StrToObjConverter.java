package com.selbelor.base.utils.excel;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

/**
 * Turns the text of an imported cell into the property value; rows are the cells of its row.
 */
public interface StrToObjConverter<T> {

    T convert(String content, List<Cell> rows, Sheet sheet) throws Exception;
}
