/*
 * Serves as both the export converter and the import converter of an ExcelUtils column for Integer
 * flags.
 */
package com.selbelor.base.utils.excel;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang3.StringUtils;

/**
 * 1 is 是 and 0 is 否, both ways; anything else is empty.
 */
public class YesOrNoIntegerConverter implements ObjToStrConverter<Integer>, StrToObjConverter<Integer> {

    @Override
    public String convert(Integer value, Object item, int index) {
        // Unboxed comparison, so any other number, for example 2, exports as an empty cell.
        return value == null ? "" : value == 1 ? "是" : value == 0 ? "否" : "";
    }

    @Override
    public Integer convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
        String text = StringUtils.trimToEmpty(content);
        // Unknown text gives null, and ExcelUtils still sets that null on the property.
        return "是".equals(text) ? Integer.valueOf(1) : "否".equals(text) ? Integer.valueOf(0) : null;
    }
}
