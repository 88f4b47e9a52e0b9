/*
 * Spring service over PurchaseOrderLogMapper for order log rows, its only state. It follows the
 * same pattern as the other order services: inserts that fill blank ids, a delete guarded against
 * empty criteria, an update that requires an id, lookup, count and paging. It adds two queries
 * that share one mapper method. Each query passes Constant.YES_INT, the fixed change-type list
 * ANSWERED_TYPES, and the caller's supplier code and time window. The two differ only in a boolean
 * flag and in whether a factory code is passed.
 */
package com.selbelor.base.purchase.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.purchase.dao.PurchaseOrderLogMapper;
import com.selbelor.base.purchase.entity.PurchaseOrderLog;
import com.selbelor.base.purchase.entity.PurchaseOrderLogExample;
import com.selbelor.base.purchase.service.PurchaseOrderLogService;
import com.selbelor.base.purchase.utils.PurchaseOrderOperationTypeEnum;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPurchaseOrderLogService")
public class PurchaseOrderLogServiceImpl implements PurchaseOrderLogService {

    /** The changes a supplier has to answer. */
    private static final List<Integer> ANSWERED_TYPES = Arrays.asList(PurchaseOrderOperationTypeEnum.CREATE_ORDER.getValue(),
            PurchaseOrderOperationTypeEnum.MODIFY_ORDER.getValue(), PurchaseOrderOperationTypeEnum.PLAN_CHANGE.getValue());

    @Resource
    protected PurchaseOrderLogMapper purchaseOrderLogMapper;

    @Override
    public void addObj(PurchaseOrderLog t) {
        // A blank id gets a new UUID set on t; an id the caller set is kept.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        purchaseOrderLogMapper.insertSelective(t);
    }

    @Transactional
    @Override
    public void addAll(List<PurchaseOrderLog> list) {
        // A null or empty list returns before the mapper runs, so the transaction holds no insert.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Ids are filled on the caller's objects before the one batch insert, so each log comes
        // back with its id.
        list.forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        purchaseOrderLogMapper.insertBatch(list);
    }

    @Override
    public void deleteObjById(String id) {
        purchaseOrderLogMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void deleteByExample(PurchaseOrderLogExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An empty criteria list would match the whole table, so the delete is refused here with
        // an exception.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        purchaseOrderLogMapper.deleteByExample(example);
    }

    @Override
    public void modifyObj(PurchaseOrderLog t) {
        // A blank id throws from Assert before the update reaches the mapper.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        purchaseOrderLogMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public PurchaseOrderLog queryObjById(String id) {
        return purchaseOrderLogMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<PurchaseOrderLog> queryAllObjByExample(PurchaseOrderLogExample example) {
        return purchaseOrderLogMapper.selectByExample(example);
    }

    @Override
    public PageView<PurchaseOrderLog> queryObjByPage(PurchaseOrderLogExample example) {
        // The PageView inside the example carries the page bounds and is filled and returned as
        // the same object.
        PageView<PurchaseOrderLog> pageView = example.getPageView();
        pageView.setQueryResult(purchaseOrderLogMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    public int countByExample(PurchaseOrderLogExample example) {
        return purchaseOrderLogMapper.countByExample(example);
    }

    @Override
    public List<PurchaseOrderLog> queryOrderAndPlanItemBeyond(String supCompanySapCode, String factoryCode, Date startTime, Date endTime) {
        // The mapper gets Constant.YES_INT, true and ANSWERED_TYPES, which holds the enum values
        // 1, 2 and 3. These come ahead of the supplier code, factory code and window, and the
        // mapper's SQL decides what each flag filters.
        return purchaseOrderLogMapper.selectOrderAndPlanItemBeyond(Constant.YES_INT, true, ANSWERED_TYPES, supCompanySapCode,
                factoryCode, startTime, endTime);
    }

    @Override
    public List<PurchaseOrderLog> queryOrderAndPlanItemBeyondForPer(String supCompanySapCode, Date startTime, Date endTime) {
        // Same mapper call as the factory variant, but with the boolean false and a null factory
        // code, so only the supplier code and time window come from the caller.
        return purchaseOrderLogMapper.selectOrderAndPlanItemBeyond(Constant.YES_INT, false, ANSWERED_TYPES, supCompanySapCode,
                null, startTime, endTime);
    }
}
