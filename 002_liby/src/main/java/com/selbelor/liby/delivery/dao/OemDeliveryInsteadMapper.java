/*
 * MyBatis mapper for OemDeliveryInstead rows, called by OemDeliveryInsteadServiceImpl for single
 * and batch inserts, lookups by key or by criteria, paged queries and updates by key or by
 * criteria. Methods that take OemDeliveryInsteadExample filter by the criteria that object
 * carries. The int results are affected-row counts, which the shown service never reads.
 */
package com.selbelor.liby.delivery.dao;

import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInsteadExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemDeliveryInsteadMapper {
    
    int countByExample(OemDeliveryInsteadExample example);

    int deleteByExample(OemDeliveryInsteadExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemDeliveryInstead record);

    int insertSelective(OemDeliveryInstead record);

    List<OemDeliveryInstead> selectByExample(OemDeliveryInsteadExample example);

    OemDeliveryInstead selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemDeliveryInstead record, @Param("example") OemDeliveryInsteadExample example);

    int updateByExample(@Param("record") OemDeliveryInstead record, @Param("example") OemDeliveryInsteadExample example);

    int updateByPrimaryKeySelective(OemDeliveryInstead record);

    int updateByPrimaryKey(OemDeliveryInstead record);

    int insertBatch(List<OemDeliveryInstead> list);

    List<OemDeliveryInstead> selectByExampleByPage(OemDeliveryInsteadExample example);
}
