/*
 * Implements the OEM feed header service over OemFeedMapper. Reads by id, by example, by page and
 * by voucher are cached in the "oemFeed" region, and every write clears the whole region. Besides
 * the standard operations, it looks up a header by its instead receipt voucher and finds the most
 * recently created header whose voucher starts with a given prefix. It also passes SAP write-off
 * status, voucher and date to the mapper.
 */
package com.selbelor.liby.collection.feed.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.collection.feed.dao.OemFeedMapper;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedExample;
import com.selbelor.liby.collection.feed.service.OemFeedService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultOemFeedService")
public class OemFeedServiceImpl implements OemFeedService {

    @Resource
    protected OemFeedMapper oemFeedMapper;

    @Override
    @CacheEvict(value = "oemFeed",allEntries = true)
    public void addObj(OemFeed oemFeed) {
        oemFeedMapper.insertSelective(oemFeed);
    }

    @Override
    @Transactional
    @CacheEvict(value = "oemFeed", allEntries = true)
    public void addAll(List<OemFeed> list) {
        // A null or empty list returns without calling the mapper.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(oemFeed -> {
            // Only blank ids get a generated UUID, set on the caller's objects before the batch
            // insert.
            if (StringUtils.isBlank(oemFeed.getId())) {
                oemFeed.setId(UUIDGenerator.generateUUID());
            }
        });
        oemFeedMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "oemFeed",allEntries = true)
    public void deleteObjById(String id) {
        oemFeedMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "oemFeed",allEntries = true)
    public void deleteByExample(OemFeedExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example with no criteria groups is rejected, since it would delete the whole table.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        oemFeedMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "oemFeed",allEntries = true)
    public void modifyObj(OemFeed oemFeed) {
        // The selective update skips null fields and locates the row by id, so the id must be
        // present.
        Assert.isNotBlank(oemFeed.getId(), "id 为空，无法修改");
        oemFeedMapper.updateByPrimaryKeySelective(oemFeed);
    }

    @Override
    @Cacheable(value ="oemFeed", keyGenerator ="redisKeyGenerator")
    public OemFeed queryObjById(String id) {
        return oemFeedMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value ="oemFeed", keyGenerator ="redisKeyGenerator")
    public List<OemFeed> queryAllObjByExample(OemFeedExample example) {
        return oemFeedMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value ="oemFeed", keyGenerator ="redisKeyGenerator")
    public PageView<OemFeed> queryObjByPage(OemFeedExample example) {
        // The example's own page view is filled with the page's rows and returned.
        PageView<OemFeed> pageView = example.getPageView();
        pageView.setQueryResult(oemFeedMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = "oemFeed",allEntries = true)
    public void modifybyExample(OemFeed oemFeed, OemFeedExample example) {
        // Applies the non-null fields of oemFeed to every row the example matches.
        oemFeedMapper.updateByExampleSelective(oemFeed, example);
    }

    @Override
    @CacheEvict(value = "oemFeed",allEntries = true)
    public OemFeed getMaxCodeOemFeed(String code) {
        OemFeedExample example = new OemFeedExample();
        // Sorting newest first means the first row is the most recently created match, not the one
        // with the highest voucher value.
        example.setOrderByClause(" CREATE_TIME DESC");
        // Prefix match: for code "ABC", vouchers "ABC0001" and "ABC0002" both match, and whichever
        // was created last is returned.
        example.createCriteria().andInsteadReceiptVoucherLike(code + "%");
        List<OemFeed>lists=  oemFeedMapper.selectByExample(example);
        // No match yields null.
        if(CollectionUtils.isNotEmpty(lists)) {
            return lists.get(0);
        }
        return null;
    }

    @Override
    @Cacheable(value ="oemFeed", keyGenerator ="redisKeyGenerator")
    public OemFeed queryObjByInsteadVoucher(String voucherNo) {
        OemFeedExample oemFeedExample = new OemFeedExample();
        // No ordering is set, so if several headers share the voucher, the database decides which
        // one is returned first.
        oemFeedExample.createCriteria().andInsteadReceiptVoucherEqualTo(voucherNo);
        List<OemFeed> lists=  oemFeedMapper.selectByExample(oemFeedExample);
        if(CollectionUtils.isNotEmpty(lists)) {
            return lists.get(0);
        }
        return null;
    }

    @Override
    @CacheEvict(value = "oemFeed",allEntries = true)
    public void writeOffBySap(String status, String sapReceiptVoucher, Date writeOffDate) {
        // Passes the status, SAP receipt voucher and write-off date to the mapper, and the cache
        // is cleared so that headers read afterwards reflect the write-off.
        oemFeedMapper.writeOffBySap(status, sapReceiptVoucher, writeOffDate);
    }
}
