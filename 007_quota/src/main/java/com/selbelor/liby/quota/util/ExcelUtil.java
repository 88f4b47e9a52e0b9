/*
 * Builds a file record for a spreadsheet export, registers it with the file manager as an empty
 * file, and returns the same record.
 */
package com.selbelor.liby.quota.util;

import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;

import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public abstract class ExcelUtil {

	public static FileData createExcelFile(String projectId, String companyId, String filename) {
		FileData fileData = new FileData();
		fileData.setProjectId(projectId);
		fileData.setCompanyId(companyId);
		fileData.setFileName(filename);
		// Suffix is always xls (the jxl workbook format), whatever the filename.
		fileData.setFileSuffix("xls");
		fileData.setIsEncrypt(String.valueOf(Constant.NO_INT));
		// The file expires thirty minutes after this call.
		fileData.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
		// This runs last so that the file manager receives every field set above.
		FileManagerFactory.getFileManager().createEmptyFile(fileData);
		return fileData;
	}
	
}
