/*
 * Implements the PurOrderItemBom service as a thin layer over PurOrderItemBomMapper, registered
 * under the bean name defaultPurOrderItemBomService. Inserts fill in a generated UUID when the id
 * is blank, updates require an id, and delete by example refuses an example with no criteria
 * groups. Reads pass straight to the mapper. Paging fills and returns the PageView carried by the
 * example.
 */
package com.selbelor.base.purchase.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.purchase.dao.PurOrderItemBomMapper;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurOrderItemBomExample;
import com.selbelor.base.purchase.service.PurOrderItemBomService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPurOrderItemBomService")
public class PurOrderItemBomServiceImpl implements PurOrderItemBomService {

    @Resource
    protected PurOrderItemBomMapper purOrderItemBomMapper;

    @Override
    public void addObj(PurOrderItemBom t) {
        // StringUtils.isBlank treats null, empty and whitespace-only ids alike. An id the caller
        // set is kept as is, so a repeated id goes on to the insert.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        purOrderItemBomMapper.insertSelective(t);
    }

    /**
     * The batch insert runs inside one Spring transaction.
     */
    @Transactional
    @Override
    public void addAll(List<PurOrderItemBom> list) {
        // A null or empty list returns before the mapper is called, so no empty batch insert is
        // sent.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Ids are written into the caller's objects, so the caller sees the generated ids after
        // the call.
        list.forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        purOrderItemBomMapper.insertBatch(list);
    }

    @Override
    public void deleteObjById(String id) {
        purOrderItemBomMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void deleteByExample(PurOrderItemBomExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example with no criteria groups is refused here, so an unfiltered delete is not
        // passed to the mapper.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        purOrderItemBomMapper.deleteByExample(example);
    }

    @Override
    public void modifyObj(PurOrderItemBom t) {
        // The update goes by primary key, so it needs an id to target a row.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        purOrderItemBomMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public PurOrderItemBom queryObjById(String id) {
        return purOrderItemBomMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<PurOrderItemBom> queryAllObjByExample(PurOrderItemBomExample example) {
        return purOrderItemBomMapper.selectByExample(example);
    }

    @Override
    public PageView<PurOrderItemBom> queryObjByPage(PurOrderItemBomExample example) {
        // The example must carry a PageView; that same object receives the page rows and is
        // returned.
        PageView<PurOrderItemBom> pageView = example.getPageView();
        pageView.setQueryResult(purOrderItemBomMapper.selectByExampleByPage(example));
        return pageView;
    }
}
