/*
 * Spring service that passes OemShipment reads and writes to OemShipmentMapper, behind a Spring
 * cache named oemShipment. Every write method here evicts all entries of that cache. Reads by id,
 * by example and by page, and the existence check, are cached under keys from the
 * redisKeyGenerator bean. Lookups by factory, stock space and shipment build an enabled-only
 * criteria query and return the first row found.
 */
package com.selbelor.liby.delivery.shipment.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.delivery.shipment.dao.OemShipmentMapper;
import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.delivery.shipment.entity.OemShipmentExample;
import com.selbelor.liby.delivery.shipment.service.OemShipmentService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "defaultOemShipmentService")
public class OemShipmentServiceImpl implements OemShipmentService {


    @Resource
    protected OemShipmentMapper oemShipmentMapper;

    @Override
    @CacheEvict(value = "oemShipment", allEntries = true)
    public void addObj(OemShipment t) {
        // No id is generated here, unlike addAll, so the record goes to insertSelective with
        // whatever id the caller set.
        oemShipmentMapper.insertSelective(t);
    }

    @Override
    @Transactional
    @CacheEvict(value = "oemShipment", allEntries = true)
    public void addAll(List<OemShipment> list) {
        // A null or empty list returns early, so insertBatch is never called with nothing to
        // insert.
        if(CollectionUtils.isEmpty(list)) {
            return;
        }
        // Only blank ids are replaced with a new UUID. Ids that are already present are kept, so a
        // duplicate id passed in reaches the batch insert unchanged.
        list.stream().forEach(item->{
            if(StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        oemShipmentMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "oemShipment", allEntries = true)
    public void deleteObjById(String id) {
        oemShipmentMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "oemShipment", allEntries = true)
    public void deleteByExample(OemShipmentExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example with no OR-ed criteria groups is refused, so this delete cannot run without a
        // condition and match every row.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        oemShipmentMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "oemShipment", allEntries = true)
    public void modifyObj(OemShipment t) {
        // Updates go by primary key only, so a null or blank id is rejected before the mapper is
        // called.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        oemShipmentMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "oemShipment", keyGenerator = "redisKeyGenerator")
    public OemShipment queryObjById(String id) {
        return oemShipmentMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "oemShipment", keyGenerator = "redisKeyGenerator")
    public List<OemShipment> queryAllObjByExample(OemShipmentExample example) {
        return oemShipmentMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "oemShipment", keyGenerator = "redisKeyGenerator")
    public PageView<OemShipment> queryObjByPage(OemShipmentExample example) {
        // The example must carry a PageView. The paged rows are stored on that same object and
        // returned, and a null PageView throws a NullPointerException here.
        PageView<OemShipment> pageView = example.getPageView();
        pageView.setQueryResult(oemShipmentMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = "oemShipment", allEntries = true)
    @Transactional(rollbackFor = Exception.class)
    public void modifyObjByExample(OemShipment shipment, OemShipmentExample example) {
        oemShipmentMapper.updateByExampleSelective(shipment,example);
    }

    @Override
    @Cacheable(value = "oemShipment", keyGenerator = "redisKeyGenerator")
    public boolean isExist(String factory, String stockSpaceCode, String shipment) {
        // A cached true or false stays until one of the write methods here clears the oemShipment
        // cache.
        OemShipment oemShipment = findByFactoryAndShipmentCode(factory,stockSpaceCode,shipment);
        if(oemShipment==null) {
            return false;
        }
        return true;
    }

    @Override
    public OemShipment findByFactoryAndShipmentCode(String factory, String stockSpaceCode, String shipment) {
        OemShipmentExample example = new OemShipmentExample();
        // The shipment argument is matched against the shipmentDesc column. The isEnable condition
        // means disabled rows are never found.
        example.createCriteria()
                .andFactoryEqualTo(factory)
                .andStockSpaceCodeEqualTo(stockSpaceCode)
                .andShipmentDescEqualTo(shipment)
                .andIsEnableEqualTo(Constant.YES_INT);
        // No PageView is set on this example before the paged select. When several rows match,
        // only the first in list order is returned, and null is returned when none match.
        List<OemShipment> list = oemShipmentMapper.selectByExampleByPage(example);
        if(CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }
}
