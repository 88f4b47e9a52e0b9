package com.selbelor.base.bidding.service;

import com.selbelor.base.bidding.entity.BiddingTeam;
import com.selbelor.base.bidding.entity.BiddingTeamExample;

public interface BiddingTeamService {

    /** Sets the non-null fields of the team member on every row the example matches. */
    void modifyByExample(BiddingTeamExample example, BiddingTeam biddingTeam);
}
