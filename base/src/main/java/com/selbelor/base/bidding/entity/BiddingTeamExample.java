/*
 * Query object for BiddingTeam rows, filtering on bidding number, enabled flag and group.
 * BiddingTeamService.modifyByExample uses it to pick the rows to change.
 */
package com.selbelor.base.bidding.entity;

import com.selbelor.base.core.entity.BaseExample;

public class BiddingTeamExample extends BaseExample<BiddingTeamExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public BiddingTeamExample() {
        super(BiddingTeam.class);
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

        public Criteria andIsEnabledEqualTo(Integer value) {
            return add("is_enabled =", value, "isEnabled");
        }

        /**
         * For example, andBidGroupEqualTo(BiddingGroupTypeEnum.BUSINESS_GROUP.getValue()) adds
         * bid_group = 1.
         */
        public Criteria andBidGroupEqualTo(Integer value) {
            return add("bid_group =", value, "bidGroup");
        }
    }
}
