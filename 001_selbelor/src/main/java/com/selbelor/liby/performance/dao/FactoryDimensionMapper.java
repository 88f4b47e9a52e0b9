/*
 * MyBatis data-access operations for FactoryDimension rows: count, delete, insert, select and
 * update, either by String id or by a FactoryDimensionExample, plus a batch insert and a paged
 * select. Each method runs the mapped statement whose id equals its name.
 */
package com.selbelor.liby.performance.dao;

import com.selbelor.liby.performance.entity.FactoryDimension;
import com.selbelor.liby.performance.entity.FactoryDimensionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FactoryDimensionMapper {
    int countByExample(FactoryDimensionExample example);

    int deleteByExample(FactoryDimensionExample example);

    int deleteByPrimaryKey(String id);

    int insert(FactoryDimension record);

    int insertSelective(FactoryDimension record);

    List<FactoryDimension> selectByExample(FactoryDimensionExample example);

    FactoryDimension selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") FactoryDimension record, @Param("example") FactoryDimensionExample example);

    int updateByExample(@Param("record") FactoryDimension record, @Param("example") FactoryDimensionExample example);

    int updateByPrimaryKeySelective(FactoryDimension record);

    int updateByPrimaryKey(FactoryDimension record);
    /**
     * The whole list is the sole unannotated argument, so the statement must iterate it under
     * MyBatis's default name for a list parameter.
     */
    int insertBatch(List<FactoryDimension> list);

    List<FactoryDimension> selectByExampleByPage(FactoryDimensionExample example);
}
