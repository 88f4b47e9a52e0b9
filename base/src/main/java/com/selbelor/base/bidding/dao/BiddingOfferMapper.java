/*
 * Declares reading BiddingOffer rows by example and a selective update of one record by primary
 * key.
 */
package com.selbelor.base.bidding.dao;

import com.selbelor.base.bidding.entity.BiddingOffer;
import com.selbelor.base.bidding.entity.BiddingOfferExample;

import java.util.List;

public interface BiddingOfferMapper {

    List<BiddingOffer> selectByExample(BiddingOfferExample example);

    int updateByPrimaryKeySelective(BiddingOffer record);
}
