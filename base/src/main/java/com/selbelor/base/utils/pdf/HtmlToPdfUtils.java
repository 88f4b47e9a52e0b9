package com.selbelor.base.utils.pdf;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Writes HTML as a PDF (openhtmltopdf). The header and footer HTML become running elements shown
 * in the top and bottom page margins of every page.
 */
public abstract class HtmlToPdfUtils {

    public static void generatePdf(String html, File pdfFile, HtmlToPdfParam param) throws IOException {
        Document doc = Jsoup.parse(html);
        StringBuilder css = new StringBuilder("@page { size: ")
                .append(StringUtils.defaultIfBlank(param.getPageSize(), "A4")).append(";");
        if (StringUtils.isNotBlank(param.getMarginTop())) {
            css.append(" margin-top: ").append(param.getMarginTop()).append(";");
        }
        if (StringUtils.isNotBlank(param.getMarginBottom())) {
            css.append(" margin-bottom: ").append(param.getMarginBottom()).append(";");
        }
        // The footer is prepended last so that the header comes first in the body.
        if (StringUtils.isNotBlank(param.getFooterHtml())) {
            css.append(" @bottom-center { content: element(pdfFooter); }");
            addRunning(doc, param.getFooterHtml(), "pdfFooter");
        }
        if (StringUtils.isNotBlank(param.getHeaderHtml())) {
            css.append(" @top-center { content: element(pdfHeader); }");
            addRunning(doc, param.getHeaderHtml(), "pdfHeader").attr("style",
                    "position: running(pdfHeader); padding-bottom: " + StringUtils.defaultIfBlank(param.getHeaderSpacing(), "0") + "mm;");
        }
        doc.head().appendElement("style").appendText(css.append(" }").toString());
        if (StringUtils.isNotBlank(param.getTitle())) {
            doc.title(param.getTitle());
        }
        try (OutputStream os = new FileOutputStream(pdfFile)) {
            PdfRendererBuilder builder = new PdfRendererBuilder();
            builder.useFastMode();
            builder.withW3cDocument(new W3CDom().fromJsoup(doc), pdfFile.getAbsoluteFile().getParentFile().toURI().toString());
            builder.toStream(os);
            builder.run();
        }
    }

    /** Puts the body of partHtml (with its styles) at the start of the body as running element id. */
    private static Element addRunning(Document doc, String partHtml, String id) {
        Document part = Jsoup.parse(partHtml);
        doc.head().append(part.head().select("style").outerHtml());
        Element div = doc.body().prependElement("div").attr("id", id).attr("style", "position: running(" + id + ");");
        div.html(part.body().html());
        return div;
    }
}
