/*
 * Writes rows to a new .xls file: createExcelFileOutputStream fills a FileData with the current
 * project and company, the file name, the suffix, the unencrypted flag and the expiry, and has the
 * file manager create the empty file. It then opens that file, lets ExcelUtils build the workbook
 * from the column titles and rows, writes and closes the workbook, and returns the FileData.
 */
package com.selbelor.base.mould.master.utils;

import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.lang.time.DateUtils;

/**
 * Exports rows to a new stored .xls file of the current project and company; the file expires
 * after 30 minutes.
 */
public abstract class ExcelFileData {

    public static FileData createExcelFileOutputStream(List<TitleAndModelKey> titleAndModelKeys, List<?> data,
            String fileName, String sheetName, int sheetIndex) throws IOException, WriteException {
        FileData fileData = new FileData();
        fileData.setProjectId(ProjectUtils.getProjectId());
        fileData.setCompanyId(CompanyUtils.currentCompanyId());
        // The check is case-sensitive: "report" becomes "report.xls", "report.xls" stays as it is,
        // and "report.XLS" becomes "report.XLS.xls".
        fileData.setFileName(fileName.endsWith(".xls") ? fileName : fileName + ".xls");
        fileData.setFileSuffix("xls");
        fileData.setIsEncrypt(String.valueOf(Constant.NO_INT));
        fileData.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
        FileManagerFactory.getFileManager().createEmptyFile(fileData);
        try (OutputStream os = new FileOutputStream(fileData.toFile())) {
            WritableWorkbook workbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, data, sheetName, null, sheetIndex);
            // write has to come before close, or the workbook content never reaches the stream;
            // the try block then closes the stream, also when an exception is thrown.
            workbook.write();
            workbook.close();
        }
        return fileData;
    }
}
