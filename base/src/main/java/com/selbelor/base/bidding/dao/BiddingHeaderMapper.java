/*
 * Declares reading BiddingHeader rows by example, and customUpdateByPrimaryKey, which writes one
 * whole record and returns an int.
 */
package com.selbelor.base.bidding.dao;

import com.selbelor.base.bidding.entity.BiddingHeader;
import com.selbelor.base.bidding.entity.BiddingHeaderExample;

import java.util.List;

public interface BiddingHeaderMapper {

    List<BiddingHeader> selectByExample(BiddingHeaderExample example);

    int customUpdateByPrimaryKey(BiddingHeader record);
}
