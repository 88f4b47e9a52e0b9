/*
 * Renders a purchase order to an A4 PDF in three steps that must stay in order. First, the Beetl
 * template is filled with the order and font path. Next, a FileData record is registered with the
 * file manager as an empty file. Finally, the HTML is converted straight into that record's file.
 * The returned FileData points at the written PDF.
 */
package com.selbelor.base.purchase.utils;

import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.utils.pdf.HtmlToPdfParam;
import com.selbelor.base.utils.pdf.HtmlToPdfUtils;
import com.selbelor.base.utils.template.BeetlTemplateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Prints a purchase order with its items as an A4 PDF file from the template
 * purchaseOrderContent.html.
 */
public abstract class PurchaseOrderPrintUtils {

    /** The file is kept for half an hour. */
    public static FileData generatePurchaseOrderPdf(PurchaseOrder order, String fontPathStr) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("order", order);
        params.put("fontPathStr", fontPathStr);
        String html = BeetlTemplateUtils.renderFromFile("purchaseOrderContent.html", params);

        // Example: order number X printed at 14:05 gets the name 采购订单_X_A4_ followed by the date
        // and 14-05. Two prints of one order in the same minute get the same name.
        String filename = String.format("采购订单_%s_%s_%s", order.getOrderNo(), "A4",
                DateFormatUtils.format(new Date(), "yyyy-MM-dd-HH-mm"));
        FileData pdfFile = new FileData();
        pdfFile.setProjectId(order.getProjectId());
        pdfFile.setCompanyId(order.getPurCompanyId());
        pdfFile.setFileName(filename + ".pdf");
        pdfFile.setFileSuffix("pdf");
        // The encryption flag is the string form of Constant.NO_INT.
        pdfFile.setIsEncrypt(String.valueOf(Constant.NO_INT));
        pdfFile.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
        // The file is created empty here and filled by generatePdf below, so this call has to come
        // first.
        FileManagerFactory.getFileManager().createEmptyFile(pdfFile);

        HtmlToPdfParam param = new HtmlToPdfParam();
        param.setMarginTop("10mm");
        param.setMarginBottom("10mm");
        param.setTitle(filename);
        param.setPageSize("A4");
        // The filename doubles as the PDF title; margins are 10mm top and bottom on A4 pages.
        HtmlToPdfUtils.generatePdf(html, pdfFile.toFile(), param);
        return pdfFile;
    }
}
