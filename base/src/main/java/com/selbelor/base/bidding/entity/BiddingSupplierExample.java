/*
 * Query object for BiddingSupplier rows that can filter only on the bidding number.
 */
package com.selbelor.base.bidding.entity;

import com.selbelor.base.core.entity.BaseExample;

public class BiddingSupplierExample extends BaseExample<BiddingSupplierExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public BiddingSupplierExample() {
        super(BiddingSupplier.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andBiddingNoEqualTo(String value) {
            // Selects all supplier rows of one bidding; an empty result means no supplier carries
            // that number.
            return add("bidding_no =", value, "biddingNo");
        }
    }
}
