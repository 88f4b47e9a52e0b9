/*
 * Reads and writes OrderItemDetailL002 rows through MyBatis, which matches every method here to a
 * statement by name. OrderItemDetailL002Example carries the where-criteria for counts, searches,
 * deletes and bulk updates, while the String id addresses one row.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL002;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL002Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL002Mapper {
    int countByExample(OrderItemDetailL002Example example);

    int deleteByExample(OrderItemDetailL002Example example);

    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL002 record);

    int insertSelective(OrderItemDetailL002 record);

    List<OrderItemDetailL002> selectByExample(OrderItemDetailL002Example example);

    OrderItemDetailL002 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL002 record, @Param("example") OrderItemDetailL002Example example);

    int updateByExample(@Param("record") OrderItemDetailL002 record, @Param("example") OrderItemDetailL002Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL002 record);

    int updateByPrimaryKey(OrderItemDetailL002 record);

    List<OrderItemDetailL002> selectByExampleByPage(OrderItemDetailL002Example example);

    /**
     * Unlike the other writes, insertBatch reports no affected-row count, so a caller cannot check
     * how many of the list's items were stored.
     */
    void insertBatch(List<OrderItemDetailL002> itemDetailL002List);
}
