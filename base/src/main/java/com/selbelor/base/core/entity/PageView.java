package com.selbelor.base.core.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a query. pageNo is 1-based; 0 (or less) means the first page. The row count is set
 * by the paging interceptor for database pages, or by the caller for pages cut in memory.
 */
public class PageView<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNo = 1;

    private int pageSize = 10;

    private int rowCount;

    private List<T> queryResult;

    public PageView() {
    }

    public PageView(int pageNo, int pageSize) {
        this.pageNo = Math.max(pageNo, 1);
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = Math.max(pageNo, 1);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getPageCount() {
        return pageSize <= 0 ? 0 : (rowCount + pageSize - 1) / pageSize;
    }

    /** First row of the page, 0-based. */
    public int getStartRowNo() {
        return (pageNo - 1) * pageSize;
    }

    /** Row after the last row of the page, at most the row count. */
    public int getEndRowNo() {
        return Math.max(getStartRowNo(), Math.min(getStartRowNo() + pageSize, rowCount));
    }

    public List<T> getQueryResult() {
        return queryResult;
    }

    public void setQueryResult(List<T> queryResult) {
        this.queryResult = queryResult;
    }

    @Override
    public String toString() {
        return "PageView[" + pageNo + "," + pageSize + "]";
    }
}
