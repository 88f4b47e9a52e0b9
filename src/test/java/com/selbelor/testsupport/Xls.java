package com.selbelor.testsupport;

import java.io.ByteArrayOutputStream;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * An .xls file as a user uploads it for an import.
 */
public final class Xls {

    private Xls() {
    }

    /** One sheet whose rows (the title row first) hold the given texts. */
    public static byte[] of(String sheetName, String[]... rows) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook workbook = Workbook.createWorkbook(out);
        WritableSheet sheet = workbook.createSheet(sheetName, 0);
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                sheet.addCell(new Label(c, r, rows[r][c]));
            }
        }
        workbook.write();
        workbook.close();
        return out.toByteArray();
    }
}
