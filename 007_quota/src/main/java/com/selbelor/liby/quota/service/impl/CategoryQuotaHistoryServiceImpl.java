/*
 * Gives CategoryQuotaHistory rows the same cached CRUD layer as the other quota services, with the
 * cache named categoryQuotaHistory. Reads go through the mapper only on a cache miss and are
 * stored under a redisKeyGenerator key. Every insert, update or delete empties that cache
 * completely after it returns, so later reads reload from the table. Batch inserts run in one
 * transaction and get ids assigned here first.
 */
package com.selbelor.liby.quota.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.quota.dao.CategoryQuotaHistoryMapper;
import com.selbelor.liby.quota.entity.CategoryQuotaHistory;
import com.selbelor.liby.quota.entity.CategoryQuotaHistoryExample;
import com.selbelor.liby.quota.service.CategoryQuotaHistoryService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultCategoryQuotaHistoryService")
public class CategoryQuotaHistoryServiceImpl implements CategoryQuotaHistoryService {

    @Resource
    protected CategoryQuotaHistoryMapper categoryQuotaHistoryMapper;

    @Override
    @CacheEvict(value = "categoryQuotaHistory", allEntries = true)
    public void addObj(CategoryQuotaHistory t) {
        // No id is assigned on this path, so the row's id comes from t or from whatever the
        // mapper's insert does.
        categoryQuotaHistoryMapper.insertSelective(t);

    }

    @Transactional
    @CacheEvict(value = "categoryQuotaHistory", allEntries = true)
    public void addAll(List<CategoryQuotaHistory> list) {
        // Stopping here keeps insertBatch from ever receiving an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                // Runs for every blank id before insertBatch, so the whole batch is sent with ids
                // already set; a failure in insertBatch rolls back the transaction.
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        categoryQuotaHistoryMapper.insertBatch(list);
    }


    @Override
    @CacheEvict(value = "categoryQuotaHistory", allEntries = true)
    public void deleteObjById(String id) {
        categoryQuotaHistoryMapper.deleteByPrimaryKey(id);

    }

    @Override
    @CacheEvict(value = "categoryQuotaHistory", allEntries = true)
    public void deleteByExample(CategoryQuotaHistoryExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // getOredCriteria holds the OR-ed criteria groups; an empty list would turn this into a
        // delete of the whole table, so the assertion stops it.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        categoryQuotaHistoryMapper.deleteByExample(example);

    }

    @Override
    @CacheEvict(value = "categoryQuotaHistory", allEntries = true)
    public void modifyObj(CategoryQuotaHistory t) {
        // A selective update needs the primary key to find the row and only writes the fields of t
        // that are not null, so a null field keeps its stored value.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        categoryQuotaHistoryMapper.updateByPrimaryKeySelective(t);
    }


    @Override
    @Cacheable(value = "categoryQuotaHistory", keyGenerator = "redisKeyGenerator")
    public CategoryQuotaHistory queryObjById(String id) {
        // A missing id yields whatever the mapper returns for no row, and that result is cached
        // too until the next write.
        return categoryQuotaHistoryMapper.selectByPrimaryKey(id);
    }


    @Override
    @Cacheable(value = "categoryQuotaHistory", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaHistory> queryAllObjByExample(CategoryQuotaHistoryExample example) {
        return categoryQuotaHistoryMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaHistory", keyGenerator = "redisKeyGenerator")
    public PageView<CategoryQuotaHistory> queryObjByPage(CategoryQuotaHistoryExample example) {
        PageView<CategoryQuotaHistory> pageView = example.getPageView();
        // The PageView from the example both carries the paging input and receives the page of
        // rows, and that same object is returned and cached.
        pageView.setQueryResult(categoryQuotaHistoryMapper.selectByExampleByPage(example));
        return pageView;
    }

}
