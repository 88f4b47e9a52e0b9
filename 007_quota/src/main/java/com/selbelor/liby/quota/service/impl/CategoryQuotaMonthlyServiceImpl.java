/*
 * Cached CRUD service for CategoryQuotaMonthly rows over CategoryQuotaMonthlyMapper, with the
 * cache named categoryQuotaMonthly. Lookups by id, by example and by page are cached under
 * redisKeyGenerator keys and skip the mapper on a hit. Every write clears every entry in that
 * cache once it returns normally. Batch inserts fill in missing ids and run inside one
 * transaction.
 */
package com.selbelor.liby.quota.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.quota.dao.CategoryQuotaMonthlyMapper;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthly;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthlyExample;
import com.selbelor.liby.quota.service.CategoryQuotaMonthlyService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultCategoryQuotaMonthlyService")
public class CategoryQuotaMonthlyServiceImpl implements CategoryQuotaMonthlyService {

    @Resource
    protected CategoryQuotaMonthlyMapper categoryQuotaMonthlyMapper;

    @Override
    @CacheEvict(value = "categoryQuotaMonthly", allEntries = true)
    public void addObj(CategoryQuotaMonthly t) {
        // The object goes to the selective insert unchanged, with no id filled in by this method.
        categoryQuotaMonthlyMapper.insertSelective(t);

    }

    @Transactional
    @CacheEvict(value = "categoryQuotaMonthly", allEntries = true)
    public void addAll(List<CategoryQuotaMonthly> list) {
        // An empty or null list ends the call with no insert and no transaction work.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                // UUIDGenerator supplies ids only for blank ones, so the batch insert gets a
                // complete set of keys.
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        categoryQuotaMonthlyMapper.insertBatch(list);
    }


    @Override
    @CacheEvict(value = "categoryQuotaMonthly", allEntries = true)
    public void deleteObjById(String id) {
        categoryQuotaMonthlyMapper.deleteByPrimaryKey(id);

    }

    @Override
    @CacheEvict(value = "categoryQuotaMonthly", allEntries = true)
    public void deleteByExample(CategoryQuotaMonthlyExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // A null example fails the first check; an example with empty criteria fails the second,
        // so this method can never delete every row.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        categoryQuotaMonthlyMapper.deleteByExample(example);

    }

    @Override
    @CacheEvict(value = "categoryQuotaMonthly", allEntries = true)
    public void modifyObj(CategoryQuotaMonthly t) {
        // The update is keyed by id, so a blank id is rejected before the mapper is called.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        categoryQuotaMonthlyMapper.updateByPrimaryKeySelective(t);
    }


    @Override
    @Cacheable(value = "categoryQuotaMonthly", keyGenerator = "redisKeyGenerator")
    public CategoryQuotaMonthly queryObjById(String id) {
        return categoryQuotaMonthlyMapper.selectByPrimaryKey(id);
    }


    @Override
    @Cacheable(value = "categoryQuotaMonthly", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaMonthly> queryAllObjByExample(CategoryQuotaMonthlyExample example) {
        return categoryQuotaMonthlyMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaMonthly", keyGenerator = "redisKeyGenerator")
    public PageView<CategoryQuotaMonthly> queryObjByPage(CategoryQuotaMonthlyExample example) {
        PageView<CategoryQuotaMonthly> pageView = example.getPageView();
        // The mapper fills the PageView held by the example, and that same object is returned; on
        // a cache hit the cached PageView is returned instead.
        pageView.setQueryResult(categoryQuotaMonthlyMapper.selectByExampleByPage(example));
        return pageView;
    }

}
