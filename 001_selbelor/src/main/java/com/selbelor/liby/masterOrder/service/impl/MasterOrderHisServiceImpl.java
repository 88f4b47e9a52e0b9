/*
 * Implements the history-record service by passing each call to MasterOrderHisMapper while keeping
 * the cache named masterOrderHis in step. Each write clears that whole cache once it returns, and
 * the id, example and page reads are cached under keys from the redisKeyGenerator bean. Deletes by
 * example need non-empty criteria, and batch inserts give blank ids a generated UUID before a
 * single mapper call.
 */
package com.selbelor.liby.masterOrder.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.masterOrder.dao.MasterOrderHisMapper;
import com.selbelor.liby.masterOrder.entity.MasterOrderHis;
import com.selbelor.liby.masterOrder.entity.MasterOrderHisExample;
import com.selbelor.liby.masterOrder.service.MasterOrderHisService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultMasterOrderHisService")
public class MasterOrderHisServiceImpl implements MasterOrderHisService {

    @Resource
    protected MasterOrderHisMapper masterOrderHisMapper;

    @Override
    @CacheEvict(value = "masterOrderHis", allEntries = true)
    public void addObj(MasterOrderHis t) {
        // Selective insert of the non-null fields; no id is generated here.
        masterOrderHisMapper.insertSelective(t);
    }

    @Transactional
    @Override
    @CacheEvict(value = "masterOrderHis", allEntries = true)
    public void addAll(List<MasterOrderHis> list) {
        // Null or empty input returns without touching the database.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            // Ids already set are kept; only blank ones are replaced.
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            };
        });
        masterOrderHisMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "masterOrderHis", allEntries = true)
    public void deleteObjById(String id) {
        masterOrderHisMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "masterOrderHis", allEntries = true)
    public void deleteByExample(MasterOrderHisExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Empty criteria are refused so the delete cannot cover the whole table.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        masterOrderHisMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "masterOrderHis", allEntries = true)
    public void modifyObj(MasterOrderHis t) {
        // Requires an id; only the non-null fields of t are written.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        masterOrderHisMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "masterOrderHis", keyGenerator = "redisKeyGenerator")
    public MasterOrderHis queryObjById(String id) {
        return masterOrderHisMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "masterOrderHis", keyGenerator = "redisKeyGenerator")
    public List<MasterOrderHis> queryAllObjByExample(MasterOrderHisExample example) {
        return masterOrderHisMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "masterOrderHis", keyGenerator = "redisKeyGenerator")
    public PageView<MasterOrderHis> queryObjByPage(MasterOrderHisExample example) {
        // The example must carry a PageView; the mapper's rows are stored into it, and that same
        // object is returned and cached.
        PageView<MasterOrderHis> pageView = example.getPageView();
        pageView.setQueryResult(masterOrderHisMapper.selectByExampleByPage(example));
        return pageView;
    }
}
