/*
 * Implements the PurOrderItemExt service over PurOrderItemExtMapper, registered as
 * defaultPurOrderItemExtService. The basic operations follow one pattern: inserts give a blank id
 * a generated UUID, batch insert skips null or empty lists, update needs an id, and delete by
 * example refuses an example with no criteria groups. Paging fills and returns the example's own
 * PageView. The three quantity methods pass the line id and the amount straight to the mapper and
 * never read the current value here, so the addition itself happens in the mapper call.
 */
package com.selbelor.base.purchase.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.purchase.dao.PurOrderItemExtMapper;
import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurOrderItemExtExample;
import com.selbelor.base.purchase.service.PurOrderItemExtService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPurOrderItemExtService")
public class PurOrderItemExtServiceImpl implements PurOrderItemExtService {

    @Resource
    protected PurOrderItemExtMapper purOrderItemExtMapper;

    @Override
    public void addObj(PurOrderItemExt t) {
        // A blank id (null, empty or whitespace) is replaced with a UUID, and an id the caller set
        // is kept.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        purOrderItemExtMapper.insertSelective(t);
    }

    /**
     * The batch insert runs inside one Spring transaction.
     */
    @Transactional
    @Override
    public void addAll(List<PurOrderItemExt> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Ids are set on the caller's objects before the batch insert, so the caller keeps the
        // generated keys.
        list.forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        purOrderItemExtMapper.insertBatch(list);
    }

    @Override
    public void deleteObjById(String id) {
        purOrderItemExtMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void deleteByExample(PurOrderItemExtExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Stops a delete whose example has no criteria groups before it reaches the mapper.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        purOrderItemExtMapper.deleteByExample(example);
    }

    @Override
    public void modifyObj(PurOrderItemExt t) {
        // The update is keyed by id and needs a non-blank one.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        purOrderItemExtMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public PurOrderItemExt queryObjById(String id) {
        return purOrderItemExtMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<PurOrderItemExt> queryAllObjByExample(PurOrderItemExtExample example) {
        return purOrderItemExtMapper.selectByExample(example);
    }

    @Override
    public PageView<PurOrderItemExt> queryObjByPage(PurOrderItemExtExample example) {
        // Requires the example to carry a PageView, which is filled with the mapper's page rows
        // and returned as the same object.
        PageView<PurOrderItemExt> pageView = example.getPageView();
        pageView.setQueryResult(purOrderItemExtMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    public void addReceivedQuantity(String orderItemId, BigDecimal quantity) {
        purOrderItemExtMapper.addReceivedQuantity(orderItemId, quantity);
    }

    @Override
    public void addOnwayQuantity(String orderItemId, BigDecimal quantity) {
        purOrderItemExtMapper.addOnwayQuantity(orderItemId, quantity);
    }

    @Override
    public void addDeliveredQuantity(String orderItemId, BigDecimal quantity) {
        purOrderItemExtMapper.addDeliveredQuantity(orderItemId, quantity);
    }
}
