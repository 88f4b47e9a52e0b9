/*
 * Carries one supplier offer as text and Integer properties with no logic of its own, and
 * BiddingOfferMapper reads such rows by example. Every field is an object type, so an unset value
 * reads back as null.
 */
package com.selbelor.base.bidding.entity;

import java.io.Serializable;

/**
 * A supplier's offer for one item of a bidding round; isBidding "1" marks a winning offer.
 */
public class BiddingOffer implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String biddingNo;

    /**
     * An Integer round number. Compare two rounds with equals, since == on Integer compares object
     * identity outside the small cached range.
     */
    private Integer biddingRoundsNumber;

    /**
     * Text, not a boolean. Test it as "1".equals(getIsBidding()), which gives false for null
     * instead of throwing.
     */
    private String isBidding;

    /**
     * A share kept as text, so arithmetic needs parsing first, and new BigDecimal(bidShare) throws
     * NumberFormatException when the text is not a number.
     */
    private String bidShare;

    /**
     * Another text flag, separate from isBidding; this class ties no meaning to its values.
     */
    private String isSubmitBid;

    private String requirementTypeCode;

    private String projectNo;

    private String projectDesc;

    private String targetNo;

    private String taregtDesc;

    private String unit;

    /**
     * Identifies the supplier by code, with its name held separately in supCompanyName; neither is
     * checked against the other here.
     */
    private String supCompanySrmCode;

    private String supCompanyName;

    /**
     * A price held as text. Parse it, for example with new BigDecimal, before comparing offers,
     * because text order puts "9.5" after "10".
     */
    private String offerUnitPrice;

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

    public Integer getBiddingRoundsNumber() {
        return biddingRoundsNumber;
    }

    public void setBiddingRoundsNumber(Integer biddingRoundsNumber) {
        this.biddingRoundsNumber = biddingRoundsNumber;
    }

    public String getIsBidding() {
        return isBidding;
    }

    public void setIsBidding(String isBidding) {
        this.isBidding = isBidding;
    }

    public String getBidShare() {
        return bidShare;
    }

    public void setBidShare(String bidShare) {
        this.bidShare = bidShare;
    }

    public String getIsSubmitBid() {
        return isSubmitBid;
    }

    public void setIsSubmitBid(String isSubmitBid) {
        this.isSubmitBid = isSubmitBid;
    }

    public String getRequirementTypeCode() {
        return requirementTypeCode;
    }

    public void setRequirementTypeCode(String requirementTypeCode) {
        this.requirementTypeCode = requirementTypeCode;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }

    public String getTargetNo() {
        return targetNo;
    }

    public void setTargetNo(String targetNo) {
        this.targetNo = targetNo;
    }

    public String getTaregtDesc() {
        return taregtDesc;
    }

    public void setTaregtDesc(String taregtDesc) {
        this.taregtDesc = taregtDesc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSupCompanySrmCode() {
        return supCompanySrmCode;
    }

    public void setSupCompanySrmCode(String supCompanySrmCode) {
        this.supCompanySrmCode = supCompanySrmCode;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public String getOfferUnitPrice() {
        return offerUnitPrice;
    }

    public void setOfferUnitPrice(String offerUnitPrice) {
        this.offerUnitPrice = offerUnitPrice;
    }
}
