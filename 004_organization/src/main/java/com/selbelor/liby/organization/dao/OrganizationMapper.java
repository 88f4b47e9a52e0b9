/*
 * Declares the MyBatis mapper for organization rows: single-row and criteria-based CRUD driven by
 * OrganizationExample, a batch insert, a paged selection and a join with user references.
 * OrganizationServiceImpl wraps these calls with caching and validation.
 */
package com.selbelor.liby.organization.dao;

import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrganizationMapper {
    int countByExample(OrganizationExample example);

    /**
     * OrganizationServiceImpl.deleteAll calls this with a null example.
     */
    int deleteByExample(OrganizationExample example);

    int deleteByPrimaryKey(String id);

    int insert(Organization record);

    int insertSelective(Organization record);

    List<Organization> selectByExample(OrganizationExample example);

    Organization selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") Organization record, @Param("example") OrganizationExample example);

    int updateByExample(@Param("record") Organization record, @Param("example") OrganizationExample example);

    int updateByPrimaryKeySelective(Organization record);

    int updateByPrimaryKey(Organization record);

    void insertBatch(List<Organization> orgList);

    List<Organization> selectByExampleByPage(OrganizationExample example);

    /**
     * userId is bound as its own named parameter beside the example;
     * OrganizationServiceImpl.queryByUser returns this result unchanged.
     */
    List<Organization> selectJoinUserRefByExample(@Param("userId") String userId, @Param("example") OrganizationExample example);
}
