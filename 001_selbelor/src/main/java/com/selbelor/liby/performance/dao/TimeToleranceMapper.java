/*
 * MyBatis data-access operations for TimeTolerance rows: count, delete, insert, select and update
 * by String id or by a TimeToleranceExample, plus a batch insert and a paged select. Each binds to
 * its same-named mapped statement.
 */
package com.selbelor.liby.performance.dao;

import com.selbelor.liby.performance.entity.TimeTolerance;
import com.selbelor.liby.performance.entity.TimeToleranceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TimeToleranceMapper {
    int countByExample(TimeToleranceExample example);

    int deleteByExample(TimeToleranceExample example);

    int deleteByPrimaryKey(String id);

    int insert(TimeTolerance record);

    int insertSelective(TimeTolerance record);

    List<TimeTolerance> selectByExample(TimeToleranceExample example);

    TimeTolerance selectByPrimaryKey(String id);

    /**
     * The statement reaches the new values through record and the row filter through example.
     */
    int updateByExampleSelective(@Param("record") TimeTolerance record, @Param("example") TimeToleranceExample example);

    int updateByExample(@Param("record") TimeTolerance record, @Param("example") TimeToleranceExample example);

    int updateByPrimaryKeySelective(TimeTolerance record);

    int updateByPrimaryKey(TimeTolerance record);
    int insertBatch(List<TimeTolerance> list);

    List<TimeTolerance> selectByExampleByPage(TimeToleranceExample example);
}
