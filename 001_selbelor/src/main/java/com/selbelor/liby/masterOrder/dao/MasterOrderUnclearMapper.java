/*
 * Declares the MyBatis mapper for MasterOrderUnclear rows, offering count, select, insert, update
 * and delete, either by String primary key or by a MasterOrderUnclearExample criteria object.
 */
package com.selbelor.liby.masterOrder.dao;

import com.selbelor.liby.masterOrder.entity.MasterOrderUnclear;
import com.selbelor.liby.masterOrder.entity.MasterOrderUnclearExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MasterOrderUnclearMapper {
    int countByExample(MasterOrderUnclearExample example);

    int deleteByExample(MasterOrderUnclearExample example);

    int deleteByPrimaryKey(String id);

    int insert(MasterOrderUnclear record);

    int insertSelective(MasterOrderUnclear record);

    List<MasterOrderUnclear> selectByExample(MasterOrderUnclearExample example);

    MasterOrderUnclear selectByPrimaryKey(String id);

    /**
     * Both update-by-example methods take the new values as record and the filter as example. Rows
     * that the example does not match are left unchanged.
     */
    int updateByExampleSelective(@Param("record") MasterOrderUnclear record, @Param("example") MasterOrderUnclearExample example);

    int updateByExample(@Param("record") MasterOrderUnclear record, @Param("example") MasterOrderUnclearExample example);

    int updateByPrimaryKeySelective(MasterOrderUnclear record);

    int updateByPrimaryKey(MasterOrderUnclear record);

    int insertBatch(List<MasterOrderUnclear> list);

    List<MasterOrderUnclear> selectByExampleByPage(MasterOrderUnclearExample example);
}
