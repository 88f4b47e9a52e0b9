/*
 * MyBatis data-access operations for CompanyDimension rows, found by a String id or filtered by a
 * CompanyDimensionExample, plus a batch insert and a paged select. MyBatis binds each method to
 * the mapped statement whose id matches the method name, so renaming one means renaming the other.
 */
package com.selbelor.liby.performance.dao;

import com.selbelor.liby.performance.entity.CompanyDimension;
import com.selbelor.liby.performance.entity.CompanyDimensionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CompanyDimensionMapper {
    int countByExample(CompanyDimensionExample example);

    int deleteByExample(CompanyDimensionExample example);

    int deleteByPrimaryKey(String id);

    int insert(CompanyDimension record);

    int insertSelective(CompanyDimension record);

    List<CompanyDimension> selectByExample(CompanyDimensionExample example);

    CompanyDimension selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") CompanyDimension record, @Param("example") CompanyDimensionExample example);

    int updateByExample(@Param("record") CompanyDimension record, @Param("example") CompanyDimensionExample example);

    int updateByPrimaryKeySelective(CompanyDimension record);

    int updateByPrimaryKey(CompanyDimension record);

    int insertBatch(List<CompanyDimension> list);

    List<CompanyDimension> selectByExampleByPage(CompanyDimensionExample example);
}
