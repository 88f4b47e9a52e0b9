/*
 * Finds which users belong to a company through the company-user link table, then reads those
 * users through the user mapper. Each public query first turns a company, given by id or by SAP
 * code through the company service, into the list of its linked user ids. From that list it
 * returns the ids, pages the users restricted to them, or picks the earliest created user.
 */
package com.selbelor.base.company.service.impl;

import com.selbelor.base.company.dao.CompanyUserRefMapper;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.entity.CompanyUserRef;
import com.selbelor.base.company.entity.CompanyUserRefExample;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.core.dao.UserMapper;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.entity.user.UserExample;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("defaultCompanyUserRefService")
public class CompanyUserRefServiceImpl implements CompanyUserRefService {

    @Resource
    protected CompanyUserRefMapper companyUserRefMapper;

    @Resource
    protected CompanyService companyService;

    @Resource
    protected UserMapper userMapper;

    @Override
    public void addObj(CompanyUserRef ref) {
        // An id the caller set is kept, and a UUID is generated only for a blank one, so the
        // caller's object carries the id after the insert.
        if (StringUtils.isBlank(ref.getId())) {
            ref.setId(UUIDGenerator.generateUUID());
        }
        companyUserRefMapper.insertSelective(ref);
    }

    @Override
    public List<String> queryUserOfcompanySapCode(String sapCode) {
        Company company = companyService.queryCompanyBySapCode(sapCode);
        // An unknown SAP code gives an empty list rather than null.
        if (company == null) {
            return Collections.emptyList();
        }
        return queryUserIdsOfCompany(company.getId());
    }

    @Override
    public PageView<User> queryUserListOfCompanyByPage(String companyId, UserExample example) {
        List<String> userIds = queryUserIdsOfCompany(companyId);
        PageView<User> pageView = example.getPageView();
        // When the company has no linked users, no query runs and the example's own PageView comes
        // back as it was.
        if (userIds.isEmpty()) {
            return pageView;
        }
        // Without a criteria, the loop below would add nothing and the page would list every user.
        if (example.getOredCriteria().isEmpty()) {
            example.createCriteria();
        }
        // The id restriction goes into each OR'd branch, so (A) OR (B) becomes (A and id in ids)
        // OR (B and id in ids); this changes the caller's example.
        example.getOredCriteria().forEach(criteria -> criteria.andIdIn(userIds));
        pageView.setQueryResult(userMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    public User queryMainUserOfCompany(String companyId) {
        List<String> userIds = queryUserIdsOfCompany(companyId);
        if (userIds.isEmpty()) {
            return null;
        }
        UserExample userExample = new UserExample();
        userExample.createCriteria().andIdIn(userIds);
        // Users with the same create_time are ordered by id, so the same user is picked every
        // time.
        userExample.setOrderByClause("create_time, id");
        List<User> users = userMapper.selectByExample(userExample);
        return users.isEmpty() ? null : users.get(0);
    }

    private List<String> queryUserIdsOfCompany(String companyId) {
        CompanyUserRefExample example = new CompanyUserRefExample();
        example.createCriteria().andCompanyIdEqualTo(companyId);
        // The ids come back in the order the mapper returns the links; the list is empty when the
        // company has none.
        return companyUserRefMapper.selectByExample(example).stream().map(CompanyUserRef::getUserId)
                .collect(Collectors.toList());
    }
}
