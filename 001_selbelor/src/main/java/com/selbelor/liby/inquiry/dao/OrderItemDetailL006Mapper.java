/*
 * Mapper through which OrderItemDetailL006 records reach the database. MyBatis generates the
 * implementation and, for each call, runs the statement whose id matches the method name.
 * OrderItemDetailL006Example serves as the filter and the String id as the key.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL006;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL006Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL006Mapper {
    int countByExample(OrderItemDetailL006Example example);

    int deleteByExample(OrderItemDetailL006Example example);

    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL006 record);

    int insertSelective(OrderItemDetailL006 record);

    List<OrderItemDetailL006> selectByExample(OrderItemDetailL006Example example);

    OrderItemDetailL006 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL006 record, @Param("example") OrderItemDetailL006Example example);

    int updateByExample(@Param("record") OrderItemDetailL006 record, @Param("example") OrderItemDetailL006Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL006 record);

    int updateByPrimaryKey(OrderItemDetailL006 record);

    List<OrderItemDetailL006> selectByExampleByPage(OrderItemDetailL006Example example);

    void insertBatch(List<OrderItemDetailL006> itemDetailL006List);
}
