/*
 * Converts an integer supplier-confirmation status to its Excel text and back: 1 is 供方未确认 (not yet
 * confirmed by the supplier) and 2 is 供方已确认 (confirmed). Exporting null or another number gives an
 * empty cell. Importing trims the cell and returns null for blank or unmatched text, so only 1 and
 * 2 survive a round trip.
 */
package com.selbelor.liby.masterOrder.utils;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang.StringUtils;

/**
 * Excel 条件判断转化类
 */
public class YesOrNoOrderStatusIntegerConverter implements ObjToStrConverter<Integer>, StrToObjConverter<Integer> {

    private static final String YES = "供方未确认";
    private static final String NO = "供方已确认";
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
