/*
 * Implements the plan line operations by delegating to PurDeliveryPlanItemMapper. It adds
 * generated ids on insert, guards deletes by criteria and updates, and pages results through the
 * example's PageView.
 */
package com.selbelor.base.plan.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.plan.dao.PurDeliveryPlanItemMapper;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.entity.PurDeliveryPlanItemExample;
import com.selbelor.base.plan.service.PurDeliveryPlanItemService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPurDeliveryPlanItemService")
public class PurDeliveryPlanItemServiceImpl implements PurDeliveryPlanItemService {

    @Resource
    protected PurDeliveryPlanItemMapper purDeliveryPlanItemMapper;

    @Override
    public void addObj(PurDeliveryPlanItem t) {
        // Blank means null, empty or whitespace; the id is written into the caller's object, so
        // the caller can read it after the insert.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        purDeliveryPlanItemMapper.insertSelective(t);
    }

    /**
     * The transaction applies only when the method is called through the Spring bean; a call from
     * inside this class bypasses it.
     */
    @Transactional
    @Override
    public void addAll(List<PurDeliveryPlanItem> list) {
        // A null or empty list returns without touching the mapper.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        purDeliveryPlanItemMapper.insertBatch(list);
    }

    @Override
    public void deleteObjById(String id) {
        purDeliveryPlanItemMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void deleteByExample(PurDeliveryPlanItemExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Refuses an example without criteria groups, so an unfiltered example cannot delete every
        // row.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        purDeliveryPlanItemMapper.deleteByExample(example);
    }

    @Override
    public void modifyObj(PurDeliveryPlanItem t) {
        // An update needs the id to find its row, so a blank id stops here.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        purDeliveryPlanItemMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public PurDeliveryPlanItem queryObjById(String id) {
        return purDeliveryPlanItemMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<PurDeliveryPlanItem> queryAllObjByExample(PurDeliveryPlanItemExample example) {
        return purDeliveryPlanItemMapper.selectByExample(example);
    }

    @Override
    public PageView<PurDeliveryPlanItem> queryObjByPage(PurDeliveryPlanItemExample example) {
        // The page settings come from the example, and the same PageView object is filled and
        // returned.
        PageView<PurDeliveryPlanItem> pageView = example.getPageView();
        pageView.setQueryResult(purDeliveryPlanItemMapper.selectByExampleByPage(example));
        return pageView;
    }
}
