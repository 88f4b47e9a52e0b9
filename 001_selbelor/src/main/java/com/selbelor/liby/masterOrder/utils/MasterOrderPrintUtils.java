/*
 * Renders a master order into an A4 PDF. The header, footer and body Beetl templates are filled
 * from the same two parameters, an empty file entry is created through the file manager, and the
 * HTML-to-PDF utility writes into that entry. The entry expires half an hour after it is created.
 */
package com.selbelor.liby.masterOrder.utils;

import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.utils.pdf.HtmlToPdfParam;
import com.selbelor.base.utils.pdf.HtmlToPdfUtils;
import com.selbelor.base.utils.template.BeetlTemplateUtils;
import com.selbelor.liby.masterOrder.entity.MasterOrder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterOrderPrintUtils {

    private static Logger logger = LoggerFactory.getLogger(MasterOrderPrintUtils.class);

    /**
     * fontPathStr reaches only the templates. Any exception from rendering, file creation or
     * conversion passes to the caller.
     */
    public static FileData generatePurchaseOrderPdf(MasterOrder masterOrder, String fontPathStr) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("masterOrder", masterOrder);
        params.put("fontPathStr", fontPathStr);
        String headerPath = BeetlTemplateUtils.renderFromFile("masterOrderHeader.html", params);
        String footerPath = BeetlTemplateUtils.renderFromFile("masterOrderFooter.html", params);
        String html = BeetlTemplateUtils.renderFromFile("masterOrderContent.html", params);
        logger.info(headerPath);
        logger.info(footerPath);
        logger.info(html);

        // The name holds the page size and a timestamp in yyyy-MM-dd-HH-mm form, and
        // createEmptyPDF appends ".pdf".
        String filename = String.format("总控购单_%s_%s", "A4", DateFormatUtils.format(new Date(), "yyyy-MM-dd-HH-mm"));
        FileData pdfFile = createEmptyPDF(masterOrder.getProjectId(), masterOrder.getPurCompanyId(), filename);

        HtmlToPdfParam param = new HtmlToPdfParam();
        param.setHeaderHtml(headerPath);
        param.setHeaderSpacing("3");
        param.setFooterHtml(footerPath);
        // These margins leave room on the page for the rendered header and footer.
        param.setMarginTop("85mm");
        param.setMarginBottom("70mm");
        param.setTitle(filename);
        param.setPageSize("A4");
        // The PDF is written into the entry created above, and that same entry is returned.
        HtmlToPdfUtils.generatePdf(html, pdfFile.toFile(), param);

        return pdfFile;
    }

    public static FileData createEmptyPDF(String projectId, String companyId, String filename)
            throws UnsupportedEncodingException, IOException {
        FileData pdfFile = new FileData();
        pdfFile.setProjectId(projectId);
        pdfFile.setCompanyId(companyId);
        pdfFile.setFileName(filename + ".pdf");
        pdfFile.setFileSuffix("pdf");
        // The NO_INT constant is stored as text, which marks the file as not encrypted.
        pdfFile.setIsEncrypt(String.valueOf(Constant.NO_INT));
        // 设置过期时间为半个小时
        pdfFile.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
        FileManagerFactory.getFileManager().createEmptyFile(pdfFile);
        return pdfFile;
    }

}
