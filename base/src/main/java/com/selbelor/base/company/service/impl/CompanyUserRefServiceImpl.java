package com.selbelor.base.company.service.impl;

import com.selbelor.base.company.dao.CompanyUserRefMapper;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.entity.CompanyUserRef;
import com.selbelor.base.company.entity.CompanyUserRefExample;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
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

    @Override
    public void addObj(CompanyUserRef ref) {
        if (StringUtils.isBlank(ref.getId())) {
            ref.setId(UUIDGenerator.generateUUID());
        }
        companyUserRefMapper.insertSelective(ref);
    }

    @Override
    public List<String> queryUserOfcompanySapCode(String sapCode) {
        Company company = companyService.queryCompanyBySapCode(sapCode);
        if (company == null) {
            return Collections.emptyList();
        }
        CompanyUserRefExample example = new CompanyUserRefExample();
        example.createCriteria().andCompanyIdEqualTo(company.getId());
        return companyUserRefMapper.selectByExample(example).stream().map(CompanyUserRef::getUserId)
                .collect(Collectors.toList());
    }

    @Resource
    protected UserService userService;

    @Override
    public User queryMainUserOfCompany(String companyId) {
        CompanyUserRefExample example = new CompanyUserRefExample();
        example.createCriteria().andCompanyIdEqualTo(companyId);
        return companyUserRefMapper.selectByExample(example).stream().map(ref -> userService.queryObjById(ref.getUserId()))
                .filter(Objects::nonNull)
                .min(Comparator.comparing(User::getCreateTime, Comparator.nullsLast(Comparator.naturalOrder()))).orElse(null);
    }
}
