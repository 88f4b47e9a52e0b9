/*
 * Spring service that stores supplier order items through SupplierOrderItemMapper, its only state.
 * Inserts fill a blank id with a new UUID, single or in one transactional batch. Deletes by
 * example require at least one criterion, and updates require an id. Paging fills the PageView
 * carried by the example and returns it, so the example must carry one.
 */
package com.selbelor.base.purchase.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.purchase.dao.SupplierOrderItemMapper;
import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItemExample;
import com.selbelor.base.purchase.service.SupplierOrderItemService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultSupplierOrderItemService")
public class SupplierOrderItemServiceImpl implements SupplierOrderItemService {

    @Resource
    protected SupplierOrderItemMapper supplierOrderItemMapper;

    @Override
    public void addObj(SupplierOrderItem t) {
        // A blank id is replaced on t itself, so the caller sees the generated id; a preset id is
        // kept.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        supplierOrderItemMapper.insertSelective(t);
    }

    @Transactional
    @Override
    public void addAll(List<SupplierOrderItem> list) {
        // A null or empty list returns here, so the batch insert never runs without rows.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Ids are filled before the insert, so each saved item keeps its id on the caller's
        // object.
        list.forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        supplierOrderItemMapper.insertBatch(list);
    }

    @Override
    public void deleteObjById(String id) {
        supplierOrderItemMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void deleteByExample(SupplierOrderItemExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An empty criteria list would delete the whole table, so the call throws before the
        // mapper.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        supplierOrderItemMapper.deleteByExample(example);
    }

    @Override
    public void modifyObj(SupplierOrderItem t) {
        // A blank id throws from Assert, so no update runs without a key.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        supplierOrderItemMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public SupplierOrderItem queryObjById(String id) {
        return supplierOrderItemMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SupplierOrderItem> queryAllObjByExample(SupplierOrderItemExample example) {
        return supplierOrderItemMapper.selectByExample(example);
    }

    @Override
    public PageView<SupplierOrderItem> queryObjByPage(SupplierOrderItemExample example) {
        // The page bounds come from the example's PageView, which is filled with the rows and
        // returned.
        PageView<SupplierOrderItem> pageView = example.getPageView();
        pageView.setQueryResult(supplierOrderItemMapper.selectByExampleByPage(example));
        return pageView;
    }
}
