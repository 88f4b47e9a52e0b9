/*
 * MyBatis mapper for OemDeliveryOrderItem rows, used by OemDeliveryOrderItemServiceImpl for
 * inserts, lookups by key or by criteria, paged queries and updates. Besides the criteria-based
 * methods it offers two quantity operations that take a row id and a BigDecimal amount. The
 * service forwards each of these unchanged and then clears its item cache.
 */
package com.selbelor.liby.delivery.dao;

import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItemExample;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemDeliveryOrderItemMapper {
    
    int countByExample(OemDeliveryOrderItemExample example);

    int deleteByExample(OemDeliveryOrderItemExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemDeliveryOrderItem record);

    int insertSelective(OemDeliveryOrderItem record);

    List<OemDeliveryOrderItem> selectByExample(OemDeliveryOrderItemExample example);

    OemDeliveryOrderItem selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemDeliveryOrderItem record, @Param("example") OemDeliveryOrderItemExample example);

    int updateByExample(@Param("record") OemDeliveryOrderItem record, @Param("example") OemDeliveryOrderItemExample example);

    int updateByPrimaryKeySelective(OemDeliveryOrderItem record);

    int updateByPrimaryKey(OemDeliveryOrderItem record);

    int insertBatch(List<OemDeliveryOrderItem> list);

    List<OemDeliveryOrderItem> selectByExampleByPage(OemDeliveryOrderItemExample example);

    int addOnwayQuantity(@Param("id") String id, @Param("quantity") BigDecimal quantity);

    int addReceivedQuantity(@Param("id") String id, @Param("quantity")BigDecimal quantity);
    
}
