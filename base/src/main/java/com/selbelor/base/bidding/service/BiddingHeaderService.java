package com.selbelor.base.bidding.service;

import com.selbelor.base.bidding.entity.BiddingHeader;
import com.selbelor.base.bidding.entity.BiddingHeaderExample;

import java.util.List;

public interface BiddingHeaderService {

    List<BiddingHeader> queryAllObjByExample(BiddingHeaderExample example);

    /**
     * Updates the header with this id: the non-null fields, and bidSubmitDate always, so that a
     * null submit date clears it.
     */
    void customModifyObj(BiddingHeader biddingHeader);
}
