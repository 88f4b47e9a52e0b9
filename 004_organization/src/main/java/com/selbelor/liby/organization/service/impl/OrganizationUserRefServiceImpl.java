/*
 * Implements OrganizationUserRefService on OrganizationUserRefMapper, caching reads in the
 * "organizationUserRef" cache with keys from redisKeyGenerator and clearing the whole cache on
 * every write. addAll fills in ids before a single batch insert, and deleteByExample refuses
 * examples without criteria. OrganizationServiceImpl.authDataRight relies on both: it deletes a
 * user's references of one type, then adds the replacements.
 */
package com.selbelor.liby.organization.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.organization.dao.OrganizationUserRefMapper;
import com.selbelor.liby.organization.entity.OrganizationUserRef;
import com.selbelor.liby.organization.entity.OrganizationUserRefExample;
import com.selbelor.liby.organization.service.OrganizationUserRefService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultOrganizationUserRefService")
public class OrganizationUserRefServiceImpl implements OrganizationUserRefService {

    @Resource
    protected OrganizationUserRefMapper organizationUserRefMapper;

    @Override
    @CacheEvict(value = "organizationUserRef",allEntries = true)
    public void addObj(OrganizationUserRef t) {
        // Unlike addAll, this generates no id; the record is inserted with whatever id it already
        // carries.
        organizationUserRefMapper.insertSelective(t);
    }

    @Override
    @Transactional
    @CacheEvict(value = "organizationUserRef",allEntries = true)
    public void addAll(List<OrganizationUserRef> list) {
        // Null or empty input returns early, so an empty batch never reaches the mapper.
        if (CollectionUtils.isEmpty(list)){
            return;
        }
        list.stream().forEach(item -> {
            // Only blank ids are replaced, and the caller's objects are changed in place, so after
            // the call each item holds the id it was stored under. For example, three references
            // built by authDataRight get three fresh UUIDs.
            if (StringUtils.isBlank(item.getId())){
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        organizationUserRefMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "organizationUserRef",allEntries = true)
    public void deleteObjById(String id) {
        organizationUserRefMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "organizationUserRef",allEntries = true)
    public void modifyObj(OrganizationUserRef t) {
        // A blank id is rejected before the selective update.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        organizationUserRefMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "organizationUserRef",keyGenerator = "redisKeyGenerator")
    public OrganizationUserRef queryObjById(String id) {
        return organizationUserRefMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "organizationUserRef",keyGenerator = "redisKeyGenerator")
    public List<OrganizationUserRef> queryAllObjByExample(OrganizationUserRefExample example) {
        return organizationUserRefMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "organizationUserRef",keyGenerator = "redisKeyGenerator")
    public PageView<OrganizationUserRef> queryObjByPage(OrganizationUserRefExample example) {
        // The PageView carried by the example is filled with this page and returned.
        PageView<OrganizationUserRef> pageView = example.getPageView();
        pageView.setQueryResult(organizationUserRefMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = "organizationUserRef",allEntries = true)
    public void deleteByExample(OrganizationUserRefExample example) {
        // An example whose criteria list is empty is refused, so the mapper never receives a
        // delete without conditions.
        if (CollectionUtils.isEmpty(example.getOredCriteria())) {
            throw new CommonException("删除筛选条件不能为空");
        }
        organizationUserRefMapper.deleteByExample(example);
    }
}
