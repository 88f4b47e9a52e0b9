package com.selbelor.base.utils.pdf;

/**
 * Page settings of an HTML-to-PDF conversion: header and footer HTML repeated on every page, the
 * space below the header (mm), margins with their CSS unit ("85mm"), page size ("A4") and title.
 */
public class HtmlToPdfParam {

    private String headerHtml;

    private String headerSpacing;

    private String footerHtml;

    private String marginTop;

    private String marginBottom;

    private String pageSize;

    private String title;

    public String getHeaderHtml() {
        return headerHtml;
    }

    public void setHeaderHtml(String headerHtml) {
        this.headerHtml = headerHtml;
    }

    public String getHeaderSpacing() {
        return headerSpacing;
    }

    public void setHeaderSpacing(String headerSpacing) {
        this.headerSpacing = headerSpacing;
    }

    public String getFooterHtml() {
        return footerHtml;
    }

    public void setFooterHtml(String footerHtml) {
        this.footerHtml = footerHtml;
    }

    public String getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(String marginTop) {
        this.marginTop = marginTop;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(String marginBottom) {
        this.marginBottom = marginBottom;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
