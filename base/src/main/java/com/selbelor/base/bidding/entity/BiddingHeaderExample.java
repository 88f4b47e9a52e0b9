/*
 * Builds query conditions on BiddingHeader rows by exact approveFlowId2 or biddingAuditstatus.
 * Each chainable Criteria method passes a column with its operator, the value and the property
 * name to the inherited add.
 */
package com.selbelor.base.bidding.entity;

import com.selbelor.base.core.entity.BaseExample;

public class BiddingHeaderExample extends BaseExample<BiddingHeaderExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public BiddingHeaderExample() {
        super(BiddingHeader.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andApproveFlowId2EqualTo(String value) {
            return add("approve_flow_id2 =", value, "approveFlowId2");
        }

        public Criteria andBiddingAuditstatusEqualTo(Integer value) {
            return add("bidding_auditstatus =", value, "biddingAuditstatus");
        }
    }
}
