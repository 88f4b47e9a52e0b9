/*
 * Query object for BiddingOffer rows. Each Criteria method hands add a column with its operator,
 * the value and the property name. It returns the Criteria, so calls can be chained.
 */
package com.selbelor.base.bidding.entity;

import com.selbelor.base.core.entity.BaseExample;

public class BiddingOfferExample extends BaseExample<BiddingOfferExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public BiddingOfferExample() {
        super(BiddingOffer.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andBiddingNoEqualTo(String value) {
            return add("bidding_no =", value, "biddingNo");
        }

        public Criteria andBiddingRoundsNumberEqualTo(Integer value) {
            return add("bidding_rounds_number =", value, "biddingRoundsNumber");
        }

        /**
         * is_bidding is compared as a String here, while the BiddingTeam flags are Integers, so
         * pass the value in the form this column holds.
         */
        public Criteria andIsBiddingEqualTo(String value) {
            return add("is_bidding =", value, "isBidding");
        }
    }
}
