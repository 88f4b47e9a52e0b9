/*
 * Declares the MyBatis mapper for MasterOrderHis rows, with the same method set as the other order
 * mappers: count, delete, insert, select and update, by key or by a MasterOrderHisExample.
 */
package com.selbelor.liby.masterOrder.dao;

import com.selbelor.liby.masterOrder.entity.MasterOrderHis;
import com.selbelor.liby.masterOrder.entity.MasterOrderHisExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MasterOrderHisMapper {
    int countByExample(MasterOrderHisExample example);

    int deleteByExample(MasterOrderHisExample example);

    int deleteByPrimaryKey(String id);

    int insert(MasterOrderHis record);

    int insertSelective(MasterOrderHis record);

    List<MasterOrderHis> selectByExample(MasterOrderHisExample example);

    /**
     * For this single-row select, MyBatis returns null when no row matches the key.
     */
    MasterOrderHis selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") MasterOrderHis record, @Param("example") MasterOrderHisExample example);

    int updateByExample(@Param("record") MasterOrderHis record, @Param("example") MasterOrderHisExample example);

    int updateByPrimaryKeySelective(MasterOrderHis record);

    int updateByPrimaryKey(MasterOrderHis record);

    /**
     * Takes the whole list in one call; how the list is expanded into SQL is set in the mapping.
     */
    int insertBatch(List<MasterOrderHis> list);

    List<MasterOrderHis> selectByExampleByPage(MasterOrderHisExample example);
}
