/*
 * Implements the line-item service over MasterOrderItemMapper, clearing the whole masterOrderItem
 * cache after every write. Lookups by id and by example are not cached and reach the mapper on
 * each call, while paged reads and the order-id list lookup are cached under keys from the
 * redisKeyGenerator bean. Lines are found or removed by order id, or by agreement number plus
 * agreement item number, and the single-line lookup treats more than one match as an error.
 */
package com.selbelor.liby.masterOrder.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.masterOrder.dao.MasterOrderItemMapper;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;
import com.selbelor.liby.masterOrder.service.MasterOrderItemService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultMasterOrderItemService")
public class MasterOrderItemServiceImpl implements MasterOrderItemService {

    @Resource
    protected MasterOrderItemMapper masterOrderItemMapper;

    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void add(MasterOrderItem masterOrderItem) {
        // Plain insert of every column, nulls included, whereas addObj uses the selective insert
        // that skips null fields.
        masterOrderItemMapper.insert(masterOrderItem);
    }

    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void addObj(MasterOrderItem t) {
        masterOrderItemMapper.insertSelective(t);
    }

    @Transactional
    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void addAll(List<MasterOrderItem> list) {
        // A null or empty list returns early without a database call.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                // Blank ids receive a UUID and preset ids are left alone, all before the single
                // batch insert.
                item.setId(UUIDGenerator.generateUUID());
            };
        });
        masterOrderItemMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void deleteObjById(String id) {
        masterOrderItemMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void deleteByExample(MasterOrderItemExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Empty criteria are rejected so the delete cannot reach every row.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        masterOrderItemMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void modifyObj(MasterOrderItem t) {
        // A blank id fails the assertion; otherwise only the non-null fields are updated.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        masterOrderItemMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public MasterOrderItem queryObjById(String id) {
        // Not cached, so each call reads through the mapper.
        return masterOrderItemMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<MasterOrderItem> queryAllObjByExample(MasterOrderItemExample example) {
        return masterOrderItemMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "masterOrderItem", keyGenerator = "redisKeyGenerator")
    public PageView<MasterOrderItem> queryObjByPage(MasterOrderItemExample example) {
        // The example must carry a PageView, which is filled with the page rows and returned as
        // the cached value.
        PageView<MasterOrderItem> pageView = example.getPageView();
        pageView.setQueryResult(masterOrderItemMapper.selectByExampleByPage(example));
        return pageView;
    }

    /*
     * @see
     * com.selbelor.liby.masterOrder.service.MasterOrderItemService#modifyByExampleSelective(com.selbelor.liby.
     * masterOrder.entity.MasterOrderItem, com.selbelor.liby.masterOrder.entity.MasterOrderItemExample)
     */
    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void modifyByExampleSelective(MasterOrderItem masterOrderItem,
            MasterOrderItemExample example) {
        // The example goes to the mapper as given; only the non-null fields of masterOrderItem are
        // set on the matched rows.
        masterOrderItemMapper.updateByExampleSelective(masterOrderItem, example);
    }

    /*
     * @see
     * com.selbelor.liby.masterOrder.service.MasterOrderItemService#queryByOrderIdList(java.util.List)
     */
    @Override
    @Cacheable(value = "masterOrderItem", keyGenerator = "redisKeyGenerator")
    public List<MasterOrderItem> queryByOrderIdList(List<String> orderIdList) {
        MasterOrderItemExample example = new MasterOrderItemExample();
        // All given ids are matched in one IN condition; rows come back with the highest agreement
        // number first and item numbers ascending within each agreement.
        example.createCriteria().andOrderIdIn(orderIdList);
        example.setOrderByClause("AGREEMENT_NO DESC, AGREEMENT_ITEM_NO ASC");
        return masterOrderItemMapper.selectByExample(example);
    }

    /*
     * @see com.selbelor.liby.masterOrder.service.MasterOrderItemService#deleteByOrderId(java.lang.String)
     */
    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void deleteByOrderId(String orderId) {
        MasterOrderItemExample example = new MasterOrderItemExample();
        // Deletes every line of one order; the example always holds the order id condition.
        example.createCriteria().andOrderIdEqualTo(orderId);
        masterOrderItemMapper.deleteByExample(example);
    }

    /*
     * @see com.selbelor.liby.masterOrder.service.MasterOrderItemService#queryByOrderItemNo(java.lang.
     * String, java.lang.String)
     */
    @Override
    public MasterOrderItem queryByOrderItemNo(String agreementNo, String agreementItemNo) {
        MasterOrderItemExample example = new MasterOrderItemExample();
        example.createCriteria().andAgreementNoEqualTo(agreementNo)
                .andAgreementItemNoEqualTo(agreementItemNo);

        // Uses the uncached example query, so the duplicate check sees the mapper's current rows.
        List<MasterOrderItem> list = queryAllObjByExample(example);
        // For example, two rows sharing agreement A and item 10 throw CommonException, zero rows
        // give null, and exactly one row is returned.
        if (list != null && list.size() > 1) {
            throw new CommonException("出现重复订单号的问题");
        }
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /*
     * @see
     * com.selbelor.liby.masterOrder.service.MasterOrderItemService#deleteByAgreementItemNos(java.util.
     * List)
     */
    @Override
    @CacheEvict(value = "masterOrderItem", allEntries = true)
    public void deleteByAgreementItemNos(String agreementNo, List<String> itemNos) {
        // One delete per item number of this agreement. A null list throws on iteration.
        for (String itemNo : itemNos) {
            // A fresh example for each item keeps one iteration's conditions out of the next.
            MasterOrderItemExample example = new MasterOrderItemExample();
            example.createCriteria().andAgreementNoEqualTo(agreementNo).andAgreementItemNoEqualTo(itemNo);
            masterOrderItemMapper.deleteByExample(example);
        }
    }
}
