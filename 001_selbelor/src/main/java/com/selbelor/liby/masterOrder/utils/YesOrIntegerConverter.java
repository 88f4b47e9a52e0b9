package com.selbelor.liby.masterOrder.utils;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang.StringUtils;

/**
 * Maps 1 to the YES text and 0 to the NO text, and back. Both directions use the same constants,
 * so an exported value comes back unchanged on import. Any other number exports as an empty cell.
 */
public class YesOrIntegerConverter implements ObjToStrConverter<Integer>, StrToObjConverter<Integer> {
    private static final String YES = "否";
    private static final String NO = "是";
    private static final Integer YES_INT = 1;
    private static final Integer NO_INT = 0;

    @Override
    public String convert(Integer t, Object item, int index) {
        if (t != null && t.equals(YES_INT)) {
            return YES;
        } else if (t != null && t.equals(NO_INT)) {
            return NO;
        } else {
            return "";
        }
    }

    @Override
    public Integer convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
        // A blank or unrecognised cell imports as null. Spaces around the text are trimmed before
        // matching.
        if (StringUtils.isBlank(content)) {
            return null;
        }
        if (YES.equals(content.trim())) {
            return YES_INT;
        } else if (NO.equals(content.trim())) {
            return NO_INT;
        } else {
            return null;
        }
    }
}
