/*
 * Serializable bean holding a bidding supplier's id, the bidding number it belongs to and its
 * status code, read and updated through BiddingSupplierService.
 */
package com.selbelor.base.bidding.entity;

import java.io.Serializable;

/**
 * A supplier taking part in a bidding, with its bidding status.
 */
public class BiddingSupplier implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String biddingNo;

    /**
     * An Integer code whose states TenderStatusEumn names as 1, 2 and 3; it is null when unset.
     */
    private Integer supBiddingStatus;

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

    public Integer getSupBiddingStatus() {
        return supBiddingStatus;
    }

    public void setSupBiddingStatus(Integer supBiddingStatus) {
        this.supBiddingStatus = supBiddingStatus;
    }
}
