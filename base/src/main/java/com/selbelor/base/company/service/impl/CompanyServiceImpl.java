/*
 * Thin Spring service over the company MyBatis mapper: it reads companies by id, by example or by
 * SAP vendor code, and writes them with the selective insert and update.
 */
package com.selbelor.base.company.service.impl;

import com.selbelor.base.company.dao.CompanyMapper;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.entity.CompanyExample;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.utils.Assert;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultCompanyService")
public class CompanyServiceImpl implements CompanyService {

    @Resource
    protected CompanyMapper companyMapper;

    @Override
    public Company queryObjById(String id) {
        return companyMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<Company> queryAllObjByExample(CompanyExample example) {
        return companyMapper.selectByExample(example);
    }

    @Override
    public Company queryCompanyBySapCode(String sapCode) {
        CompanyExample example = new CompanyExample();
        // The example holds a single condition on the SAP code, which reaches the mapper as a
        // one-branch WHERE.
        example.createCriteria().andCompanySapCodeEqualTo(sapCode);
        List<Company> companies = companyMapper.selectByExample(example);
        // If several companies share the code, the first returned row wins; if none has it, the
        // result is null.
        return companies.isEmpty() ? null : companies.get(0);
    }

    @Override
    public void addObj(Company company) {
        companyMapper.insertSelective(company);
    }

    @Override
    public void modifyObj(Company company) {
        // An update needs the key to find the row, so a blank id is stopped by Assert before the
        // mapper runs.
        Assert.isNotBlank(company.getId(), "id 为空，无法修改");
        companyMapper.updateByPrimaryKeySelective(company);
    }
}
