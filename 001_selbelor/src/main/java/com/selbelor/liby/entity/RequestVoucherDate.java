package com.selbelor.liby.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A time window sent as a request body (startTime, endTime); count is a repeat count some SAP
 * pulls take.
 */
public class RequestVoucherDate implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date startTime;

    private Date endTime;

    private Integer count;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
