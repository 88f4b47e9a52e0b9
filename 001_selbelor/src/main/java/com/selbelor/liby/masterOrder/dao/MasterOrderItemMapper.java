/*
 * Declares the MyBatis mapper for MasterOrderItem rows, addressed by a String primary key or by a
 * MasterOrderItemExample filter.
 */
package com.selbelor.liby.masterOrder.dao;

import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MasterOrderItemMapper {
    /**
     * Gives the number of matching rows. For the insert, update and delete methods, MyBatis
     * returns the affected row count as the int.
     */
    int countByExample(MasterOrderItemExample example);

    int deleteByExample(MasterOrderItemExample example);

    int deleteByPrimaryKey(String id);

    int insert(MasterOrderItem record);

    int insertSelective(MasterOrderItem record);

    List<MasterOrderItem> selectByExample(MasterOrderItemExample example);

    MasterOrderItem selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") MasterOrderItem record, @Param("example") MasterOrderItemExample example);

    int updateByExample(@Param("record") MasterOrderItem record, @Param("example") MasterOrderItemExample example);

    int updateByPrimaryKeySelective(MasterOrderItem record);

    int updateByPrimaryKey(MasterOrderItem record);

    int insertBatch(List<MasterOrderItem> list);

    /**
     * Returns a list like selectByExample does. How paging is applied is set in its mapped
     * statement, not in this signature.
     */
    List<MasterOrderItem> selectByExampleByPage(MasterOrderItemExample example);
}
