/*
 * Converts a qualified flag between an Integer and Excel cell text for export and import: 1 maps
 * to 合格 and 0 maps to 不合格.
 */
package com.selbelor.liby.qualitytesting.utils;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang.StringUtils;

public class QualifiedConverter implements ObjToStrConverter<Integer>,StrToObjConverter<Integer> {
    private static final String YES = "合格";

    private static final String NO = "不合格";

    private static final Integer YES_INT = 1;

    private static final Integer NO_INT = 0;

    @Override
    public String convert(Integer t, Object item, int index) {
        if (t != null && t.equals(YES_INT)) {
            return YES;
        }
        if (t != null && t.equals(NO_INT)) {
            return NO;
        }
        // Null or any other number exports as an empty cell.
        return "";
    }

    @Override
    public Integer convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
        // Blank cells import as null; other text is trimmed before it is matched.
        if (StringUtils.isBlank(content)) {
            return null;
        }
        if (YES.equals(content.trim())) {
            return YES_INT;
        }
        if (NO.equals(content.trim())) {
            return NO_INT;
        }
        // Text other than the two labels also imports as null, so it cannot be told apart from an
        // empty cell.
        return null;
    }
}
