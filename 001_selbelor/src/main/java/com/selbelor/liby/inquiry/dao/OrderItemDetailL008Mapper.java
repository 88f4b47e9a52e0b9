/*
 * MyBatis access layer for OrderItemDetailL008, in which each method name selects a mapped
 * statement. OrderItemDetailL008Example describes which rows the example-based calls touch, and
 * the String id addresses one row.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL008;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL008Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL008Mapper {
    int countByExample(OrderItemDetailL008Example example);

    int deleteByExample(OrderItemDetailL008Example example);

    /**
     * deleteByPrimaryKey returns the affected-row count, so zero means the id was not found.
     */
    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL008 record);

    int insertSelective(OrderItemDetailL008 record);

    List<OrderItemDetailL008> selectByExample(OrderItemDetailL008Example example);

    OrderItemDetailL008 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL008 record, @Param("example") OrderItemDetailL008Example example);

    int updateByExample(@Param("record") OrderItemDetailL008 record, @Param("example") OrderItemDetailL008Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL008 record);

    int updateByPrimaryKey(OrderItemDetailL008 record);

    List<OrderItemDetailL008> selectByExampleByPage(OrderItemDetailL008Example example);

    /**
     * insertBatch passes the whole list in one call and returns nothing.
     */
    void insertBatch(List<OrderItemDetailL008> itemDetailL008List);
}
