/*
 * Spring bean defaultBiddingTeamService that updates team rows chosen by an example through
 * BiddingTeamMapper.
 */
package com.selbelor.base.bidding.service.impl;

import com.selbelor.base.bidding.dao.BiddingTeamMapper;
import com.selbelor.base.bidding.entity.BiddingTeam;
import com.selbelor.base.bidding.entity.BiddingTeamExample;
import com.selbelor.base.bidding.service.BiddingTeamService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultBiddingTeamService")
public class BiddingTeamServiceImpl implements BiddingTeamService {

    @Resource
    protected BiddingTeamMapper biddingTeamMapper;

    @Override
    public void modifyByExample(BiddingTeamExample example, BiddingTeam biddingTeam) {
        // The mapper takes the record first and the example second, the reverse of this method's
        // parameters; no id check applies here.
        biddingTeamMapper.updateByExampleSelective(biddingTeam, example);
    }
}
