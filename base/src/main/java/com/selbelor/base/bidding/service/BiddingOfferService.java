/*
 * Reads the bidding offers matching a BiddingOfferExample and updates a single offer by its id.
 */
package com.selbelor.base.bidding.service;

import com.selbelor.base.bidding.entity.BiddingOffer;
import com.selbelor.base.bidding.entity.BiddingOfferExample;

import java.util.List;

public interface BiddingOfferService {

    List<BiddingOffer> queryAllObjByExample(BiddingOfferExample example);

    void modifyObj(BiddingOffer t);
}
