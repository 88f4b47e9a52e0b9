/*
 * MyBatis mapper for OemDeliveryOrder rows, driven by OemDeliveryOrderServiceImpl. Rows are
 * inserted one at a time through insertSelective, or as a list through insertBatch after the
 * service has filled in blank ids. Rows are read by primary key, by criteria or by page, and
 * changed by key or by criteria.
 */
package com.selbelor.liby.delivery.dao;

import com.selbelor.liby.delivery.entity.OemDeliveryOrder;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemDeliveryOrderMapper {
    
    int countByExample(OemDeliveryOrderExample example);

    int deleteByExample(OemDeliveryOrderExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemDeliveryOrder record);

    int insertSelective(OemDeliveryOrder record);

    List<OemDeliveryOrder> selectByExample(OemDeliveryOrderExample example);

    OemDeliveryOrder selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemDeliveryOrder record, @Param("example") OemDeliveryOrderExample example);

    int updateByExample(@Param("record") OemDeliveryOrder record, @Param("example") OemDeliveryOrderExample example);

    int updateByPrimaryKeySelective(OemDeliveryOrder record);

    int updateByPrimaryKey(OemDeliveryOrder record);

    int insertBatch(List<OemDeliveryOrder> list);

    List<OemDeliveryOrder> selectByExampleByPage(OemDeliveryOrderExample example);
}
