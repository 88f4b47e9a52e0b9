/*
 * Implements the batch-line service as a thin layer over its MyBatis mapper, with a Spring cache
 * named oemOrderInsteadBatch in front of it. Every read is cached under a key from
 * redisKeyGenerator. Every write evicts the whole cache, so no cached row or list outlives a
 * change to any batch row.
 */
package com.selbelor.liby.collection.oem.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.collection.oem.dao.OemOrderInsteadBatchMapper;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatchExample;
import com.selbelor.liby.collection.oem.service.OemOrderInsteadBatchService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultOemOrderInsteadBatchService")
public class OemOrderInsteadBatchServiceImpl implements OemOrderInsteadBatchService{

	@Resource
	protected OemOrderInsteadBatchMapper oemOrderInsteadBatchMapper;
	
	@Override
	@CacheEvict(value = "oemOrderInsteadBatch", allEntries = true)
	public void addObj(OemOrderInsteadBatch t) {
		oemOrderInsteadBatchMapper.insertSelective(t);
	}

	/**
	 * Fills a UUID into each item whose id is blank, then inserts all rows in one mapper call
	 * inside a transaction. A null or empty list returns at once, and the cache is still cleared,
	 * since eviction runs after any normal return.
	 */
	@Override
	@Transactional
	@CacheEvict(value = "oemOrderInsteadBatch", allEntries = true)
	public void addAll(List<OemOrderInsteadBatch> list) {
		if (CollectionUtils.isEmpty(list)) {
			return ;
		}
		list.stream().forEach(item -> {
			if(StringUtils.isBlank(item.getId())) {
				item.setId(UUIDGenerator.generateUUID());
			}
		});
		oemOrderInsteadBatchMapper.insertBatch(list);		
	}

	@Override
	@CacheEvict(value = "oemOrderInsteadBatch", allEntries = true)
	public void deleteObjById(String id) {
		oemOrderInsteadBatchMapper.deleteByPrimaryKey(id);
	}

	/**
	 * Rejects a null example and one with no criteria group, so this path cannot issue a delete
	 * with no condition on the whole table.
	 */
	@Override
	@CacheEvict(value = "oemOrderInsteadBatch", allEntries = true)
	public void deleteByExample(OemOrderInsteadBatchExample example) {
		Assert.isNotNull(example, "参数不能为空");
		Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
		oemOrderInsteadBatchMapper.deleteByExample(example);
	}

	/**
	 * The id must be non-blank, and only the argument's non-null fields are written to the row.
	 */
	@Override
	@CacheEvict(value = "oemOrderInsteadBatch", allEntries = true)
	public void modifyObj(OemOrderInsteadBatch t) {
		Assert.isNotBlank(t.getId(),"id 为空，无法修改");
		oemOrderInsteadBatchMapper.updateByPrimaryKeySelective(t);
	}

	@Override
	@Cacheable(value = "oemOrderInsteadBatch", keyGenerator = "redisKeyGenerator")
	public OemOrderInsteadBatch queryObjById(String id) {
		return oemOrderInsteadBatchMapper.selectByPrimaryKey(id);
	}

	@Override
	@Cacheable(value = "oemOrderInsteadBatch", keyGenerator = "redisKeyGenerator")
	public List<OemOrderInsteadBatch> queryAllObjByExample(OemOrderInsteadBatchExample example) {
		return oemOrderInsteadBatchMapper.selectByExample(example);
	}

	/**
	 * Stores the queried page in the PageView carried by the example and returns that same object,
	 * so the example must have a page view set.
	 */
	@Override
	@Cacheable(value = "oemOrderInsteadBatch", keyGenerator = "redisKeyGenerator")
	public PageView<OemOrderInsteadBatch> queryObjByPage(OemOrderInsteadBatchExample example) {
		PageView<OemOrderInsteadBatch> pageView = example.getPageView();
		pageView.setQueryResult(oemOrderInsteadBatchMapper.selectByExampleByPage(example));
		return pageView;
	}

	@Override
	@Cacheable(value = "oemOrderInsteadBatch", keyGenerator = "redisKeyGenerator")
	public List<OemOrderInsteadBatch> queryAllObjByInsteadId(String id) {
		OemOrderInsteadBatchExample oemOrderInsteadBatchExample = new OemOrderInsteadBatchExample();
		oemOrderInsteadBatchExample.createCriteria().andOemInsteadIdEqualTo(id);
		return oemOrderInsteadBatchMapper.selectByExampleByPage(oemOrderInsteadBatchExample);
	}

	/**
	 * Same as the lookup above, narrowed by a LIKE on material code so that only rows whose code
	 * begins with "8" come back.
	 */
	@Override
	@Cacheable(value = "oemOrderInsteadBatch", keyGenerator = "redisKeyGenerator")
	public List<OemOrderInsteadBatch> queryBomProductByInsteadId(String id) {
		OemOrderInsteadBatchExample oemOrderInsteadBatchExample = new OemOrderInsteadBatchExample();
		oemOrderInsteadBatchExample.createCriteria().andOemInsteadIdEqualTo(id).andMaterialCodeLike("8%");
		return oemOrderInsteadBatchMapper.selectByExampleByPage(oemOrderInsteadBatchExample);
	}

	
}
