/*
 * Serializable holder for a forecast demand header. ForecastDemandMapper reads it,
 * ForecastDemandService passes it on, and ForecastDemandExample filters it by supplier company
 * code.
 */
package com.selbelor.liby.forecast.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A demand forecast form a supplier received.
 */
public class ForecastDemand implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Business number of the forecast, kept apart from the technical id.
     */
    private String demandNo;

    /**
     * ForecastDemandExample matches this field through the sup_company_sap_code column with an
     * equality test.
     */
    private String supCompanySapCode;

    private String supCompanyName;

    /**
     * Time the supplier received the forecast. It is separate from createTime, so the two can
     * differ for the same form.
     */
    private Date receiveTime;

    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDemandNo() {
        return demandNo;
    }

    public void setDemandNo(String demandNo) {
        this.demandNo = demandNo;
    }

    public String getSupCompanySapCode() {
        return supCompanySapCode;
    }

    public void setSupCompanySapCode(String supCompanySapCode) {
        this.supCompanySapCode = supCompanySapCode;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
