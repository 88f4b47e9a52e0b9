/*
 * Implements the instead-record service over its MyBatis mapper behind a Spring cache named
 * oemOrderInstead. Cacheable reads store results under a redisKeyGenerator key. Each write,
 * including the example-based update, clears every entry, so later reads see the change. The
 * voucher-prefix lookup carries no cache annotation and goes to the mapper on every call.
 */
package com.selbelor.liby.collection.oem.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.collection.oem.dao.OemOrderInsteadMapper;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;
import com.selbelor.liby.collection.oem.service.OemOrderInsteadService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultOemOrderInsteadService")
public class OemOrderInsteadServiceImpl implements OemOrderInsteadService{

	@Resource
	protected OemOrderInsteadMapper oemOrderInsteadMapper;
	
	@Override
	@CacheEvict(value = "oemOrderInstead", allEntries = true)
	public void addObj(OemOrderInstead t) {
		oemOrderInsteadMapper.insertSelective(t);
	}

	/**
	 * Gives each blank-id item a generated UUID and batch-inserts the whole list in one
	 * transaction. A null or empty list returns without inserting, though the cache is still
	 * evicted after the return.
	 */
	@Override
	@Transactional
	@CacheEvict(value = "oemOrderInstead", allEntries = true)
	public void addAll(List<OemOrderInstead> list) {
		if (CollectionUtils.isEmpty(list)) {
			return ;
		}
		list.stream().forEach(item -> {
			if(StringUtils.isBlank(item.getId())) {
				item.setId(UUIDGenerator.generateUUID());
			}
		});
		oemOrderInsteadMapper.insertBatch(list);		
	}

	@Override
	@CacheEvict(value = "oemOrderInstead", allEntries = true)
	public void deleteObjById(String id) {
		oemOrderInsteadMapper.deleteByPrimaryKey(id);
	}

	/**
	 * Requires a non-null example with at least one criteria group, which keeps an empty example
	 * from deleting every row.
	 */
	@Override
	@CacheEvict(value = "oemOrderInstead", allEntries = true)
	public void deleteByExample(OemOrderInsteadExample example) {
		Assert.isNotNull(example, "参数不能为空");
		Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
		oemOrderInsteadMapper.deleteByExample(example);
	}

	@Override
	@CacheEvict(value = "oemOrderInstead", allEntries = true)
	public void modifyObj(OemOrderInstead t) {
		Assert.isNotBlank(t.getId(),"id 为空，无法修改");
		oemOrderInsteadMapper.updateByPrimaryKeySelective(t);
	}

	@Override
	@Cacheable(value = "oemOrderInstead", keyGenerator = "redisKeyGenerator")
	public OemOrderInstead queryObjById(String id) {
		return oemOrderInsteadMapper.selectByPrimaryKey(id);
	}

	@Override
	@Cacheable(value = "oemOrderInstead", keyGenerator = "redisKeyGenerator")
	public List<OemOrderInstead> queryAllObjByExample(OemOrderInsteadExample example) {
		return oemOrderInsteadMapper.selectByExample(example);
	}

	/**
	 * Returns the PageView taken from the example after storing the queried page in it, so the
	 * caller gets back the object it passed in.
	 */
	@Override
	@Cacheable(value = "oemOrderInstead", keyGenerator = "redisKeyGenerator")
	public PageView<OemOrderInstead> queryObjByPage(OemOrderInsteadExample example) {
		PageView<OemOrderInstead> pageView = example.getPageView();
		pageView.setQueryResult(oemOrderInsteadMapper.selectByExampleByPage(example));
		return pageView;
	}

	/**
	 * Writes the non-null fields of the given record onto every row the example matches, then
	 * clears the cache.
	 */
	@Override
	@CacheEvict(value = "oemOrderInstead", allEntries = true)
	public void modifybyExample(OemOrderInstead OemOrderInstead, OemOrderInsteadExample oemOrderInsteadExample) {
		oemOrderInsteadMapper.updateByExampleSelective(OemOrderInstead, oemOrderInsteadExample);
	}

	/**
	 * Matches receipt vouchers that start with the prefix and returns the newest by create time,
	 * not the greatest code. For prefix AB, an older AB002 and a newer AB001 give AB001. Returns
	 * null when nothing matches.
	 */
	@Override
	public OemOrderInstead getMaxCodeOemOrderInstead(String code) {
		OemOrderInsteadExample example = new OemOrderInsteadExample();
		example.setOrderByClause(" CREATE_TIME DESC");
		example.createCriteria().andInsteadReceiptVoucherLike(code + "%");
		List<OemOrderInstead> lists = oemOrderInsteadMapper.selectByExample(example);
		if (CollectionUtils.isNotEmpty(lists)) {
			return lists.get(0);
		}
		return null;
	}

	/**
	 * Exact voucher match that returns the first row the mapper yields, or null. If several rows
	 * share one voucher, the others are ignored.
	 */
	@Cacheable(value = "oemOrderInstead", keyGenerator = "redisKeyGenerator")
	@Override
	public OemOrderInstead queryObjByInsteadVoucher(String voucherNo) {
		OemOrderInsteadExample example = new OemOrderInsteadExample();
		example.createCriteria().andInsteadReceiptVoucherEqualTo(voucherNo);
		List<OemOrderInstead> lists = oemOrderInsteadMapper.selectByExample(example);
		if (CollectionUtils.isNotEmpty(lists)) {
			return lists.get(0);
		}
		return null;
	}
	
}
