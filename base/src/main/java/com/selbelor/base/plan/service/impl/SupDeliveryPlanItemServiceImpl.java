/*
 * Stores and reads the supplier copies of plan lines through SupDeliveryPlanItemMapper. It
 * generates ids on insert, guards deletes by criteria and updates, and returns pages in the
 * example's PageView.
 */
package com.selbelor.base.plan.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.plan.dao.SupDeliveryPlanItemMapper;
import com.selbelor.base.plan.entity.SupDeliveryPlanItem;
import com.selbelor.base.plan.entity.SupDeliveryPlanItemExample;
import com.selbelor.base.plan.service.SupDeliveryPlanItemService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultSupDeliveryPlanItemService")
public class SupDeliveryPlanItemServiceImpl implements SupDeliveryPlanItemService {

    @Resource
    protected SupDeliveryPlanItemMapper supDeliveryPlanItemMapper;

    @Override
    public void addObj(SupDeliveryPlanItem t) {
        // A supplied id is kept so that the copy can share the purchaser line's id; only a null,
        // empty or whitespace id gets a new UUID, which is set on the caller's object.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        supDeliveryPlanItemMapper.insertSelective(t);
    }

    /**
     * Runs the batch insert in a transaction, but only when the call goes through the Spring
     * proxy.
     */
    @Transactional
    @Override
    public void addAll(List<SupDeliveryPlanItem> list) {
        // Nothing is done for a null or empty list.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        supDeliveryPlanItemMapper.insertBatch(list);
    }

    @Override
    public void deleteObjById(String id) {
        // There is no check here: a null or unknown id goes to the mapper as it is.
        supDeliveryPlanItemMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void deleteByExample(SupDeliveryPlanItemExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Without at least one criteria group the delete is refused, which keeps an empty example
        // from clearing the table.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        supDeliveryPlanItemMapper.deleteByExample(example);
    }

    @Override
    public void modifyObj(SupDeliveryPlanItem t) {
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        supDeliveryPlanItemMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public SupDeliveryPlanItem queryObjById(String id) {
        return supDeliveryPlanItemMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SupDeliveryPlanItem> queryAllObjByExample(SupDeliveryPlanItemExample example) {
        return supDeliveryPlanItemMapper.selectByExample(example);
    }

    @Override
    public PageView<SupDeliveryPlanItem> queryObjByPage(SupDeliveryPlanItemExample example) {
        // Reuses the example's PageView: it is filled with the query result and returned, not
        // copied.
        PageView<SupDeliveryPlanItem> pageView = example.getPageView();
        pageView.setQueryResult(supDeliveryPlanItemMapper.selectByExampleByPage(example));
        return pageView;
    }
}
