/*
 * Declares the MyBatis mapper for MasterOrderChange rows. Reads, updates and deletes take either a
 * String primary key or a MasterOrderChangeExample criteria object, and MyBatis binds each method
 * name to its mapped statement.
 */
package com.selbelor.liby.masterOrder.dao;

import com.selbelor.liby.masterOrder.entity.MasterOrderChange;
import com.selbelor.liby.masterOrder.entity.MasterOrderChangeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MasterOrderChangeMapper {
    int countByExample(MasterOrderChangeExample example);

    int deleteByExample(MasterOrderChangeExample example);

    int deleteByPrimaryKey(String id);

    int insert(MasterOrderChange record);

    int insertSelective(MasterOrderChange record);

    List<MasterOrderChange> selectByExample(MasterOrderChangeExample example);

    MasterOrderChange selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") MasterOrderChange record, @Param("example") MasterOrderChangeExample example);

    int updateByExample(@Param("record") MasterOrderChange record, @Param("example") MasterOrderChangeExample example);

    int updateByPrimaryKeySelective(MasterOrderChange record);

    int updateByPrimaryKey(MasterOrderChange record);

    int insertBatch(List<MasterOrderChange> list);

    List<MasterOrderChange> selectByExampleByPage(MasterOrderChangeExample example);
}
