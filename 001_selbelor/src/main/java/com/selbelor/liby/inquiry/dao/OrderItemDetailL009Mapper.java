/*
 * Reads and writes OrderItemDetailL009 records through a MyBatis-generated proxy that maps each
 * method to the statement sharing its name. OrderItemDetailL009Example holds the criteria, and the
 * String id is the row key.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL009;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL009Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL009Mapper {
    int countByExample(OrderItemDetailL009Example example);

    int deleteByExample(OrderItemDetailL009Example example);

    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL009 record);

    int insertSelective(OrderItemDetailL009 record);

    List<OrderItemDetailL009> selectByExample(OrderItemDetailL009Example example);

    OrderItemDetailL009 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL009 record, @Param("example") OrderItemDetailL009Example example);

    int updateByExample(@Param("record") OrderItemDetailL009 record, @Param("example") OrderItemDetailL009Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL009 record);

    int updateByPrimaryKey(OrderItemDetailL009 record);

    List<OrderItemDetailL009> selectByExampleByPage(OrderItemDetailL009Example example);

    void insertBatch(List<OrderItemDetailL009> itemDetailL009List);
}
