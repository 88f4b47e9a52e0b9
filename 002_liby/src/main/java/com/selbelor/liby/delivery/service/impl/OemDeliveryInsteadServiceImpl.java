/*
 * Spring service over OemDeliveryInsteadMapper that keeps one cache region, oemDeliveryInstead, in
 * step with the table. Reads by id, by criteria or by page are cached under keys from the
 * redisKeyGenerator bean. Every write method clears the whole region, so a cached list or page
 * does not outlive a change made through this class. Batch inserts fill blank ids with UUIDs
 * before the single insertBatch call, and criteria deletes refuse an example without criteria.
 */
package com.selbelor.liby.delivery.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.delivery.dao.OemDeliveryInsteadMapper;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInsteadExample;
import com.selbelor.liby.delivery.service.OemDeliveryInsteadService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 代位信息 ServiceImpl接口实现类
 * 
 */
@Service("defaultOemDeliveryInsteadService")
public class OemDeliveryInsteadServiceImpl implements  OemDeliveryInsteadService {

	@Resource
	protected OemDeliveryInsteadMapper oemDeliveryInsteadMapper;

	/**
	 * allEntries clears every cached read, because one insert can change any cached list or page,
	 * not only a single key.
	 */
	@CacheEvict(value = "oemDeliveryInstead", allEntries = true)
	public void addObj(OemDeliveryInstead t) {
		oemDeliveryInsteadMapper.insertSelective(t);
	}

	/**
	 * The transaction wraps the batch insert. A null or empty list returns before any SQL runs.
	 */
	@Transactional
	@CacheEvict(value = "oemDeliveryInstead", allEntries = true)
	public void addAll(List<OemDeliveryInstead> list) {
		if(CollectionUtils.isEmpty(list)) return;
		list.stream().forEach(item->{
			// Only blank ids are replaced, so callers may supply their own. The list's objects are
			// changed in place and keep the generated ids after the call.
			if(StringUtils.isBlank(item.getId())){
				item.setId(UUIDGenerator.generateUUID());
			}
			});
		oemDeliveryInsteadMapper.insertBatch(list);
	}

	@CacheEvict(value = "oemDeliveryInstead", allEntries = true)
	public void deleteObjById(String id) {
		oemDeliveryInsteadMapper.deleteByPrimaryKey(id);
	}

	@CacheEvict(value = "oemDeliveryInstead", allEntries = true)
	public void deleteByExample(OemDeliveryInsteadExample example) {
		// Null examples are refused, and so are examples with no criteria groups, which the assert
		// message states would delete the whole table.
		Assert.isNotNull(example, "参数不能为空");
		Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
		oemDeliveryInsteadMapper.deleteByExample(example);
	}

	@CacheEvict(value = "oemDeliveryInstead", allEntries = true)
	public void modifyObj(OemDeliveryInstead t) {
		// The selective update finds its row by id, so a blank id is rejected first; t itself must
		// be non-null, or getId throws.
		Assert.isNotBlank(t.getId(), "id 为空，无法修改");
		oemDeliveryInsteadMapper.updateByPrimaryKeySelective(t);
	}

	@Cacheable(value = "oemDeliveryInstead", keyGenerator = "redisKeyGenerator")
	public OemDeliveryInstead queryObjById(String id) {
		return oemDeliveryInsteadMapper.selectByPrimaryKey(id);
	}

	@Cacheable(value = "oemDeliveryInstead", keyGenerator = "redisKeyGenerator")
	public List<OemDeliveryInstead> queryAllObjByExample(OemDeliveryInsteadExample example) {
		return oemDeliveryInsteadMapper.selectByExample(example);
	}

	@Cacheable(value = "oemDeliveryInstead", keyGenerator = "redisKeyGenerator")
	public PageView<OemDeliveryInstead> queryObjByPage(OemDeliveryInsteadExample example) {
		// The paging settings travel inside the example. The mapper's rows are set on that same
		// PageView, which is returned and cached.
		PageView<OemDeliveryInstead> pageView = example.getPageView();
		pageView.setQueryResult(oemDeliveryInsteadMapper.selectByExampleByPage(example));
		return pageView;
	}

	/**
	 * The result is the most recently created record whose voucher number starts with
	 * voucherBegin, not the numerically largest: rows are sorted by CREATE_TIME descending and the
	 * first is taken. With prefix "ABC", rows "ABC9" and "ABC001" both match, and whichever was
	 * created last wins. Returns null when nothing matches, and the result is not cached.
	 */
	@Override
	public OemDeliveryInstead getMaxVoucherNo(String voucherBegin) {
		OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
		example.setOrderByClause(" CREATE_TIME DESC");
		example.createCriteria().andInsteadVoucherNoLike(voucherBegin + "%");
		List<OemDeliveryInstead> lists = oemDeliveryInsteadMapper.selectByExample(example);
		if(CollectionUtils.isNotEmpty(lists)) {
			return lists.get(0);
		}
		return null;
	}

	@Override
	@CacheEvict(value = "oemDeliveryInstead", allEntries = true)
	public void modifybyExample(OemDeliveryInstead instead, OemDeliveryInsteadExample example) {
		oemDeliveryInsteadMapper.updateByExampleSelective(instead, example);
	}

	@Override
	@CacheEvict(value = "oemDeliveryInstead", allEntries = true)
	public void modifyReceivingStatusbyids(int value , List<String> id) {
		// A new, otherwise empty OemDeliveryInstead carries only receivingStatus into the
		// selective update, so that field is the one written on each row whose id is in the list.
		OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
		example.createCriteria().andIdIn(id);
		OemDeliveryInstead deliveryInstead = new OemDeliveryInstead();
		deliveryInstead.setReceivingStatus(value);
		oemDeliveryInsteadMapper.updateByExampleSelective(deliveryInstead, example);
	}
	
	
}
