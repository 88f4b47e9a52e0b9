/*
 * Spring bean defaultBiddingHeaderService that passes header queries and updates straight to
 * BiddingHeaderMapper, with an id check before each update.
 */
package com.selbelor.base.bidding.service.impl;

import com.selbelor.base.bidding.dao.BiddingHeaderMapper;
import com.selbelor.base.bidding.entity.BiddingHeader;
import com.selbelor.base.bidding.entity.BiddingHeaderExample;
import com.selbelor.base.bidding.service.BiddingHeaderService;
import com.selbelor.base.core.utils.Assert;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultBiddingHeaderService")
public class BiddingHeaderServiceImpl implements BiddingHeaderService {

    @Resource
    protected BiddingHeaderMapper biddingHeaderMapper;

    @Override
    public List<BiddingHeader> queryAllObjByExample(BiddingHeaderExample example) {
        // The mapper's list is returned unchanged.
        return biddingHeaderMapper.selectByExample(example);
    }

    @Override
    public void customModifyObj(BiddingHeader biddingHeader) {
        // The update addresses its row by primary key, so the assertion guards against a blank id
        // before the mapper runs.
        Assert.isNotBlank(biddingHeader.getId(), "id 为空，无法修改");
        biddingHeaderMapper.customUpdateByPrimaryKey(biddingHeader);
    }
}
