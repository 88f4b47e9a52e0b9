/*
 * Carries one bidding's header as plain properties with no logic of its own. BiddingHeaderExample
 * selects rows by exact approveFlowId2 or biddingAuditstatus, and BiddingHeaderMapper reads them
 * and writes a whole record back. Every instance field is an object type, so an unset number or
 * date reads back as null.
 */
package com.selbelor.base.bidding.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A bidding (tender); approveFlowId2 is the OA flow of its award approval.
 */
public class BiddingHeader implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String biddingNo;

    /**
     * BiddingHeaderExample matches it by exact string equality. Under SQL rules, a row whose value
     * is null is never found that way.
     */
    private String approveFlowId2;

    /**
     * An Integer that andBiddingAuditstatusEqualTo matches exactly. Comparing it with == against
     * an int unboxes it and throws NullPointerException when it is unset.
     */
    private Integer biddingAuditstatus;

    /**
     * A separate Integer from biddingAuditstatus; setting one leaves the other unchanged.
     */
    private Integer biddingStatus;

    /**
     * Free text, stored as given with no length check in this class.
     */
    private String approvalRemark;

    /**
     * getBidSubmitDate returns this Date object itself, so changing the returned value with
     * setTime changes the bidding as well.
     */
    private Date bidSubmitDate;

    /**
     * An Integer with no range check here. Callers test it for null before using it in arithmetic,
     * since unboxing null throws NullPointerException.
     */
    private Integer biddingCurrentRound;

    /**
     * In this pair and the pairs below, the id and the name are stored independently. Setting an
     * id does not refresh its name, so callers set both together.
     */
    private String purUserId;

    private String purUserName;

    /**
     * Kept apart from accountSetId and accountSetName, and no link between them is enforced here.
     */
    private String accountCode;

    private String accountSetId;

    private String accountSetName;

    private String departId;

    private String departName;

    private String institutionsId;

    private String institutionsName;

    private String inTheOrganizationId;

    private String inTheOrganizationName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBiddingNo() {
        return biddingNo;
    }

    public void setBiddingNo(String biddingNo) {
        this.biddingNo = biddingNo;
    }

    public String getApproveFlowId2() {
        return approveFlowId2;
    }

    public void setApproveFlowId2(String approveFlowId2) {
        this.approveFlowId2 = approveFlowId2;
    }

    public Integer getBiddingAuditstatus() {
        return biddingAuditstatus;
    }

    public void setBiddingAuditstatus(Integer biddingAuditstatus) {
        this.biddingAuditstatus = biddingAuditstatus;
    }

    public Integer getBiddingStatus() {
        return biddingStatus;
    }

    public void setBiddingStatus(Integer biddingStatus) {
        this.biddingStatus = biddingStatus;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public Date getBidSubmitDate() {
        return bidSubmitDate;
    }

    public void setBidSubmitDate(Date bidSubmitDate) {
        this.bidSubmitDate = bidSubmitDate;
    }

    public Integer getBiddingCurrentRound() {
        return biddingCurrentRound;
    }

    public void setBiddingCurrentRound(Integer biddingCurrentRound) {
        this.biddingCurrentRound = biddingCurrentRound;
    }

    public String getPurUserId() {
        return purUserId;
    }

    public void setPurUserId(String purUserId) {
        this.purUserId = purUserId;
    }

    public String getPurUserName() {
        return purUserName;
    }

    public void setPurUserName(String purUserName) {
        this.purUserName = purUserName;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountSetId() {
        return accountSetId;
    }

    public void setAccountSetId(String accountSetId) {
        this.accountSetId = accountSetId;
    }

    public String getAccountSetName() {
        return accountSetName;
    }

    public void setAccountSetName(String accountSetName) {
        this.accountSetName = accountSetName;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getInstitutionsId() {
        return institutionsId;
    }

    public void setInstitutionsId(String institutionsId) {
        this.institutionsId = institutionsId;
    }

    public String getInstitutionsName() {
        return institutionsName;
    }

    public void setInstitutionsName(String institutionsName) {
        this.institutionsName = institutionsName;
    }

    public String getInTheOrganizationId() {
        return inTheOrganizationId;
    }

    public void setInTheOrganizationId(String inTheOrganizationId) {
        this.inTheOrganizationId = inTheOrganizationId;
    }

    public String getInTheOrganizationName() {
        return inTheOrganizationName;
    }

    public void setInTheOrganizationName(String inTheOrganizationName) {
        this.inTheOrganizationName = inTheOrganizationName;
    }
}
