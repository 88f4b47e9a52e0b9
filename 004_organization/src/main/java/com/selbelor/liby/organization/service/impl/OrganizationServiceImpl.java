/*
 * Implements OrganizationService on top of OrganizationMapper, caching reads in the "organization"
 * cache and clearing that whole cache on every write. Reads use keys from the redisKeyGenerator
 * bean, so any write could leave some cached result stale, and evicting all entries avoids
 * tracking which ones. authDataRight is the one cross-table operation: it validates its input,
 * deletes the user's existing references of one type through OrganizationUserRefService, then
 * inserts new ones in the same transaction. queryByUser and queryCodeByUser read organizations
 * joined to those references.
 */
package com.selbelor.liby.organization.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.liby.organization.dao.OrganizationMapper;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.organization.entity.OrganizationUserRef;
import com.selbelor.liby.organization.entity.OrganizationUserRefExample;
import com.selbelor.liby.organization.service.OrganizationService;
import com.selbelor.liby.organization.service.OrganizationUserRefService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultOrganizationService")
public class OrganizationServiceImpl implements OrganizationService {

    @Resource
    protected OrganizationMapper organizationMapper;

    /**
     * Used only by authDataRight; calls go through its Spring proxy, so that service's own cache
     * eviction and transaction settings apply.
     */
    @Resource
    protected OrganizationUserRefService organizationUserRefService;

    @Override
    @CacheEvict(value = "organization",allEntries = true)
    public void addObj(Organization t) {
        organizationMapper.insertSelective(t);
    }

    @Override
    @CacheEvict(value = "organization",allEntries = true)
    public void deleteObjById(String id) {
        organizationMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "organization",allEntries = true)
    public void modifyObj(Organization t) {
        // A blank id is rejected before the selective update, so a missing id fails here instead
        // of reaching the mapper.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        organizationMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "organization",keyGenerator = "redisKeyGenerator")
    public Organization queryObjById(String id) {
        return organizationMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "organization",keyGenerator = "redisKeyGenerator")
    public List<Organization> queryAllObjByExample(OrganizationExample example) {
        return organizationMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "organization",keyGenerator = "redisKeyGenerator")
    public PageView<Organization> queryObjByPage(OrganizationExample example) {
        // The example carries its own PageView; that same object is filled with this page of rows
        // and returned.
        PageView<Organization> pageView = example.getPageView();
        pageView.setQueryResult(organizationMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = "organization",allEntries = true)
    public void addBatch(List<Organization> orgList) {
        organizationMapper.insertBatch(orgList);
    }

    @Override
    @CacheEvict(value = "organization",allEntries = true)
    public void deleteAll() {
        // Passes a null example, which bypasses the criteria check that deleteByExample below
        // applies.
        organizationMapper.deleteByExample(null);
    }

    @Override
    @CacheEvict(value = "organization",allEntries = true)
    public void modifyByExample(Organization record, OrganizationExample example) {
        organizationMapper.updateByExampleSelective(record, example);
    }


    /**
     * The delete and the insert run in one transaction, so if inserting the new references throws,
     * the deletion of the old ones rolls back too. Evicting the organization cache refreshes
     * queryByUser results, which depend on these references.
     */
    @Override
    @Transactional
    @CacheEvict(value = "organization",allEntries = true)
    public void authDataRight(String userId, String organizationType, List<Organization> organizations) {

        Assert.isNotBlank(userId,"用户Id不能为空");

        Assert.isNotBlank(organizationType,"组织类型编码不能为空");

        // Every check runs before anything is deleted, so a blank id or a type mismatch leaves the
        // existing references untouched. An empty list passes the checks: it deletes the user's
        // references of this type and inserts none, since addAll returns early.
        organizations.forEach(ogr -> {
            Assert.isNotBlank(ogr.getId(), "组织ID不能为空");

            if (!organizationType.equals(ogr.getOrganizationType())) {
                throw new CommonException("组织的类型不匹配");
            }
        });

        OrganizationUserRefExample organizationUserRefExample = new OrganizationUserRefExample();
        organizationUserRefExample.createCriteria()
                .andOrganizationTypeEqualTo(organizationType)
                .andUserIdEqualTo(userId);

        // This example has criteria, so the empty-criteria guard in
        // OrganizationUserRefServiceImpl.deleteByExample lets it through.
        organizationUserRefService.deleteByExample(organizationUserRefExample);

        // One timestamp is shared by every new reference, so all rows from one call carry the same
        // create time.
        final Date now = new Date();

        List<OrganizationUserRef> refList = organizations.stream().map(organization -> {
            OrganizationUserRef organizationUserRef=new OrganizationUserRef();
            organizationUserRef.setOrganizationId(organization.getId());
            organizationUserRef.setOrganizationType(organizationType);
            organizationUserRef.setOrganizationName(organization.getOrganizationName());
            organizationUserRef.setUserId(userId);
            organizationUserRef.setCreateTime(now);

            return organizationUserRef;
        }).collect(Collectors.toList());

        // No id is set on these references; addAll assigns each one a UUID.
        organizationUserRefService.addAll(refList);

    }

    @Override
    @Cacheable(value = "organization",keyGenerator = "redisKeyGenerator")
    public List<Organization> queryByUser(String userId, OrganizationExample organizationExample) {
        return organizationMapper.selectJoinUserRefByExample(userId,organizationExample);
    }

    @Override
    @Cacheable(value = "organization",keyGenerator = "redisKeyGenerator")
    public List<String> queryCodeByUser(String userId, OrganizationExample example) {
        // A call through this skips the Spring proxy, so queryByUser's own cache is not consulted
        // here; only the resulting code list is cached.
        List<Organization> organizationList=this.queryByUser(userId,example);
        // Yields an empty list when nothing matches; an organization with no code adds a null
        // entry.
        return organizationList.stream().map(Organization::getCode).collect(Collectors.toList());
    }

    @Override
    @Cacheable(value = "organization",keyGenerator = "redisKeyGenerator")
    public String getAbbreviationByCode(String factoryCode) {
        OrganizationExample organizationExample = new OrganizationExample();
        organizationExample.createCriteria().andCodeEqualTo(factoryCode).andOrganizationTypeEqualTo("T001W");

        List<Organization> lists = organizationMapper.selectByExample(organizationExample);
        // When several organizations share the code and type, the first row the mapper returns
        // wins; when there are none, null is returned.
        if(CollectionUtils.isNotEmpty(lists)){
            return lists.get(0).getExtend2();
        }
        return null;
    }

    @Override
    @CacheEvict(value = "organization",allEntries = true)
    public void deleteByExample(OrganizationExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // At least one criteria group is required, so an empty example never reaches the mapper;
        // deleteAll is the separate path for removing everything.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        organizationMapper.deleteByExample(example);
    }

    @Override
    @Transactional
    @CacheEvict(value = "organization",allEntries = true)
    public void addAll(List<Organization> list) {
        // Null or empty input returns early. Otherwise rows are inserted one at a time inside one
        // transaction, unlike addBatch, and no id is generated here.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.forEach(record -> {
            organizationMapper.insertSelective(record);
        });
    }
}
