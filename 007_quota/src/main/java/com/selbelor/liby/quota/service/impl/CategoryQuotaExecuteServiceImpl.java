/*
 * Wraps CategoryQuotaExecuteMapper with single and batch inserts, deletes, updates and lookups,
 * all tied to the Spring cache named categoryQuotaExecute. Each read is cached under a key built
 * by the redisKeyGenerator bean. Each write clears the whole cache instead of single keys, so a
 * cached read never outlives a write made through this service. Writes that reach the table by
 * other paths clear nothing.
 */
package com.selbelor.liby.quota.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.quota.dao.CategoryQuotaExecuteMapper;
import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaExecuteExample;
import com.selbelor.liby.quota.service.CategoryQuotaExecuteService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultCategoryQuotaExecuteService")
public class CategoryQuotaExecuteServiceImpl implements CategoryQuotaExecuteService {

    @Resource
    protected CategoryQuotaExecuteMapper categoryQuotaExecuteMapper;

    @Override
    @CacheEvict(value = "categoryQuotaExecute", allEntries = true)
    public void addObj(CategoryQuotaExecute t) {
        // Inserts t as given; unlike addAll, no id is generated here, and the selective insert
        // leaves null fields out of the statement.
        categoryQuotaExecuteMapper.insertSelective(t);

    }

    @Transactional
    @CacheEvict(value = "categoryQuotaExecute", allEntries = true)
    public void addAll(List<CategoryQuotaExecute> list) {
        // A null or empty list returns without touching the database, yet the cache is still
        // cleared because the eviction runs after any normal return.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Blank ids are filled in on the caller's own objects, so after the call each item carries
        // the id it was stored under; items that already have an id keep it.
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        categoryQuotaExecuteMapper.insertBatch(list);
    }


    @Override
    @CacheEvict(value = "categoryQuotaExecute", allEntries = true)
    public void deleteObjById(String id) {
        categoryQuotaExecuteMapper.deleteByPrimaryKey(id);

    }

    @Override
    @CacheEvict(value = "categoryQuotaExecute", allEntries = true)
    public void deleteByExample(CategoryQuotaExecuteExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example with no criteria would match every row, so it is rejected before any delete
        // runs.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        categoryQuotaExecuteMapper.deleteByExample(example);

    }

    @Override
    @CacheEvict(value = "categoryQuotaExecute", allEntries = true)
    public void modifyObj(CategoryQuotaExecute t) {
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        categoryQuotaExecuteMapper.updateByPrimaryKeySelective(t);
    }


    @Override
    @Cacheable(value = "categoryQuotaExecute", keyGenerator = "redisKeyGenerator")
    public CategoryQuotaExecute queryObjById(String id) {
        return categoryQuotaExecuteMapper.selectByPrimaryKey(id);
    }


    @Override
    @Cacheable(value = "categoryQuotaExecute", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> queryAllObjByExample(CategoryQuotaExecuteExample example) {
        return categoryQuotaExecuteMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaExecute", keyGenerator = "redisKeyGenerator")
    public PageView<CategoryQuotaExecute> queryObjByPage(CategoryQuotaExecuteExample example) {
        // On a cache hit this body is skipped and the PageView inside the caller's example stays
        // unfilled, so callers must read the returned object, not the one they passed in.
        PageView<CategoryQuotaExecute> pageView = example.getPageView();
        pageView.setQueryResult(categoryQuotaExecuteMapper.selectByExampleByPage(example));
        return pageView;
    }

}
