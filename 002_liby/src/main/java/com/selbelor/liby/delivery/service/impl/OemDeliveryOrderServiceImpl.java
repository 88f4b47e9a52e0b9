/*
 * Spring service giving cached CRUD over OemDeliveryOrderMapper. Reads by id, by criteria or by
 * page go through the oemDeliveryOrder cache, keyed by redisKeyGenerator. Each insert, update and
 * delete clears that region entirely, so no cached read survives a write made through this class.
 * Batch inserts give UUIDs to blank ids and run in one transaction, and criteria deletes need at
 * least one criteria group.
 */
package com.selbelor.liby.delivery.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.delivery.dao.OemDeliveryOrderMapper;
import com.selbelor.liby.delivery.entity.OemDeliveryOrder;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderExample;
import com.selbelor.liby.delivery.service.OemDeliveryOrderService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 供应商送货单表 ServiceImpl接口实现类
 * 
 */
@Service("defaultOemDeliveryOrderService")
public class OemDeliveryOrderServiceImpl implements OemDeliveryOrderService {

    @Resource
    protected OemDeliveryOrderMapper oemDeliveryOrderMapper;

    
    @CacheEvict(value="oemDeliveryOrder",allEntries=true)
    public void addObj(OemDeliveryOrder t) {
        oemDeliveryOrderMapper.insertSelective(t);
    }

    /**
     * Returns early on a null or empty list. Otherwise ids are filled in before insertBatch so
     * that every row goes in with a key, and the transaction makes the batch one unit.
     */
    @Transactional
    @CacheEvict(value="oemDeliveryOrder",allEntries=true)
    public void addAll(List<OemDeliveryOrder> list) {
		if(CollectionUtils.isEmpty(list)) return;
		list.stream().forEach(item->{
			if(StringUtils.isBlank(item.getId())){
				item.setId(UUIDGenerator.generateUUID());
			}
			});
        oemDeliveryOrderMapper.insertBatch(list);
    }

    @CacheEvict(value="oemDeliveryOrder",allEntries=true)
    public void deleteObjById(String id) {
        oemDeliveryOrderMapper.deleteByPrimaryKey(id);
    }

    @CacheEvict(value="oemDeliveryOrder",allEntries=true)
    public void deleteByExample(OemDeliveryOrderExample example) {
        // Rejects a null example and one with no criteria groups, which the assert message states
        // would delete the whole table.
        Assert.isNotNull(example, "参数不能为空");
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        oemDeliveryOrderMapper.deleteByExample(example);
    }

    @CacheEvict(value="oemDeliveryOrder",allEntries=true)
    public void modifyObj(OemDeliveryOrder t) {
        // updateByPrimaryKeySelective locates the row by id, so the id must not be blank.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        oemDeliveryOrderMapper.updateByPrimaryKeySelective(t);
    }

    
    @Cacheable(value="oemDeliveryOrder" ,keyGenerator = "redisKeyGenerator")
    public OemDeliveryOrder queryObjById(String id) {
        return oemDeliveryOrderMapper.selectByPrimaryKey(id);
    }

    
    @Cacheable(value="oemDeliveryOrder" ,keyGenerator = "redisKeyGenerator")
    public List<OemDeliveryOrder> queryAllObjByExample(OemDeliveryOrderExample example) {
        return oemDeliveryOrderMapper.selectByExample(example);
    }

    
    @Cacheable(value="oemDeliveryOrder" ,keyGenerator = "redisKeyGenerator")
    public PageView<OemDeliveryOrder> queryObjByPage(OemDeliveryOrderExample example) {
        // The example carries its PageView. The paged rows are set on it, and the same object is
        // returned and cached.
        PageView<OemDeliveryOrder> pageView = example.getPageView();
        pageView.setQueryResult(oemDeliveryOrderMapper.selectByExampleByPage(example));
        return pageView;
    }

}
