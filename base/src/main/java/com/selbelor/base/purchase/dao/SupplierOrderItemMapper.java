/*
 * Declares the data-access calls for supplier-side order line rows. ImportOrderCommand gives each
 * such row the id of its purchase order line, so a line id works as the key here.
 */
package com.selbelor.base.purchase.dao;

import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItemExample;

import java.util.List;

public interface SupplierOrderItemMapper {

    int insertSelective(SupplierOrderItem record);

    int insertBatch(List<SupplierOrderItem> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(SupplierOrderItemExample example);

    int updateByPrimaryKeySelective(SupplierOrderItem record);

    SupplierOrderItem selectByPrimaryKey(String id);

    List<SupplierOrderItem> selectByExample(SupplierOrderItemExample example);

    List<SupplierOrderItem> selectByExampleByPage(SupplierOrderItemExample example);
}
