/*
 * Updates BiddingTeam rows matched by an example; @Param names the two arguments record and
 * example for the mapping.
 */
package com.selbelor.base.bidding.dao;

import com.selbelor.base.bidding.entity.BiddingTeam;
import com.selbelor.base.bidding.entity.BiddingTeamExample;

import org.apache.ibatis.annotations.Param;

public interface BiddingTeamMapper {

    int updateByExampleSelective(@Param("record") BiddingTeam record, @Param("example") BiddingTeamExample example);
}
