/*
 * Declares the data-access calls for purchase order lines, addressed by String id or by
 * PurchaseOrderItemExample conditions.
 */
package com.selbelor.base.purchase.dao;

import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;

import java.util.List;
import java.util.Map;

public interface PurchaseOrderItemMapper {

    int insertSelective(PurchaseOrderItem record);

    int insertBatch(List<PurchaseOrderItem> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(PurchaseOrderItemExample example);

    int updateByPrimaryKeySelective(PurchaseOrderItem record);

    PurchaseOrderItem selectByPrimaryKey(String id);

    List<PurchaseOrderItem> selectByExample(PurchaseOrderItemExample example);

    List<PurchaseOrderItem> selectByExampleByPage(PurchaseOrderItemExample example);

    /**
     * Returns one map of String column values per result row, selected by the line criteria.
     * Unlike the other selects, it yields no PurchaseOrderItem objects.
     */
    List<Map<String, String>> selectCompanySapCodeByMaterialCode(PurchaseOrderItemExample example);
}
