/*
 * Moves lists of objects to and from .xls sheets through jxl, and one list of TitleAndModelKey
 * columns drives both directions. Export writes a bold title row and then one row per object. Each
 * cell's value comes from walking the column's dotted path through getters and Map entries, and
 * the column's converter or the value's class picks the cell type. Import reads from a start row
 * and start column and skips rows in which every column is empty. It enforces required columns and
 * content checkers, converts the text with the column's converter or by the target property's
 * type, and sets the result through PropertyUtils.
 */
package com.selbelor.base.utils.excel;

import com.selbelor.base.core.exception.CommonException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.CellType;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel (.xls, jxl) export of rows to columns and import of columns to objects. A column's model
 * key is a property path of the row, dotted for nested objects or map entries ("order.agreementNo").
 */
public abstract class ExcelUtils {

    private static final Logger logger = LoggerFactory.getLogger(ExcelUtils.class);

    public static TitleAndModelKey createTitleAndModelKey(String title, String modelKey) {
        return new TitleAndModelKey(title, modelKey, false);
    }

    public static TitleAndModelKey createTitleAndModelKey(String title, String modelKey, boolean required) {
        return new TitleAndModelKey(title, modelKey, required);
    }

    /**
     * Builds a workbook on os with one sheet: the title row, then a row per element of data (none
     * when data is null). The caller writes and closes the workbook. The fifth argument is not
     * used; sheetIndex places the sheet.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static WritableWorkbook exportDataToExcel(OutputStream os, List<TitleAndModelKey> titleAndModelKeys,
            List<?> data, String sheetName, String unused, int sheetIndex) throws IOException, WriteException {
        WritableWorkbook workbook = Workbook.createWorkbook(os);
        WritableSheet sheet = workbook.createSheet(sheetName, sheetIndex);
        WritableCellFormat titleFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
        for (int col = 0; col < titleAndModelKeys.size(); col++) {
            String title = titleAndModelKeys.get(col).getTitle();
            sheet.addCell(new Label(col, 0, title, titleFormat));
            // The width in characters is twice the title length plus two, with a floor of 12: a
            // 4-character title gives 10, raised to 12, and a 9-character title gives 20.
            sheet.setColumnView(col, Math.max(12, title.length() * 2 + 2));
        }
        // A null list gives a sheet with only the title row, the same result as an empty list.
        if (data == null) {
            return workbook;
        }
        for (int index = 0; index < data.size(); index++) {
            Object item = data.get(index);
            for (int col = 0; col < titleAndModelKeys.size(); col++) {
                TitleAndModelKey key = titleAndModelKeys.get(col);
                Object value = getValue(item, key.getModelKey());
                // Raw type: the converter receives whatever the path yields, so its type parameter
                // must match the property's class or the call fails with a ClassCastException.
                ObjToStrConverter converter = key.getToStrConverter();
                // A converter takes precedence over the checks below and is called for null values
                // too, so DateConverter writes an empty text cell where a plain null would write
                // no cell.
                if (converter != null) {
                    sheet.addCell(new Label(col, index + 1, converter.convert(value, item, index)));
                } else if (value instanceof Number) {
                    // Numbers become numeric cells through doubleValue, so a BigDecimal or Long
                    // with more than about 15 significant digits is rounded.
                    sheet.addCell(new jxl.write.Number(col, index + 1, ((Number) value).doubleValue()));
                } else if (value instanceof Date) {
                    // Dates without a converter include the time of day, unlike DateConverter's
                    // date-only default.
                    sheet.addCell(new Label(col, index + 1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value)));
                } else if (value != null) {
                    sheet.addCell(new Label(col, index + 1, value.toString()));
                }
            }
        }
        return workbook;
    }

    /**
     * Reads the sheet sheetIndex from row startRow (the rows above are titles), column i of
     * titleAndModelKeys being cell startCol + i, into one object of type per non-empty row. A
     * required column must not be empty and a non-empty cell must pass its content checker;
     * otherwise a CommonException names the row and column.
     */
    public static <T> List<T> importExcelDataToMap(InputStream in, int sheetIndex, int startRow, int startCol,
            List<TitleAndModelKey> titleAndModelKeys, Class<T> type) throws Exception {
        // This method never closes in; the caller owns the stream.
        Workbook workbook = Workbook.getWorkbook(in);
        try {
            Sheet sheet = workbook.getSheet(sheetIndex);
            List<T> result = new ArrayList<>();
            for (int row = startRow; row < sheet.getRows(); row++) {
                Cell[] cells = sheet.getRow(row);
                String[] texts = new String[titleAndModelKeys.size()];
                boolean empty = true;
                for (int i = 0; i < texts.length; i++) {
                    // jxl can return a row shorter than the column list, so cells past its end
                    // read as empty text instead of throwing.
                    texts[i] = startCol + i < cells.length ? cellText(cells[startCol + i]) : "";
                    // A row is skipped only when every mapped column is empty; text in unmapped
                    // columns does not keep it.
                    empty = empty && texts[i].isEmpty();
                }
                if (empty) {
                    continue;
                }
                // The target type needs an accessible no-argument constructor, and properties left
                // unset keep the values it gives them.
                T obj = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < texts.length; i++) {
                    TitleAndModelKey key = titleAndModelKeys.get(i);
                    // An empty optional cell leaves the property at its constructed value instead
                    // of setting null.
                    if (texts[i].isEmpty()) {
                        if (key.isRequired()) {
                            // row is 0-based and Excel counts from 1, so index 4 is reported as
                            // row 5, together with the column title.
                            throw new CommonException(String.format("第%d行[%s]不能为空", row + 1, key.getTitle()));
                        }
                        continue;
                    }
                    // The checker sees the trimmed text, and for numeric cells the normalised
                    // number, not the text the sheet displays.
                    if (key.getContentChecker() != null && !key.getContentChecker().vaild(texts[i])) {
                        throw new CommonException(String.format("第%d行[%s]格式不正确", row + 1, key.getTitle()));
                    }
                    // A column converter receives the text, the cells of the whole row and the
                    // sheet. Its result is set even when it is null, which YesOrNoIntegerConverter
                    // returns for unknown words. Without a converter, the text is converted to the
                    // property's declared type.
                    Object value = key.getToObjConverter() != null
                            ? key.getToObjConverter().convert(texts[i], Arrays.asList(cells), sheet)
                            : toPropertyType(texts[i], PropertyUtils.getPropertyType(obj, key.getModelKey()), row, key);
                    // setProperty follows the same dotted path, so for a dotted key the
                    // constructor must create the nested object.
                    PropertyUtils.setProperty(obj, key.getModelKey(), value);
                }
                result.add(obj);
            }
            return result;
        } finally {
            // Closing in finally releases the workbook also when a CommonException stops the
            // import.
            workbook.close();
        }
    }

    /** The value at the dotted path, or null when a step is null or has no such property. */
    private static Object getValue(Object item, String modelKey) {
        // Handles one name per dot: for "order.agreementNo" it takes getOrder() of the row, then
        // getAgreementNo() of that object, or get("agreementNo") when the order is a Map.
        Object value = item;
        for (String name : modelKey.split("\\.")) {
            // The check runs before each step, so a null row or a null link anywhere in the path
            // gives null.
            if (value == null) {
                return null;
            }
            if (value instanceof Map) {
                value = ((Map<?, ?>) value).get(name);
            } else {
                try {
                    value = PropertyUtils.getSimpleProperty(value, name);
                } catch (Exception e) {
                    logger.warn("导出Excel时取不到属性[{}]: {}", modelKey, e.toString());
                    return null;
                }
            }
        }
        return value;
    }

    private static String cellText(Cell cell) {
        // Numeric cells use the stored value, not the displayed text, with trailing zeros dropped
        // in plain form: 12.50 gives "12.5" and 1000.0 gives "1000" instead of "1E+3".
        if (cell.getType() == CellType.NUMBER || cell.getType() == CellType.NUMBER_FORMULA) {
            return BigDecimal.valueOf(((NumberCell) cell).getValue()).stripTrailingZeros().toPlainString();
        }
        return StringUtils.trimToEmpty(cell.getContents());
    }

    private static Object toPropertyType(String text, Class<?> type, int row, TitleAndModelKey key) {
        try {
            // A null type, which getPropertyType can return, keeps the text as it is.
            if (type == null || type == String.class) {
                return text;
            } else if (type == Integer.class || type == int.class) {
                // intValueExact accepts "3" or "3.0" but rejects "3.5" or a value beyond the int
                // range, and the catch turns that into the format message.
                return new BigDecimal(text).intValueExact();
            } else if (type == Long.class || type == long.class) {
                return new BigDecimal(text).longValueExact();
            } else if (type == Double.class || type == double.class) {
                return Double.valueOf(text);
            } else if (type == BigDecimal.class) {
                return new BigDecimal(text);
            } else if (type == Date.class) {
                // Dates go through a default DateConverter, so the text must be yyyy-MM-dd; that
                // converter ignores the null row and sheet arguments.
                return new DateConverter().convert(text, null, null);
            }
        } catch (Exception e) {
            // Every conversion failure produces the same message as a failed content check.
            throw new CommonException(String.format("第%d行[%s]格式不正确", row + 1, key.getTitle()));
        }
        // Reached only for property types without a branch above, such as Boolean or an enum, and
        // it uses a separate message.
        throw new CommonException(String.format("第%d行[%s]无法导入", row + 1, key.getTitle()));
    }
}
