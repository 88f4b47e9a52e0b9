/*
 * Declares the MyBatis mapper for organization–user reference rows, with the same criteria-based
 * CRUD, batch insert and paged selection over OrganizationUserRefExample.
 * OrganizationUserRefServiceImpl wraps it with caching, id generation and a guard on deletes.
 */
package com.selbelor.liby.organization.dao;

import com.selbelor.liby.organization.entity.OrganizationUserRef;
import com.selbelor.liby.organization.entity.OrganizationUserRefExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrganizationUserRefMapper {
    int countByExample(OrganizationUserRefExample example);

    int deleteByExample(OrganizationUserRefExample example);

    int deleteByPrimaryKey(String id);

    int insert(OrganizationUserRef record);

    int insertSelective(OrganizationUserRef record);

    List<OrganizationUserRef> selectByExample(OrganizationUserRefExample example);

    OrganizationUserRef selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrganizationUserRef record, @Param("example") OrganizationUserRefExample example);

    int updateByExample(@Param("record") OrganizationUserRef record, @Param("example") OrganizationUserRefExample example);

    int updateByPrimaryKeySelective(OrganizationUserRef record);

    int updateByPrimaryKey(OrganizationUserRef record);

    /**
     * OrganizationUserRefServiceImpl.addAll fills blank ids with UUIDs before calling this.
     */
    void insertBatch(List<OrganizationUserRef> list);

    List<OrganizationUserRef> selectByExampleByPage(OrganizationUserRefExample example);
}
