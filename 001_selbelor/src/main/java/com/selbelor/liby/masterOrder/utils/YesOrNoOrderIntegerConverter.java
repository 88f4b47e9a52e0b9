/*
 * Converts an integer release status to its Excel text and back: 1 is 未发布 (not released) and 2 is
 * 已发布 (released). Export writes an empty cell for null or any other number. Import trims the text
 * and returns null for blank or unrecognised text, so unknown values are dropped rather than
 * rejected.
 */
package com.selbelor.liby.masterOrder.utils;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang.StringUtils;

public class YesOrNoOrderIntegerConverter implements ObjToStrConverter<Integer>, StrToObjConverter<Integer> {

    private static final String YES = "未发布";
    private static final String NO = "已发布";
    private static final Integer YES_INT = 1;
    private static final Integer NO_INT = 2;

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
