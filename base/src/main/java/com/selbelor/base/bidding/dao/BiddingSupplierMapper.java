/*
 * Declares reading BiddingSupplier rows by example and a selective update of one record by primary
 * key, returning an int.
 */
package com.selbelor.base.bidding.dao;

import com.selbelor.base.bidding.entity.BiddingSupplier;
import com.selbelor.base.bidding.entity.BiddingSupplierExample;

import java.util.List;

public interface BiddingSupplierMapper {

    List<BiddingSupplier> selectByExample(BiddingSupplierExample example);

    int updateByPrimaryKeySelective(BiddingSupplier record);
}
