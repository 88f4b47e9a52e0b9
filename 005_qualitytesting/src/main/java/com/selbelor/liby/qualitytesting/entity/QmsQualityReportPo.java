/*
 * Holds one QMS quality report row as read by the mapper's QMS query. Every date is text except
 * budat, which SynchronizeQmsQualityReportCmd copies unchanged into the receipt date, while
 * inspectDate and reportDate are parsed with yyyy-MM-dd. The command doesn't read inspectionNo.
 */
package com.selbelor.liby.qualitytesting.entity;

import java.util.Date;

public class QmsQualityReportPo {

    //检验日期
    private  String inspectDate;
    //凭证编号
    private String  mblnr;
    //凭证日期
    private Date budat;
    //物料
    private String matnr;
    //批次
    private String charg;
    //结论
    private String conclustion;
    //质检报告日期
    private String reportDate;
    //质检描述
    private String inferiorDesc;
    //供应商SAP编码
    private String lifnr;
    //供应商名称
    private String name1;

    //质检单号
    private String inspectionNo;

    /**
     * Raw text; the sync command parses it only when it is not blank.
     */
    public String getInspectDate() {
        return inspectDate;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    /**
     * The sync command drops a report whose value here is blank. It uses the value to disable
     * earlier records and to look up the purchase voucher.
     */
    public String getMblnr() {
        return mblnr;
    }

    public void setMblnr(String mblnr) {
        this.mblnr = mblnr;
    }

    public Date getBudat() {
        return budat;
    }

    public void setBudat(Date budat) {
        this.budat = budat;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getCharg() {
        return charg;
    }

    public void setCharg(String charg) {
        this.charg = charg;
    }

    /**
     * Only the exact text 合格 means qualified; any other non-blank text marks the record
     * unqualified and triggers a supplier message.
     */
    public String getConclustion() {
        return conclustion;
    }

    public void setConclustion(String conclustion) {
        this.conclustion = conclustion;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getInferiorDesc() {
        return inferiorDesc;
    }

    public void setInferiorDesc(String inferiorDesc) {
        this.inferiorDesc = inferiorDesc;
    }

    /**
     * Stored as the supplier code and also used to find the users who receive failure messages.
     */
    public String getLifnr() {
        return lifnr;
    }

    public void setLifnr(String lifnr) {
        this.lifnr = lifnr;
    }


    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }


    /**
     * Not copied by the sync command.
     */
    public String getInspectionNo() {
        return inspectionNo;
    }

    public void setInspectionNo(String inspectionNo) {
        this.inspectionNo = inspectionNo;
    }


}
