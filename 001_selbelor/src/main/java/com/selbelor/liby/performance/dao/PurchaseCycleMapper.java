/*
 * MyBatis data-access operations for PurchaseCycle rows: count, delete, insert, select and update
 * by String id or by a PurchaseCycleExample, plus a batch insert and a paged select. Each method
 * maps to the statement with the same id.
 */
package com.selbelor.liby.performance.dao;

import com.selbelor.liby.performance.entity.PurchaseCycle;
import com.selbelor.liby.performance.entity.PurchaseCycleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseCycleMapper {
    int countByExample(PurchaseCycleExample example);

    int deleteByExample(PurchaseCycleExample example);

    int deleteByPrimaryKey(String id);

    int insert(PurchaseCycle record);

    int insertSelective(PurchaseCycle record);

    List<PurchaseCycle> selectByExample(PurchaseCycleExample example);

    PurchaseCycle selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") PurchaseCycle record, @Param("example") PurchaseCycleExample example);

    int updateByExample(@Param("record") PurchaseCycle record, @Param("example") PurchaseCycleExample example);

    int updateByPrimaryKeySelective(PurchaseCycle record);

    int updateByPrimaryKey(PurchaseCycle record);
    int insertBatch(List<PurchaseCycle> list);

    List<PurchaseCycle> selectByExampleByPage(PurchaseCycleExample example);
}
