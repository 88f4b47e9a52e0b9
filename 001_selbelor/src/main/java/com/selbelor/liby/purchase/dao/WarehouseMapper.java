/*
 * Declares the MyBatis mapper operations for Warehouse rows keyed by a String id. There are
 * single-row and criteria-based (WarehouseExample) variants of count, delete, insert, select and
 * update, with "Selective" versions that take a whole record, plus batch insert and paged
 * selection.
 */
package com.selbelor.liby.purchase.dao;

import com.selbelor.liby.purchase.entity.Warehouse;
import com.selbelor.liby.purchase.entity.WarehouseExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WarehouseMapper {
    int countByExample(WarehouseExample example);

    int deleteByExample(WarehouseExample example);

    int deleteByPrimaryKey(String id);

    int insert(Warehouse record);

    int insertSelective(Warehouse record);

    List<Warehouse> selectByExample(WarehouseExample example);

    Warehouse selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") Warehouse record,
                                 @Param("example") WarehouseExample example);

    int updateByExample(@Param("record") Warehouse record,
                        @Param("example") WarehouseExample example);

    int updateByPrimaryKeySelective(Warehouse record);

    int updateByPrimaryKey(Warehouse record);

    /**
     * 批量添加
     *
     * @param list
     */
    void insertBatch(List<Warehouse> list);

    List<Warehouse> selectByExampleByPage(WarehouseExample param);
}
