/*
 * Renders a delivery order into HTML from a Beetl template, registers an empty PDF file record
 * through FileManager, and converts the HTML into that file. The record must be created first,
 * because createEmptyFile sets the path that toFile then resolves. The returned record carries the
 * id that the download controller serves.
 */
package com.selbelor.base.delivery.utils;

import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.delivery.entity.DeliveryOrderPrint;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.utils.pdf.HtmlToPdfParam;
import com.selbelor.base.utils.pdf.HtmlToPdfUtils;
import com.selbelor.base.utils.template.BeetlTemplateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Prints a delivery order (送货单) as a PDF file from the template deliveryOrderContent.html.
 */
public abstract class DeliveryOrderPrintUtils {

    /**
     * printSizeType is the CSS page size of the print ("A4" when blank); the font comes from
     * print.getFontPath(). The file is kept for half an hour.
     */
    public static FileData generateDeliveryOrderPdf(DeliveryOrderPrint print, String printSizeType) throws Exception {
        // A blank or null size falls back to A4; the same value goes into the file name and is
        // used as the PDF page size.
        String pageSize = StringUtils.defaultIfBlank(printSizeType, "A4");
        Map<String, Object> params = new HashMap<>();
        params.put("order", print);
        params.put("fontPathStr", print.getFontPath());
        String html = BeetlTemplateUtils.renderFromFile("deliveryOrderContent.html", params);

        // For order number D1 and size A4 the name reads 送货单_D1_A4_ followed by the current time
        // to the minute, so two prints within one minute share a display name but still get
        // separate ids.
        String filename = String.format("送货单_%s_%s_%s", print.getDeliveryOrderNo(), pageSize,
                DateFormatUtils.format(new Date(), "yyyy-MM-dd-HH-mm"));
        FileData pdfFile = new FileData();
        pdfFile.setProjectId(ProjectUtils.getProjectId());
        // The company comes from the first line, so the order needs at least one line.
        pdfFile.setCompanyId(print.getItems().get(0).getCompanyId());
        pdfFile.setFileName(filename + ".pdf");
        pdfFile.setFileSuffix("pdf");
        pdfFile.setIsEncrypt(String.valueOf(Constant.NO_INT));
        // The file expires thirty minutes from now; FileDataController refuses downloads after
        // that.
        pdfFile.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
        FileManagerFactory.getFileManager().createEmptyFile(pdfFile);

        HtmlToPdfParam param = new HtmlToPdfParam();
        param.setMarginTop("10mm");
        param.setMarginBottom("10mm");
        param.setTitle(filename);
        param.setPageSize(pageSize);
        HtmlToPdfUtils.generatePdf(html, pdfFile.toFile(), param);
        return pdfFile;
    }
}
