/*
 * MyBatis data-access interface for OrderItemDetailL001 records, with each method bound by name to
 * a mapped statement. Filtered operations take an OrderItemDetailL001Example describing the
 * criteria, and single-row operations use the String id key.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.OrderItemDetailL001;
import com.selbelor.liby.inquiry.entity.OrderItemDetailL001Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderItemDetailL001Mapper {
    int countByExample(OrderItemDetailL001Example example);

    int deleteByExample(OrderItemDetailL001Example example);

    int deleteByPrimaryKey(String id);

    int insert(OrderItemDetailL001 record);

    int insertSelective(OrderItemDetailL001 record);

    List<OrderItemDetailL001> selectByExample(OrderItemDetailL001Example example);

    OrderItemDetailL001 selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OrderItemDetailL001 record, @Param("example") OrderItemDetailL001Example example);

    int updateByExample(@Param("record") OrderItemDetailL001 record, @Param("example") OrderItemDetailL001Example example);

    int updateByPrimaryKeySelective(OrderItemDetailL001 record);

    int updateByPrimaryKey(OrderItemDetailL001 record);

    List<OrderItemDetailL001> selectByExampleByPage(OrderItemDetailL001Example example);
    
    /**
     * insertBatch returns void, so callers get no count of inserted rows.
     */
    void insertBatch(List<OrderItemDetailL001> itemDetailL001List);
}
