/*
 * Data access for OrderItemDetailL004 records, bound by MyBatis to statements named after its
 * methods. Bulk operations are driven by an OrderItemDetailL004Example and single-row ones by the
 * String id.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL004;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL004Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL004Mapper {
    int countByExample(OrderItemDetailL004Example example);

    int deleteByExample(OrderItemDetailL004Example example);

    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL004 record);

    int insertSelective(OrderItemDetailL004 record);

    List<OrderItemDetailL004> selectByExample(OrderItemDetailL004Example example);

    OrderItemDetailL004 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL004 record, @Param("example") OrderItemDetailL004Example example);

    int updateByExample(@Param("record") OrderItemDetailL004 record, @Param("example") OrderItemDetailL004Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL004 record);

    int updateByPrimaryKey(OrderItemDetailL004 record);

    List<OrderItemDetailL004> selectByExampleByPage(OrderItemDetailL004Example example);

    void insertBatch(List<OrderItemDetailL004> itemDetailL004List);
}
