/*
 * Spring service that writes and reads category quota item rows through one mapper, with a
 * "categoryQuotaItem" cache in front. Every write method evicts all entries of that cache and
 * every read method is cached under a key built by the "redisKeyGenerator" bean, so a read after
 * any write goes back to the mapper. Filtering is done with an example object whose criteria the
 * mapper turns into conditions. The total queries return CategoryQuotaExecute lists for an
 * agreement number, optionally narrowed by supplier company code or by month.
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

/**
* @描述 框架协议额度管理--子表服务接口实现
*/
@Service("defaultCategoryQuotaItemService")
public class CategoryQuotaItemServiceImpl implements CategoryQuotaItemService {

	@Resource
	protected CategoryQuotaItemMapper categoryQuotaItemMapper;

	/**
	* 新增对象
	*
	* @param categoryQuotaItem
	*/
	@Override
	@CacheEvict(value = "categoryQuotaItem", allEntries = true)
	public void addObj(CategoryQuotaItem categoryQuotaItem) {
		// Unlike addAll, no id is filled in here, so the item goes to the mapper exactly as the
		// caller built it.
		this.categoryQuotaItemMapper.insertSelective(categoryQuotaItem);
	}

	/**
	 * The batch insert runs in one transaction, and the cache is still evicted when the method
	 * returns early on an empty list.
	 */
	@Transactional
	@CacheEvict(value = "categoryQuotaItem", allEntries = true)
	public void addAll(List<CategoryQuotaItem> list) {
		// A null or empty list returns before the mapper is called, so insertBatch never receives
		// an empty list.
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		// 为缺少主键的记录生成 UUID
		list.stream().forEach(item -> {
			// Blank means null, empty or whitespace only; for three items where one has a blank
			// id, only that one gets a new UUID and the caller's object is changed in place.
			if (StringUtils.isBlank(item.getId())) {
				item.setId(UUIDGenerator.generateUUID());
			}
		});
		categoryQuotaItemMapper.insertBatch(list);
	}

	/**
	 * 根据主键删除数据库的记录
	 *
	 * @param id
	 */
	@Override
	@CacheEvict(value = "categoryQuotaItem", allEntries = true)
	public void deleteObjById(String id) {
		this.categoryQuotaItemMapper.deleteByPrimaryKey(id);
	}

	/**
	 * 批量删除对象
	 *
	 * @param example
	 */
	@Override
	@CacheEvict(value = "categoryQuotaItem", allEntries = true)
	public void deleteByExample(CategoryQuotaItemExample example) {
		Assert.isNotNull(example, "参数不能为空");
		// An example with no criteria is rejected, so this method cannot delete every row of the
		// table.
		Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
		this.categoryQuotaItemMapper.deleteByExample(example);
	}

	/**
	 * 修改对象
	 *
	 * @param categoryQuotaItem
	 */
	@Override
	@CacheEvict(value = "categoryQuotaItem",allEntries = true)
	public void modifyObj(CategoryQuotaItem categoryQuotaItem) {
		// A blank id is rejected before the update, since an update by primary key needs a key to
		// match.
		Assert.isNotBlank(categoryQuotaItem.getId(), "id 为空，无法修改");
		this.categoryQuotaItemMapper.updateByPrimaryKeySelective(categoryQuotaItem);
	}

	@Override
	@Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
	public CategoryQuotaItem queryObjById(String id) {
		return this.categoryQuotaItemMapper.selectByPrimaryKey(id);
	}

	/**
	 * 查询框架协议额度管理--子表
	 *
	 * @param example
	 * @return
	 */
	@Override
	@Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
	public List<CategoryQuotaItem> queryAllObjByExample(CategoryQuotaItemExample example) {
		return this.categoryQuotaItemMapper.selectByExample(example);
	}

	/**
	 * 分页查询框架协议额度管理--子表
	 *
	 * @param example
	 * @return
	 */
	@Override
	@Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
	public PageView<CategoryQuotaItem> queryObjByPage(CategoryQuotaItemExample example) {
		// The page view is taken from the example and filled in place, so the example must carry a
		// non-null page view and the caller's object ends up holding the results.
		PageView<CategoryQuotaItem> pageView = example.getPageView();
		pageView.setQueryResult(this.categoryQuotaItemMapper.selectByExampleByPage(example));
		return pageView;
	}

	@Override
	@Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
	public List<CategoryQuotaExecute> selectTotalByAgreementNo(String agreementNo) {
		CategoryQuotaItemExample example = new CategoryQuotaItemExample();
		// A single criterion matching the agreement number exactly.
		example.createCriteria().andAgreementNoEqualTo(agreementNo);
		return categoryQuotaItemMapper.selectTotalByExample(example);
	}

	@Override
	@Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
	public List<CategoryQuotaExecute> selectTotalByAgreementNoAndCompany(String agreementNo, String companySapCode) {
		CategoryQuotaItemExample example = new CategoryQuotaItemExample();
		// Both conditions sit in one criteria and are therefore combined with AND.
		example.createCriteria().andAgreementNoEqualTo(agreementNo).andSupCompanySapCodeEqualTo(companySapCode);
		return categoryQuotaItemMapper.selectCompanyTotalByExample(example);
	}

	@Override
	@Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
	public List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNo(String agreementNo, String mothly) {
		// The month string goes to the mapper unchanged, with no format check here.
		return categoryQuotaItemMapper.selectMonthlyTotalByAgreementNo(agreementNo, mothly);
	}

	@Override
	@Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
	public List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompany(String agreementNo, String companySapCode, String mothly) {
		return categoryQuotaItemMapper.selectMonthlyTotalByAgreementNoAndCompany(agreementNo, companySapCode, mothly);
	}

    @Override
    @Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
    public List<CategoryQuotaExecute> selectTotalByExample(CategoryQuotaItemExample example) {
        // Unlike deleteByExample, an example with no criteria is passed on as is.
        return this.categoryQuotaItemMapper.selectTotalByExample(example);
    }

	@Override
	@Cacheable(value = "categoryQuotaItem", keyGenerator = "redisKeyGenerator")
	public List<CategoryQuotaExecute> selectCompanyTotalByExample(CategoryQuotaItemExample example) {
		return this.categoryQuotaItemMapper.selectCompanyTotalByExample(example);
	}
}
