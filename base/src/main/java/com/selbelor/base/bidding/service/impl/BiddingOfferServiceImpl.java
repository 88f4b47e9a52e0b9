/*
 * Spring bean defaultBiddingOfferService that queries offers by example and updates one offer
 * through BiddingOfferMapper.
 */
package com.selbelor.base.bidding.service.impl;

import com.selbelor.base.bidding.dao.BiddingOfferMapper;
import com.selbelor.base.bidding.entity.BiddingOffer;
import com.selbelor.base.bidding.entity.BiddingOfferExample;
import com.selbelor.base.bidding.service.BiddingOfferService;
import com.selbelor.base.core.utils.Assert;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultBiddingOfferService")
public class BiddingOfferServiceImpl implements BiddingOfferService {

    @Resource
    protected BiddingOfferMapper biddingOfferMapper;

    @Override
    public List<BiddingOffer> queryAllObjByExample(BiddingOfferExample example) {
        return biddingOfferMapper.selectByExample(example);
    }

    @Override
    public void modifyObj(BiddingOffer t) {
        // An update needs a key, so the id is asserted non-blank first; a null t fails even
        // earlier, at getId.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        // Uses the mapper's selective update by primary key.
        biddingOfferMapper.updateByPrimaryKeySelective(t);
    }
}
