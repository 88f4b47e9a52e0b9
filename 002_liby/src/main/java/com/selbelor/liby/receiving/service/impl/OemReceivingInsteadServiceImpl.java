/*
 * Implements the receiving-instead service on top of OemReceivingInsteadMapper, using Spring
 * caching in the oemReceivingInstead cache. Reads by id, by example and by page are cached under
 * keys from the redisKeyGenerator bean. Every insert, update or delete clears the whole cache, so
 * the next cached read sees the write. getMaxVoucherNo is not cached, and GetVoucherNoUtil reaches
 * it through OemContextUtils.
 */
package com.selbelor.liby.receiving.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.receiving.dao.OemReceivingInsteadMapper;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInsteadExample;
import com.selbelor.liby.receiving.service.OemReceivingInsteadService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultOemReceivingInsteadService")
public class OemReceivingInsteadServiceImpl implements OemReceivingInsteadService {

    @Resource
    protected OemReceivingInsteadMapper oemReceivingInsteadMapper;

    /**
     * Unlike addAll, this passes the record straight to insertSelective and does not fill in a
     * blank id.
     */
    @Override
    @CacheEvict(value = "oemReceivingInstead", allEntries = true)
    public void addObj(OemReceivingInstead t) {
        oemReceivingInsteadMapper.insertSelective(t);
    }

    @CacheEvict(value = "oemReceivingInstead", allEntries = true)
    @Transactional
    @Override
    public void addAll(List<OemReceivingInstead> list) {
        // A null or empty list returns before the mapper is called, but the cache eviction still
        // runs because the method returns normally.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Each blank id gets a fresh UUID in place, so the caller's own objects carry the ids that
        // were inserted; ids that are already set are kept.
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });

        oemReceivingInsteadMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "oemReceivingInstead", allEntries = true)
    public void deleteObjById(String id) {
        oemReceivingInsteadMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "oemReceivingInstead", allEntries = true)
    public void deleteByExample(OemReceivingInsteadExample example) {
        // Both checks run before the mapper. A null example, or one with no criteria groups, is
        // refused, so this method does not send a delete with an empty condition list.
        Assert.isNotNull(example, "参数不能为空");
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        oemReceivingInsteadMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "oemReceivingInstead", allEntries = true)
    public void modifyObj(OemReceivingInstead t) {
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        oemReceivingInsteadMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "oemReceivingInstead", keyGenerator = "redisKeyGenerator")
    public OemReceivingInstead queryObjById(String id) {
        return oemReceivingInsteadMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "oemReceivingInstead", keyGenerator = "redisKeyGenerator")
    public List<OemReceivingInstead> queryAllObjByExample(OemReceivingInsteadExample example) {
        return oemReceivingInsteadMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "oemReceivingInstead", keyGenerator = "redisKeyGenerator")
    public PageView<OemReceivingInstead> queryObjByPage(OemReceivingInsteadExample example) {
        // The PageView comes from the example and is filled in place. On a cache hit the body is
        // skipped, so callers must use the returned PageView, not the one on the example.
        PageView<OemReceivingInstead> pageView = example.getPageView();
        pageView.setQueryResult(oemReceivingInsteadMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = "oemReceivingInstead", allEntries = true)
    public void modifybyExample(OemReceivingInstead instead, OemReceivingInsteadExample example) {
        oemReceivingInsteadMapper.updateByExampleSelective(instead, example);
    }

    @Override
    public OemReceivingInstead getMaxVoucherNo(String voucherBegin) {
        OemReceivingInsteadExample example = new OemReceivingInsteadExample();
        // Descending string order puts the largest voucher first. While every matching voucher
        // ends in three digits after the same prefix, that voucher also holds the largest sequence
        // number; for example, a tail of 041 sorts before 009.
        example.setOrderByClause(" RECEIVING_VOUCHER_NO DESC");
        example.createCriteria().andReceivingVoucherNoLike(voucherBegin + "%");
        List<OemReceivingInstead> lists = oemReceivingInsteadMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(lists)) {
            return lists.get(0);
        }
        return null;
    }
}
