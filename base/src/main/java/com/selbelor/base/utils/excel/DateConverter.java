/*
 * Serves as both the export converter and the import converter of an ExcelUtils column, using one
 * pattern string in both directions.
 */
package com.selbelor.base.utils.excel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang3.StringUtils;

/**
 * Date to text and back in one format (yyyy-MM-dd unless set); empty for no date.
 */
public class DateConverter implements ObjToStrConverter<Date>, StrToObjConverter<Date> {

    private String dateFormat = "yyyy-MM-dd";

    /**
     * Returns this so the call can follow the constructor; a new pattern affects only later
     * conversions, because each call builds its own formatter.
     */
    public DateConverter setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
        return this;
    }

    @Override
    public String convert(Date value, Object item, int index) {
        // A new SimpleDateFormat on each call, because that class is not thread-safe and one
        // converter may be shared.
        return value == null ? "" : new SimpleDateFormat(dateFormat).format(value);
    }

    @Override
    public Date convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
        // SimpleDateFormat is lenient by default, so an out-of-range month rolls over into the
        // next year instead of failing.
        return StringUtils.isBlank(content) ? null : new SimpleDateFormat(dateFormat).parse(content.trim());
    }
}
