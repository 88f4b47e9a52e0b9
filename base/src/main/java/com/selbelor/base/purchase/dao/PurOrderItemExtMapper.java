/*
 * Declares the data-access calls for the per-line quantity rows, with MyBatis @Param names binding
 * the arguments of the three quantity methods.
 */
package com.selbelor.base.purchase.dao;

import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurOrderItemExtExample;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurOrderItemExtMapper {

    int insertSelective(PurOrderItemExt record);

    int insertBatch(List<PurOrderItemExt> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(PurOrderItemExtExample example);

    int updateByPrimaryKeySelective(PurOrderItemExt record);

    PurOrderItemExt selectByPrimaryKey(String id);

    List<PurOrderItemExt> selectByExample(PurOrderItemExtExample example);

    List<PurOrderItemExt> selectByExampleByPage(PurOrderItemExtExample example);

    int addReceivedQuantity(@Param("orderItemId") String orderItemId, @Param("quantity") BigDecimal quantity);

    int addOnwayQuantity(@Param("orderItemId") String orderItemId, @Param("quantity") BigDecimal quantity);

    int addDeliveredQuantity(@Param("orderItemId") String orderItemId, @Param("quantity") BigDecimal quantity);
}
