/*
 * Company data access: fetch by primary key or by CompanyExample, insert a record, and update a
 * record located by its key.
 */
package com.selbelor.base.company.dao;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.entity.CompanyExample;

import java.util.List;

public interface CompanyMapper {

    Company selectByPrimaryKey(String id);

    List<Company> selectByExample(CompanyExample example);

    int insertSelective(Company record);

    int updateByPrimaryKeySelective(Company record);
}
