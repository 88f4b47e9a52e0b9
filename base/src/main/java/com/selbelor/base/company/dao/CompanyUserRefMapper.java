/*
 * Reads CompanyUserRef rows matching an example and inserts new ones; this mapper offers no update
 * or delete.
 */
package com.selbelor.base.company.dao;

import com.selbelor.base.company.entity.CompanyUserRef;
import com.selbelor.base.company.entity.CompanyUserRefExample;

import java.util.List;

public interface CompanyUserRefMapper {

    List<CompanyUserRef> selectByExample(CompanyUserRefExample example);

    int insertSelective(CompanyUserRef record);
}
