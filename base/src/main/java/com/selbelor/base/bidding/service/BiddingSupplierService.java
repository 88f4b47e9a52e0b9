/*
 * Reads the bidding suppliers matching a BiddingSupplierExample and updates a single supplier by
 * its id.
 */
package com.selbelor.base.bidding.service;

import com.selbelor.base.bidding.entity.BiddingSupplier;
import com.selbelor.base.bidding.entity.BiddingSupplierExample;

import java.util.List;

public interface BiddingSupplierService {

    List<BiddingSupplier> queryAllObjByExample(BiddingSupplierExample example);

    void modifyObj(BiddingSupplier t);
}
