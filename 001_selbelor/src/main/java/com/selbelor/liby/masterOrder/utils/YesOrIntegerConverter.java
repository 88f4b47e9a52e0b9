package com.selbelor.liby.masterOrder.utils;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang.StringUtils;

/**
 * Maps the official-price flag to the 暂估价 (estimated price) column: 1, an official price, is 否
 * and 0, an estimated price, is 是, and back. Both directions use the same constants, so an
 * exported value comes back unchanged on import. Any other number exports as an empty cell.
 */
public class YesOrIntegerConverter implements ObjToStrConverter<Integer>, StrToObjConverter<Integer> {
    private static final String OFFICIAL = "否";
    private static final String ESTIMATED = "是";
    private static final Integer OFFICIAL_INT = 1;
    private static final Integer ESTIMATED_INT = 0;

    @Override
    public String convert(Integer t, Object item, int index) {
        if (t != null && t.equals(OFFICIAL_INT)) {
            return OFFICIAL;
        } else if (t != null && t.equals(ESTIMATED_INT)) {
            return ESTIMATED;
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
        if (OFFICIAL.equals(content.trim())) {
            return OFFICIAL_INT;
        } else if (ESTIMATED.equals(content.trim())) {
            return ESTIMATED_INT;
        } else {
            return null;
        }
    }
}
