/*
 * Spring service that stores purchase order items through PurchaseOrderItemMapper, its only state,
 * injected by @Resource. Inserts give a generated UUID to any item whose id is blank and keep an
 * id the caller set. Updates require an id. Deletes by example refuse an example with no criteria.
 * Paging reads the PageView carried inside the example and fills it with the page's rows, so the
 * example must carry one.
 */
package com.selbelor.base.purchase.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.purchase.dao.PurchaseOrderItemMapper;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPurchaseOrderItemService")
public class PurchaseOrderItemServiceImpl implements PurchaseOrderItemService {

    @Resource
    protected PurchaseOrderItemMapper purchaseOrderItemMapper;

    @Override
    public void addObj(PurchaseOrderItem t) {
        // A blank id (null, empty or whitespace only) is replaced. The new id is written back onto
        // t, so the caller can read it after the call.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        purchaseOrderItemMapper.insertSelective(t);
    }

    @Transactional
    @Override
    public void addAll(List<PurchaseOrderItem> list) {
        // Null and empty lists both return here, so the batch insert never runs with no rows;
        // @Transactional puts the id filling and the one batch insert in a single transaction.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Ids are set on the caller's own objects before the insert, so every item comes back with
        // its id.
        list.forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        purchaseOrderItemMapper.insertBatch(list);
    }

    @Override
    public void deleteObjById(String id) {
        purchaseOrderItemMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void deleteByExample(PurchaseOrderItemExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example whose criteria list is empty would match every row ("批量删除不能全表删除": a batch
        // delete may not clear the table); this check throws first.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        purchaseOrderItemMapper.deleteByExample(example);
    }

    @Override
    public void modifyObj(PurchaseOrderItem t) {
        // The update is keyed by id, so a blank id throws from Assert before the mapper is
        // reached.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        purchaseOrderItemMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public PurchaseOrderItem queryObjById(String id) {
        return purchaseOrderItemMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<PurchaseOrderItem> queryAllObjByExample(PurchaseOrderItemExample example) {
        return purchaseOrderItemMapper.selectByExample(example);
    }

    @Override
    public PageView<PurchaseOrderItem> queryObjByPage(PurchaseOrderItemExample example) {
        // The page bounds travel in the example's PageView; that same object receives the rows and
        // is returned.
        PageView<PurchaseOrderItem> pageView = example.getPageView();
        pageView.setQueryResult(purchaseOrderItemMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    public List<Map<String, String>> queryCompanySapCodeByMaterialCode(PurchaseOrderItemExample example) {
        return purchaseOrderItemMapper.selectCompanySapCodeByMaterialCode(example);
    }
}
