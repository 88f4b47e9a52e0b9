/*
 * Implements the service for OEM feed order item extension records as a thin layer over
 * OemFeedOrderItemExtMapper, adding id generation, argument checks and caching. The shown read
 * methods are cached in the "oemFeedOrderItemExt" region with keys from the redisKeyGenerator
 * bean. Every insert, update, delete and quantity change clears that whole region, so a read made
 * after a write goes back to the mapper. queryByItemId enforces that an order item has at most one
 * extension row.
 */
package com.selbelor.liby.collection.feed.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.collection.feed.dao.OemFeedOrderItemExtMapper;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItem;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExt;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExtExample;
import com.selbelor.liby.collection.feed.service.OemFeedOrderItemExtService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultOemFeedOrderItemExtService")
public class OemFeedOrderItemExtServiceImpl implements OemFeedOrderItemExtService {

    @Resource
    protected OemFeedOrderItemExtMapper oemFeedOrderItemExtMapper;

    /**
     * Inserts only the non-null fields. Unlike addAll, no id is generated here, so the caller's id
     * is stored as given.
     */
    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void addObj(OemFeedOrderItemExt oemOrderItemExt) {
        oemFeedOrderItemExtMapper.insertSelective(oemOrderItemExt);
    }

    /**
     * The batch insert runs inside one transaction.
     */
    @Override
    @Transactional
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void addAll(List<OemFeedOrderItemExt> oemOrderItemExts) {
        // A null or empty list returns before the mapper is called, so no empty batch insert is
        // issued.
        if (CollectionUtils.isEmpty(oemOrderItemExts)) {
            return;
        }
        oemOrderItemExts.stream().forEach(oemFeedOrderItemExt -> {
            // Ids that are already set are kept. Only blank ones (null, empty or whitespace) get a
            // fresh UUID, and the caller's objects are changed in place.
            if (StringUtils.isBlank(oemFeedOrderItemExt.getId())) {
                oemFeedOrderItemExt.setId(UUIDGenerator.generateUUID());
            }
        });
        oemFeedOrderItemExtMapper.insertBatch(oemOrderItemExts);
    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void deleteObjById(String id) {
        oemFeedOrderItemExtMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void deleteByExample(OemFeedOrderItemExtExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Rejects an example with no criteria groups, because deleting by such an example would
        // match every row.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        oemFeedOrderItemExtMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void modifyObj(OemFeedOrderItemExt oemOrderItemExt) {
        // The selective update leaves null fields unchanged and targets the row by id, so the id
        // must be present.
        Assert.isNotBlank(oemOrderItemExt.getId(), "id 为空，无法修改");
        oemFeedOrderItemExtMapper.updateByPrimaryKeySelective(oemOrderItemExt);
    }

    @Override
    @Cacheable(value = "oemFeedOrderItemExt", keyGenerator = "redisKeyGenerator")
    public OemFeedOrderItemExt queryObjById(String id) {
        return oemFeedOrderItemExtMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "oemFeedOrderItemExt", keyGenerator = "redisKeyGenerator")
    public List<OemFeedOrderItemExt> queryAllObjByExample(OemFeedOrderItemExtExample example) {
        return oemFeedOrderItemExtMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "oemFeedOrderItemExt", keyGenerator = "redisKeyGenerator")
    public PageView<OemFeedOrderItemExt> queryObjByPage(OemFeedOrderItemExtExample example) {
        // The page view carried by the example is filled with this page's rows and returned as the
        // same object.
        PageView<OemFeedOrderItemExt> pageView = example.getPageView();
        pageView.setQueryResult(oemFeedOrderItemExtMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @Cacheable(value = "oemFeedOrderItemExt", keyGenerator = "redisKeyGenerator")
    public OemFeedOrderItemExt queryByItemId(String itemId) {
        OemFeedOrderItemExtExample example = new OemFeedOrderItemExtExample();
        // Matches rows by order item id, not by the extension's own primary key.
        example.createCriteria().andOrderItemIdEqualTo(itemId);
        List<OemFeedOrderItemExt> list = oemFeedOrderItemExtMapper.selectByExample(example);
        // An item with no extension row yields null rather than an exception.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // Two or more rows for one order item id throw CommonException, so callers can rely on
        // getting a single row or null.
        if (list.size() > 1) {
            throw new CommonException("采购订单的收货/发货拓展信息出现重复");
        }

        return list.get(0);
    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void addSubmittedQuantity(String orderItemId, BigDecimal quantity) {
        oemFeedOrderItemExtMapper.addSubmittedQuantity(orderItemId, quantity);
    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void addUnsubmittedQuantity(String orderItemId, BigDecimal quantity) {
        oemFeedOrderItemExtMapper.addUnsubmittedQuantity(orderItemId, quantity);
    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void addReceivedQuantity(String orderItemId, BigDecimal quantity) {
        oemFeedOrderItemExtMapper.addReceivedQuantity(orderItemId, quantity);
    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void addReturnQuantity(String orderItemId, BigDecimal quantity) {
        oemFeedOrderItemExtMapper.addReturnQuantity(orderItemId, quantity);

    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public void addWriteOffQuantity(String orderItemId, BigDecimal quantity) {
        oemFeedOrderItemExtMapper.addWriteOffQuantity(orderItemId, quantity);
    }

    @Override
    @CacheEvict(value = "oemFeedOrderItemExt", allEntries = true)
    public List<OemFeedOrderItem> selectInsteadByExample(PurchaseOrderItemExample example) {
        return oemFeedOrderItemExtMapper.selectInsteadByExample(example);
    }
}
