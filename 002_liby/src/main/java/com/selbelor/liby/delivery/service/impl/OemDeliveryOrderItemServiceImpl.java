/*
 * Spring service over OemDeliveryOrderItemMapper. Reads are cached in the oemDeliveryOrderItem
 * region under keys from redisKeyGenerator, and every write clears the whole region, including the
 * two quantity updates. Besides generic CRUD, it finds items by delivery order number: either one
 * item by order and item number, or the distinct item numbers of an order. Batch inserts fill
 * blank ids with UUIDs and run in one transaction, and criteria deletes refuse an example without
 * criteria.
 */
package com.selbelor.liby.delivery.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.delivery.dao.OemDeliveryOrderItemMapper;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItemExample;
import com.selbelor.liby.delivery.service.OemDeliveryOrderItemService;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 供应商送货单行表 ServiceImpl接口实现类
 * 
 */
@Service("defaultOemDeliveryOrderItemService")
public class OemDeliveryOrderItemServiceImpl implements  OemDeliveryOrderItemService {

    @Resource
    protected OemDeliveryOrderItemMapper oemDeliveryOrderItemMapper;

    
    /**
     * Evicting all entries stops cached lists, pages and per-order lookups from missing the new
     * row.
     */
    @CacheEvict(value="oemDeliveryOrderItem",allEntries=true)
    public void addObj(OemDeliveryOrderItem t) {
        oemDeliveryOrderItemMapper.insertSelective(t);
    }

    /**
     * A null or empty list returns without touching the database. Otherwise the objects get ids in
     * place and are inserted in one batch inside the transaction.
     */
    @Transactional
    @CacheEvict(value="oemDeliveryOrderItem",allEntries=true)
    public void addAll(List<OemDeliveryOrderItem> list) {
		if(CollectionUtils.isEmpty(list)) return;
		list.stream().forEach(item->{
			// Caller-supplied ids are kept; only null, empty or whitespace ids get a UUID.
			if(StringUtils.isBlank(item.getId())){
				item.setId(UUIDGenerator.generateUUID());
			}
			});
        oemDeliveryOrderItemMapper.insertBatch(list);
    }

    @CacheEvict(value="oemDeliveryOrderItem",allEntries=true)
    public void deleteObjById(String id) {
        oemDeliveryOrderItemMapper.deleteByPrimaryKey(id);
    }

    @CacheEvict(value="oemDeliveryOrderItem",allEntries=true)
    public void deleteByExample(OemDeliveryOrderItemExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example with no criteria groups is rejected, since the assert message states that
        // such a delete would remove the whole table.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        oemDeliveryOrderItemMapper.deleteByExample(example);
    }

    @CacheEvict(value="oemDeliveryOrderItem",allEntries=true)
    public void modifyObj(OemDeliveryOrderItem t) {
        // Blank ids are refused because the selective update locates its row by id.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        oemDeliveryOrderItemMapper.updateByPrimaryKeySelective(t);
    }

    
    @Cacheable(value="oemDeliveryOrderItem" ,keyGenerator = "redisKeyGenerator")
    public OemDeliveryOrderItem queryObjById(String id) {
        return oemDeliveryOrderItemMapper.selectByPrimaryKey(id);
    }

    
    @Cacheable(value="oemDeliveryOrderItem" ,keyGenerator = "redisKeyGenerator")
    public List<OemDeliveryOrderItem> queryAllObjByExample(OemDeliveryOrderItemExample example) {
        return oemDeliveryOrderItemMapper.selectByExample(example);
    }

    
    @Cacheable(value="oemDeliveryOrderItem" ,keyGenerator = "redisKeyGenerator")
    public PageView<OemDeliveryOrderItem> queryObjByPage(OemDeliveryOrderItemExample example) {
        // The paging parameters come from the example's PageView, which receives the rows and is
        // returned as the cached value.
        PageView<OemDeliveryOrderItem> pageView = example.getPageView();
        pageView.setQueryResult(oemDeliveryOrderItemMapper.selectByExampleByPage(example));
        return pageView;
    }

    /**
     * The service only forwards the id and the quantity to the mapper. Clearing the region makes
     * later cached reads return the quantities now stored in the database.
     */
    @CacheEvict(value="oemDeliveryOrderItem",allEntries=true)
	public void addOnwayQuantity(String id, BigDecimal deliveryQuantity) {
		oemDeliveryOrderItemMapper.addOnwayQuantity(id, deliveryQuantity);
	}

    /**
     * Same pattern as addOnwayQuantity, for the received quantity; the mapper's row count is not
     * checked.
     */
    @CacheEvict(value="oemDeliveryOrderItem",allEntries=true)
	public void addReceivedQuantity(String id, BigDecimal deliveryQuantity) {
    	oemDeliveryOrderItemMapper.addReceivedQuantity(id,deliveryQuantity);
	}

    @Override
    @Cacheable(value="oemDeliveryOrderItem" ,keyGenerator = "redisKeyGenerator")
    public OemDeliveryOrderItem queryObjByItemNoAndOrderNo(String deliveryOrderNo, String deliveryOrderItemNo) {
        OemDeliveryOrderItemExample example = new OemDeliveryOrderItemExample();
        example.createCriteria().andDeliveryOrderNoEqualTo(deliveryOrderNo).andDeliveryOrderItemNoEqualTo(deliveryOrderItemNo);
        List<OemDeliveryOrderItem> lists = oemDeliveryOrderItemMapper.selectByExample(example);
        if(CollectionUtils.isNotEmpty(lists)) {
            return lists.get(0);
        }
        return null;
    }

    @Override
    @Cacheable(value="oemDeliveryOrderItem" ,keyGenerator = "redisKeyGenerator")
    public List<String> queryItemNoByOrderNo(String orderNo) {
        OemDeliveryOrderItemExample example = new OemDeliveryOrderItemExample();
        example.createCriteria().andDeliveryOrderNoEqualTo(orderNo);
        List<OemDeliveryOrderItem> lists = oemDeliveryOrderItemMapper.selectByExample(example);
        if(CollectionUtils.isNotEmpty(lists)) {
            return lists.stream().map(OemDeliveryOrderItem::getDeliveryOrderItemNo).distinct().collect(Collectors.toList());
        }
        return null;
    }

}
