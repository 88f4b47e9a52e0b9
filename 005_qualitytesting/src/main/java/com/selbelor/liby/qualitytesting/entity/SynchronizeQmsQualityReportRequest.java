/*
 * Wraps one inspection date as a java.util.Date, while the mapper's QMS query takes the date as a
 * string.
 */
package com.selbelor.liby.qualitytesting.entity;

import java.util.Date;

public class SynchronizeQmsQualityReportRequest {

    private Date inspectDate;

    public Date getInspectDate() {
        return inspectDate;
    }

    public void setInspectDate(Date inspectDate) {
        this.inspectDate = inspectDate;
    }
}
