/*
 * Serializable bean for one bidding team row: its id, bidding number, enabled flag, group code and
 * confirmation code.
 */
package com.selbelor.base.bidding.entity;

import java.io.Serializable;

/**
 * A member of a bidding's team (bidGroup) and whether the member confirmed the award.
 */
public class BiddingTeam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String biddingNo;

    /**
     * isEnabled, bidGroup and confirmStatus are nullable Integers; a null one is left out when
     * BiddingTeamService.modifyByExample sets the non-null fields.
     */
    private Integer isEnabled;

    /**
     * Compare with BiddingGroupTypeEnum values; BUSINESS_GROUP has code 1.
     */
    private Integer bidGroup;

    private Integer confirmStatus;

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

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Integer getBidGroup() {
        return bidGroup;
    }

    public void setBidGroup(Integer bidGroup) {
        this.bidGroup = bidGroup;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }
}
