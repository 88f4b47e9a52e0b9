/*
 * Implements the change-record service by handing each call to MasterOrderChangeMapper while
 * keeping the cache named masterOrderChange in step. Each write clears every entry of that cache
 * once it returns, and the id, example and page reads are cached under keys from the
 * redisKeyGenerator bean, so a read after a write goes back to the mapper. Bulk deletes and bulk
 * updates refuse examples without criteria, and batch inserts fill in blank ids first.
 */
package com.selbelor.liby.masterOrder.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.masterOrder.dao.MasterOrderChangeMapper;
import com.selbelor.liby.masterOrder.entity.MasterOrderChange;
import com.selbelor.liby.masterOrder.entity.MasterOrderChangeExample;
import com.selbelor.liby.masterOrder.service.MasterOrderChangeService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultMasterOrderChangeService")
public class MasterOrderChangeServiceImpl implements MasterOrderChangeService {

    @Resource
    protected MasterOrderChangeMapper masterOrderChangeMapper;

    @Override
    @CacheEvict(value = "masterOrderChange", allEntries = true)
    public void addObj(MasterOrderChange t) {
        // The selective insert writes only non-null fields; unlike addAll, this method assigns no
        // id itself.
        masterOrderChangeMapper.insertSelective(t);
    }

    @Transactional
    @Override
    @CacheEvict(value = "masterOrderChange", allEntries = true)
    public void addAll(List<MasterOrderChange> list) {
        // A null or empty list returns without a database call; the cache is still cleared because
        // the method returns normally.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            // Only blank ids get a fresh UUID, so ids set by the caller are kept; for example,
            // three items with one preset id end up with two new ids.
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            };
        });
        masterOrderChangeMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "masterOrderChange", allEntries = true)
    public void deleteObjById(String id) {
        masterOrderChangeMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "masterOrderChange", allEntries = true)
    public void deleteByExample(MasterOrderChangeExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example with an empty criteria list is refused, so this call cannot delete every row.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        masterOrderChangeMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "masterOrderChange", allEntries = true)
    public void modifyObj(MasterOrderChange t) {
        // A blank id is rejected first; the selective update then writes only the non-null fields
        // of t.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        masterOrderChangeMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "masterOrderChange", keyGenerator = "redisKeyGenerator")
    public MasterOrderChange queryObjById(String id) {
        return masterOrderChangeMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "masterOrderChange", keyGenerator = "redisKeyGenerator")
    public List<MasterOrderChange> queryAllObjByExample(MasterOrderChangeExample example) {
        return masterOrderChangeMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "masterOrderChange", keyGenerator = "redisKeyGenerator")
    public PageView<MasterOrderChange> queryObjByPage(MasterOrderChangeExample example) {
        // Page settings travel inside the example, so it must carry a PageView; that same object
        // is filled with the rows, returned and cached.
        PageView<MasterOrderChange> pageView = example.getPageView();
        pageView.setQueryResult(masterOrderChangeMapper.selectByExampleByPage(example));
        return pageView;
    }

    /**
     * 类注解: update {tableName} set ${updateSets} where ${example.oredCriteria}
     * 
     */
    @Override
    @CacheEvict(value = "masterOrderChange", allEntries = true)
    public void modifyByExample(MasterOrderChange change, MasterOrderChangeExample example) {
        // Null or empty criteria throw CommonException before any update; only the non-null fields
        // of change are written to the matching rows.
        if (CollectionUtils.isEmpty(example.getOredCriteria())) {
            throw new CommonException("批量更新的条件不能为空");
        }
        masterOrderChangeMapper.updateByExampleSelective(change, example);
    }

    /*
     * @see
     * com.selbelor.liby.masterOrder.service.MasterOrderChangeService#queryByOrderId(java.lang.String)
     */
    @Override
    @CacheEvict(value = "masterOrderChange", allEntries = true)
    public List<MasterOrderChange> queryByOrderId(String orderId) {
        MasterOrderChangeExample example = new MasterOrderChangeExample();
        example.createCriteria().andMasterOrderIdEqualTo(orderId);
        // Newest first by creation time, so element 0 is the latest change for the order.
        example.setOrderByClause("CREATE_TIME DESC");
        return masterOrderChangeMapper.selectByExample(example);
    }

}
