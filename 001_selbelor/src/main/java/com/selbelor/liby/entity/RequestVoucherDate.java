package com.selbelor.liby.entity;

import java.util.Date;

/**
 * Body of the voucher endpoints: date range, and the number of days to import one by one from startTime.
 */
public class RequestVoucherDate {

    private Date startTime;

    private Date endTime;

    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
