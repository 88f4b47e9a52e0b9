/*
 * Spring bean defaultBiddingSupplierService that delegates supplier queries and id-based updates
 * to BiddingSupplierMapper.
 */
package com.selbelor.base.bidding.service.impl;

import com.selbelor.base.bidding.dao.BiddingSupplierMapper;
import com.selbelor.base.bidding.entity.BiddingSupplier;
import com.selbelor.base.bidding.entity.BiddingSupplierExample;
import com.selbelor.base.bidding.service.BiddingSupplierService;
import com.selbelor.base.core.utils.Assert;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultBiddingSupplierService")
public class BiddingSupplierServiceImpl implements BiddingSupplierService {

    @Resource
    protected BiddingSupplierMapper biddingSupplierMapper;

    @Override
    public List<BiddingSupplier> queryAllObjByExample(BiddingSupplierExample example) {
        // The example is passed on as is; what it matches is up to the mapper.
        return biddingSupplierMapper.selectByExample(example);
    }

    @Override
    public void modifyObj(BiddingSupplier t) {
        // The id is checked before updating, since updateByPrimaryKeySelective locates the row by
        // it; a null argument fails at getId.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        biddingSupplierMapper.updateByPrimaryKeySelective(t);
    }
}
