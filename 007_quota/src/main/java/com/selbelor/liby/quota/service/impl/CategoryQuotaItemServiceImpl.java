/*
 * Serves CategoryQuotaItem rows through the mapper and adds totals grouped by agreement number, by
 * company SAP code and by month, returned as CategoryQuotaExecute objects. All reads share the
 * cache named categoryQuotaItem with keys from the redisKeyGenerator bean, and every write here
 * clears that whole cache. The totals are cached in this item cache, not in categoryQuotaExecute,
 * so only writes through this service clear them; writes through the execute service leave cached
 * totals in place. Each total has a plain form and a SubtractBackOrder form that calls the
 * matching mapper query.
 */
package com.selbelor.liby.quota.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.quota.dao.CategoryQuotaItemMapper;
import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;
import com.selbelor.liby.quota.service.CategoryQuotaItemService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultCategoryQuotaItemService")
public class CategoryQuotaItemServiceImpl implements CategoryQuotaItemService {

    @Resource
    protected CategoryQuotaItemMapper categoryQuotaItemMapper;

    @Override
    @CacheEvict(value = "categoryQuotaItem", allEntries = true)
    public void addObj(CategoryQuotaItem t) {
        // Unlike addAll, this path generates no id and inserts only the fields of t that are not
        // null.
        categoryQuotaItemMapper.insertSelective(t);

    }

    @Transactional
    @CacheEvict(value = "categoryQuotaItem", allEntries = true)
    public void addAll(List<CategoryQuotaItem> list) {
        // Null and empty lists both end here; the eviction still clears the cache when the method
        // returns.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                // A new id is given only when the current one is blank, so items that already have
                // ids keep them; the items passed in are changed.
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        categoryQuotaItemMapper.insertBatch(list);
    }


    @Override
    @CacheEvict(value = "categoryQuotaItem", allEntries = true)
    public void deleteObjById(String id) {
        categoryQuotaItemMapper.deleteByPrimaryKey(id);

    }

    @Override
    @CacheEvict(value = "categoryQuotaItem", allEntries = true)
    public void deleteByExample(CategoryQuotaItemExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Deleting with an example that has no criteria would remove every row, so both a null
        // example and empty criteria are rejected.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        categoryQuotaItemMapper.deleteByExample(example);

    }

    @Override
    @CacheEvict(value = "categoryQuotaItem", allEntries = true)
    public void modifyObj(CategoryQuotaItem t) {
        // The id is checked first because a blank key would match no row; a null t fails at getId
        // before the assertion can run.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        categoryQuotaItemMapper.updateByPrimaryKeySelective(t);
    }


    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public CategoryQuotaItem queryObjById(String id) {
        return categoryQuotaItemMapper.selectByPrimaryKey(id);
    }


    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaItem> queryAllObjByExample(CategoryQuotaItemExample example) {
        return categoryQuotaItemMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public PageView<CategoryQuotaItem> queryObjByPage(CategoryQuotaItemExample example) {
        // The page result is written into the example's PageView, and on a cache hit that object
        // is left untouched while the cached PageView is returned.
        PageView<CategoryQuotaItem> pageView = example.getPageView();
        pageView.setQueryResult(categoryQuotaItemMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectTotalByAgreementNo(String agreementNo) {
        // A fresh example limited to one agreement number, so the totals cover only that
        // agreement.
        CategoryQuotaItemExample example = new CategoryQuotaItemExample();
        example.createCriteria().andAgreementNoEqualTo(agreementNo);
        return categoryQuotaItemMapper.selectTotalByExample(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectTotalByAgreementNoSubtractBackOrder(String agreementNo) {
        CategoryQuotaItemExample example = new CategoryQuotaItemExample();
        example.createCriteria().andAgreementNoEqualTo(agreementNo);
        // Same filter as selectTotalByAgreementNo, but sent to the mapper query named for back
        // orders.
        return categoryQuotaItemMapper.selectTotalByExampleSubtractBackOrder(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectTotalByAgreementNoAndCompany(String agreementNo, String companySapCode) {
        CategoryQuotaItemExample example = new CategoryQuotaItemExample();
        // Both conditions sit in one criteria group, so they are joined by AND: rows must match
        // the agreement and the company code.
        example.createCriteria().andAgreementNoEqualTo(agreementNo).andSupCompanySapCodeEqualTo(companySapCode);
        return categoryQuotaItemMapper.selectCompanyTotalByExample(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectTotalByAgreementNoAndCompanySubtractBackOrder(String agreementNo, String companySapCode) {
        CategoryQuotaItemExample example = new CategoryQuotaItemExample();
        example.createCriteria().andAgreementNoEqualTo(agreementNo).andSupCompanySapCodeEqualTo(companySapCode);
        // Same AND filter as the company total above, sent to the back-order variant of the
        // company query.
        return categoryQuotaItemMapper.selectCompanyTotalByExampleSubtractBackOrder(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNo(String agreementNo, String mothly) {
        // No example is built here; the agreement number and mothly go straight to the mapper,
        // which does the filtering.
        return categoryQuotaItemMapper.selectMonthlyTotalByAgreementNo(agreementNo,mothly);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoSubtractBackOrder(String agreementNo, String mothly) {
        return categoryQuotaItemMapper.selectMonthlyTotalByAgreementNoSubtractBackOrder(agreementNo,mothly);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompany(String agreementNo, String companySapCode, String mothly) {
        // Adds the company code to the monthly filter, and all three values go to the mapper
        // unchanged.
        return categoryQuotaItemMapper.selectMonthlyTotalByAgreementNoAndCompany(agreementNo,companySapCode,mothly);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompanySubtractBackOrder(String agreementNo,
                                                                                                 String companySapCode,String mothly) {
        return categoryQuotaItemMapper.selectMonthlyTotalByAgreementNoAndCompanySubtractBackOrder(agreementNo,companySapCode,mothly);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectTotalByExample(CategoryQuotaItemExample example) {
        // Takes the caller's example as is, so the caller decides the filter; the cache key is
        // built from that example by redisKeyGenerator.
        return categoryQuotaItemMapper.selectTotalByExample(example);
    }

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectCompanyTotalByExample(CategoryQuotaItemExample example) {
        // Same as selectTotalByExample but with the company-level total query; an example with no
        // criteria reaches the mapper without a check.
        return categoryQuotaItemMapper.selectCompanyTotalByExample(example);
    }


}
