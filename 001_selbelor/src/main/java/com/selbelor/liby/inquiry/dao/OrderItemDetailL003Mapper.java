/*
 * MyBatis mapper for OrderItemDetailL003: a proxy runs the statement whose id matches the called
 * method. OrderItemDetailL003Example supplies the criteria, and the String id names one record.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL003;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL003Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL003Mapper {
    int countByExample(OrderItemDetailL003Example example);

    int deleteByExample(OrderItemDetailL003Example example);

    /**
     * For deletes and updates MyBatis returns the number of rows touched, so zero from
     * deleteByPrimaryKey means no row had that id.
     */
    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL003 record);

    int insertSelective(OrderItemDetailL003 record);

    List<OrderItemDetailL003> selectByExample(OrderItemDetailL003Example example);

    OrderItemDetailL003 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL003 record, @Param("example") OrderItemDetailL003Example example);

    int updateByExample(@Param("record") OrderItemDetailL003 record, @Param("example") OrderItemDetailL003Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL003 record);

    int updateByPrimaryKey(OrderItemDetailL003 record);

    List<OrderItemDetailL003> selectByExampleByPage(OrderItemDetailL003Example example);

    /**
     * insertBatch hands the whole list over in a single call and returns nothing.
     */
    void insertBatch(List<OrderItemDetailL003> itemDetailL003List);
}
