/*
 * Interface that MyBatis implements to store and fetch OrderItemDetailL007 records, binding each
 * method by name to a mapped statement. Criteria go in an OrderItemDetailL007Example, and
 * single-row calls use the String id.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL007;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL007Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL007Mapper {
    int countByExample(OrderItemDetailL007Example example);

    int deleteByExample(OrderItemDetailL007Example example);

    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL007 record);

    int insertSelective(OrderItemDetailL007 record);

    List<OrderItemDetailL007> selectByExample(OrderItemDetailL007Example example);

    /**
     * When no row has the given id, selectByPrimaryKey returns null, so callers must check the
     * result before using it.
     */
    OrderItemDetailL007 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL007 record, @Param("example") OrderItemDetailL007Example example);

    int updateByExample(@Param("record") OrderItemDetailL007 record, @Param("example") OrderItemDetailL007Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL007 record);

    int updateByPrimaryKey(OrderItemDetailL007 record);

    List<OrderItemDetailL007> selectByExampleByPage(OrderItemDetailL007Example example);

    /**
     * insertBatch gives no row count back.
     */
    void insertBatch(List<OrderItemDetailL007> itemDetailL007List);
}
