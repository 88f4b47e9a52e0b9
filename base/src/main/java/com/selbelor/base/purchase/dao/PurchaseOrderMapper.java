/*
 * Declares the data-access calls for purchase order headers, addressed by String id or by
 * PurchaseOrderExample conditions such as order number, project or flags.
 */
package com.selbelor.base.purchase.dao;

import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;

import java.util.List;

public interface PurchaseOrderMapper {

    int insertSelective(PurchaseOrder record);

    int insertBatch(List<PurchaseOrder> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(PurchaseOrderExample example);

    int updateByPrimaryKeySelective(PurchaseOrder record);

    PurchaseOrder selectByPrimaryKey(String id);

    List<PurchaseOrder> selectByExample(PurchaseOrderExample example);

    List<PurchaseOrder> selectByExampleByPage(PurchaseOrderExample example);
}
