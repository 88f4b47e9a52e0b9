/*
 * Handles basic create, read, update and delete for PurchaseCycle rows by passing each call on to
 * PurchaseCycleMapper. Every write clears the whole "purchaseCycle" cache, and reads are cached
 * under keys from "redisKeyGenerator", so any read after a write goes back to the database.
 */
package com.selbelor.liby.performance.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.performance.dao.PurchaseCycleMapper;
import com.selbelor.liby.performance.entity.PurchaseCycle;
import com.selbelor.liby.performance.entity.PurchaseCycleExample;
import com.selbelor.liby.performance.service.PurchaseCycleService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPurchaseCycleService")
public class PurchaseCycleServiceImpl implements PurchaseCycleService {
    
    @Resource
    protected PurchaseCycleMapper purchaseCycleMapper;
    
    @Override
    @CacheEvict(value = {"purchaseCycle"}, allEntries = true)
    public void addObj(PurchaseCycle t) {
        purchaseCycleMapper.insertSelective(t);
    }


    @Transactional
    @Override
    @CacheEvict(value = {"purchaseCycle"}, allEntries = true)
    public void addAll(List<PurchaseCycle> list) {
        // A null or empty list returns at once; the cache is still cleared because the method ends
        // normally.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            // Only blank ids get a new UUID; ids the caller set are kept.
            if (StringUtils.isBlank(item.getId())){
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        purchaseCycleMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = {"purchaseCycle"}, allEntries = true)
    public void deleteObjById(String id) {
        purchaseCycleMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = {"purchaseCycle"}, allEntries = true)
    public void deleteByExample(PurchaseCycleExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Refuses an example with no criteria, so a bulk delete can never clear the table.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        purchaseCycleMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = {"purchaseCycle"}, allEntries = true)
    public void modifyObj(PurchaseCycle t) {
        // Needs an id; only the non-null fields of t are written.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        purchaseCycleMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = {"purchaseCycle"}, keyGenerator="redisKeyGenerator")
    public PurchaseCycle queryObjById(String id) {
        return purchaseCycleMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = {"purchaseCycle"}, keyGenerator="redisKeyGenerator")
    public List<PurchaseCycle> queryAllObjByExample(PurchaseCycleExample example) {
        return purchaseCycleMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = {"purchaseCycle"}, keyGenerator="redisKeyGenerator")
    public PageView<PurchaseCycle> queryObjByPage(PurchaseCycleExample example) {
        // The example must carry its PageView; that object is filled and returned.
        PageView<PurchaseCycle> pageView = example.getPageView();
        pageView.setQueryResult(purchaseCycleMapper.selectByExampleByPage(example));
        return pageView;
    }

    /**
     * Writes the non-null fields of purchaseCycle to every row the example matches, then clears
     * the whole cache.
     */
    @CacheEvict(value = {"purchaseCycle"}, allEntries = true)
    @Override
    public void updateByExampleSelective(PurchaseCycle purchaseCycle, PurchaseCycleExample example) {
        purchaseCycleMapper.updateByExampleSelective(purchaseCycle,example);
    }
}
