/*
 * MyBatis mapper for OemShipment rows, keyed by a String id. It covers criteria-object (Example)
 * count, delete, select and update, the same operations by primary key, a list insert and a second
 * select used for paged queries.
 */
package com.selbelor.liby.delivery.shipment.dao;

import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.delivery.shipment.entity.OemShipmentExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemShipmentMapper {
    int countByExample(OemShipmentExample example);

    int deleteByExample(OemShipmentExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemShipment record);

    int insertSelective(OemShipment record);

    List<OemShipment> selectByExample(OemShipmentExample example);

    OemShipment selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemShipment record, @Param("example") OemShipmentExample example);

    int updateByExample(@Param("record") OemShipment record, @Param("example") OemShipmentExample example);

    int updateByPrimaryKeySelective(OemShipment record);

    int updateByPrimaryKey(OemShipment record);

    /**
     * OemShipmentServiceImpl.addAll fills any blank ids before calling this, so rows reach it with
     * ids set.
     */
    int insertBatch(List<OemShipment> list);

    List<OemShipment> selectByExampleByPage(OemShipmentExample example);
}
