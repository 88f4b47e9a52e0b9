package com.selbelor.base.utils.excel;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang3.StringUtils;

/**
 * The flags Y (是) and N (否), both ways; anything else is empty.
 */
public class YesOrNoStringConverter implements ObjToStrConverter<String>, StrToObjConverter<String> {

    @Override
    public String convert(String value, Object item, int index) {
        return "Y".equals(value) ? "是" : "N".equals(value) ? "否" : "";
    }

    @Override
    public String convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
        String text = StringUtils.trimToEmpty(content);
        return "是".equals(text) ? "Y" : "否".equals(text) ? "N" : null;
    }
}
