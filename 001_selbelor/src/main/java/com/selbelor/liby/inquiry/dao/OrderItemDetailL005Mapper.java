/*
 * Stores and queries OrderItemDetailL005 rows via MyBatis, which binds each method to the
 * statement with the same name. OrderItemDetailL005Example expresses filters for the example-based
 * methods, and the String id picks a single row.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL005;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL005Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL005Mapper {
    int countByExample(OrderItemDetailL005Example example);

    int deleteByExample(OrderItemDetailL005Example example);

    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL005 record);

    int insertSelective(OrderItemDetailL005 record);

    List<OrderItemDetailL005> selectByExample(OrderItemDetailL005Example example);

    /**
     * selectByPrimaryKey yields null, not an exception, when no row matches the id.
     */
    OrderItemDetailL005 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL005 record, @Param("example") OrderItemDetailL005Example example);

    int updateByExample(@Param("record") OrderItemDetailL005 record, @Param("example") OrderItemDetailL005Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL005 record);

    int updateByPrimaryKey(OrderItemDetailL005 record);

    List<OrderItemDetailL005> selectByExampleByPage(OrderItemDetailL005Example example);

    /**
     * insertBatch returns void, so no row count comes back.
     */
    void insertBatch(List<OrderItemDetailL005> itemDetailL005List);
}
