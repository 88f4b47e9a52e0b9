/*
 * Renders an OEM order as a PDF. The print data and font path feed two Beetl templates, one for
 * the page header and one for the body. An empty file entry is created through the file manager
 * first, and HtmlToPdfUtils then writes the PDF into it. The caller gets that FileData back, and
 * it expires thirty minutes after creation.
 */
package com.selbelor.liby.utils;

import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.utils.pdf.HtmlToPdfParam;
import com.selbelor.base.utils.pdf.HtmlToPdfUtils;
import com.selbelor.base.utils.template.BeetlTemplateUtils;
import com.selbelor.liby.sap.oem.print.OemPrintData;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PDF生成工具类
 */
public class OemOrderPrintUtil {
	private static Logger logger = LoggerFactory.getLogger(OemOrderPrintUtil.class);



	/**
	 * 打印，生成PDF
	 * @param fontPathStr
	 * @param projectId
	 * @param purCompanyId
	 * @return
	 * @throws Exception
	 */
	public static FileData generatePurchaseOrderPdf(OemPrintData oemPrintData,String fontPathStr,String projectId,String purCompanyId) throws Exception {
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("oemPrintData", oemPrintData);
		params.put("fontPathStr",fontPathStr);
		// The current four-digit year is stored on the print data before rendering. The map holds
		// a reference to the same object, so both templates can read the year.
		SimpleDateFormat spf = new SimpleDateFormat("yyyy");
	    String year = spf.format(new Date());
		oemPrintData.setYear(year);
		// Holds rendered header markup, not a path; it is passed to setHeaderHtml and becomes the
		// header of each page.
		String headerPath = BeetlTemplateUtils.renderFromFile("oemPrintHeader.html", params);
		String html = BeetlTemplateUtils.renderFromFile("oemPrintContent.html", params);
		logger.info(headerPath);
		logger.info(html);

		// The name is the fixed paper size plus the creation time to the minute, so two prints in
		// the same minute get the same file name.
		String filename = String.format("oem订单_%s_%s", "A4", DateFormatUtils.format(new Date(), "yyyy-MM-dd-HH-mm"));
		FileData pdfFile = createEmptyPDF(projectId,purCompanyId, filename);
		HtmlToPdfParam param = new HtmlToPdfParam();
		param.setHeaderHtml(headerPath);
		param.setMarginTop("45mm");
		param.setMarginBottom("10mm");
		param.setTitle(filename);
		param.setPageSize("A4");
		HtmlToPdfUtils.generatePdf(html,pdfFile.toFile(),param);

		return pdfFile;
	}



	/**
	 * 创建空的文件
	 * @param filename
	 */
	public static FileData createEmptyPDF(String projectId,String companyId,String filename) throws IOException {
		// Registers an unencrypted PDF entry with the file manager before any content exists;
		// generatePurchaseOrderPdf then writes into pdfFile.toFile().
		FileData pdfFile = new FileData();
		pdfFile.setProjectId(projectId);
		pdfFile.setCompanyId(companyId);
		pdfFile.setFileSuffix("pdf");
		pdfFile.setFileName(filename + ".pdf");
		pdfFile.setIsEncrypt(String.valueOf(Constant.NO_INT));
		// Expiry is the current time plus 30 minutes.
		pdfFile.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
		FileManagerFactory.getFileManager().createEmptyFile(pdfFile);
		return pdfFile;
	}


}
