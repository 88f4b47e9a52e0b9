/*
 * Syncs organization master data. A command sent through the invoker returns a reply with two
 * tables, and each row of both tables is mapped to an Organization and upserted by type, code and,
 * when present, factory code. The whole run is one transaction that rolls back on any exception.
 * Every entry of the organization cache is evicted when the run completes without an exception.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetOrganizationCommand;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.organization.service.OrganizationService;
import com.selbelor.liby.sap.organization.ZSRMRFCT001L;
import com.selbelor.liby.sap.organization.ZSRMRFCZZDAT2;
import com.selbelor.liby.sap.organization.ZSRMRFCZZDATResponse;
import com.selbelor.liby.service.OrganizationSap2SrmService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("OrganizationSap2SrmService")
public class OrganizationSap2SrmServiceImpl implements OrganizationSap2SrmService {

    private static final Logger log = LoggerFactory.getLogger(OrganizationSap2SrmServiceImpl.class);
    
    /**
     * Fixed organization type for rows of the first table; rows of the second table take their
     * type from TABNM instead.
     */
    private static final String REPO_TABLE = "T001L";

    @Resource
    private OrganizationService organizationService;

    @Resource
    private CommandInvoker invoker;

    @Override
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(value = "organization", allEntries = true)
    public void organizationDataBySap() {
        GetOrganizationCommand command = new GetOrganizationCommand();
        // Both tables are taken from the one reply before anything is written, and the first
        // table's rows are always upserted before the second table's.
        ZSRMRFCZZDATResponse response = invoker.invoke(command);
        log.info("EVENT=开始处理组织架构主数据更新|");
        List<ZSRMRFCT001L> repolists = response.getETT001L().getItem();
        List<ZSRMRFCZZDAT2> otherLists = response.getETZZDAT().getItem();
        repolists.stream().forEach(zsrmrfct001L -> {
            Organization organization = new Organization();
            organization.setOrganizationType(REPO_TABLE);
            organization.setCode(zsrmrfct001L.getLGORT());
            organization.setDescription(zsrmrfct001L.getLGOBE());
            organization.setFactorycode(zsrmrfct001L.getWERKS());
            // Set on every row, but updateOrganization sets it back to null when a matching row
            // exists, so only the insert path passes a creation time on.
            organization.setCreateTime(new Date());
            organization.setOrganizationName(zsrmrfct001L.getTABMS());
            // Every synced row is marked enabled, on update as well as on insert.
            organization.setIsEnable(1);
            updateOrganization(organization);
        });
        otherLists.stream().forEach(zsrmrfczzdat2 -> {
            Organization organization = new Organization();
            // No factory code is set here, so these rows match on type and code alone.
            organization.setOrganizationType(zsrmrfczzdat2.getTABNM());
            organization.setCode(zsrmrfczzdat2.getZZZBM());
            organization.setDescription(zsrmrfczzdat2.getZZZMS());
            organization.setCreateTime(new Date());
            organization.setOrganizationName(zsrmrfczzdat2.getTABMS());
            organization.setIsEnable(1);
            updateOrganization(organization);
        });
        log.info("EVENT=完成组织架构主数据更新");
    }

    /**
     * Upsert by example: it matches on type and code, and on factory code too when that is not
     * blank. If any row matches, the rows matching the same example are modified from the entity;
     * otherwise the entity is inserted. Example: storage location 0001 in factory 1000 matches
     * only rows with type T001L, code 0001 and factory 1000.
     */
    private void updateOrganization(Organization organization) {
        OrganizationExample example = new OrganizationExample();
        OrganizationExample.Criteria criteria = example.createCriteria();
        criteria.andOrganizationTypeEqualTo(organization.getOrganizationType()).andCodeEqualTo(organization.getCode());
        if (StringUtils.isNotBlank(organization.getFactorycode())) {
            criteria.andFactorycodeEqualTo(organization.getFactorycode());
        }
        List<Organization> lists = ContextUtils.getOrganizationService().queryAllObjByExample(example);
        if (CollectionUtils.isNotEmpty(lists)) {
            // Keeps the new timestamp out of the update entity, so the creation time is only
            // supplied for new rows.
            organization.setCreateTime(null);
            ContextUtils.getOrganizationService().modifyByExample(organization, example);
        } else {
            ContextUtils.getOrganizationService().addObj(organization);
        }
    }
}
