package com.selbelor.liby.entity;

import java.util.Date;

/**
 * Body of the SAP sync endpoints: date range and flag (F full, D incremental).
 */
public class RequestFrom {

    private Date start;

    private Date end;

    private String flag;

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
