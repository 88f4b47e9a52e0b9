/*
 * Declares the MyBatis mapper for OemReceivingInstead rows. It counts, selects, inserts, updates
 * and deletes by primary key or by an OemReceivingInsteadExample, and it also has a list insert
 * and a paged select. OemReceivingInsteadServiceImpl is the shown caller, and it adds cache
 * eviction or caching around most of these calls.
 */
package com.selbelor.liby.receiving.dao;

import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInsteadExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemReceivingInsteadMapper {
    int countByExample(OemReceivingInsteadExample example);

    int deleteByExample(OemReceivingInsteadExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemReceivingInstead record);

    int insertSelective(OemReceivingInstead record);

    List<OemReceivingInstead> selectByExample(OemReceivingInsteadExample example);

    OemReceivingInstead selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemReceivingInstead record, @Param("example") OemReceivingInsteadExample example);

    int updateByExample(@Param("record") OemReceivingInstead record, @Param("example") OemReceivingInsteadExample example);

    int updateByPrimaryKeySelective(OemReceivingInstead record);

    int updateByPrimaryKey(OemReceivingInstead record);

    int insertBatch(List<OemReceivingInstead> list);

    public List<OemReceivingInstead> selectByExampleByPage(OemReceivingInsteadExample example);
}
