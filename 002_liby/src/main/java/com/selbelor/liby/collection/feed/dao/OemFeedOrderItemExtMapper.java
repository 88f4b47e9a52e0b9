/*
 * Declares MyBatis-bound operations on OemFeedOrderItemExt records, by String id or by an
 * OemFeedOrderItemExtExample, plus counter updates for an order item's quantities. There is one
 * add method per quantity kind: submitted, unsubmitted, received, return and write-off. A separate
 * query reads base purchase order items with these quantities attached.
 */
package com.selbelor.liby.collection.feed.dao;

import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItem;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExt;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExtExample;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemFeedOrderItemExtMapper {
    int countByExample(OemFeedOrderItemExtExample example);

    int deleteByExample(OemFeedOrderItemExtExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemFeedOrderItemExt record);

    int insertSelective(OemFeedOrderItemExt record);

    List<OemFeedOrderItemExt> selectByExample(OemFeedOrderItemExtExample example);

    OemFeedOrderItemExt selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemFeedOrderItemExt record, @Param("example") OemFeedOrderItemExtExample example);

    int updateByExample(@Param("record") OemFeedOrderItemExt record, @Param("example") OemFeedOrderItemExtExample example);

    int updateByPrimaryKeySelective(OemFeedOrderItemExt record);

    int updateByPrimaryKey(OemFeedOrderItemExt record);

    int insertBatch(List<OemFeedOrderItemExt>  entityList);
    
    List<OemFeedOrderItemExt> selectByExampleByPage(OemFeedOrderItemExtExample example);

	void addSubmittedQuantity(@Param("orderItemId") String orderItemId, @Param("quantity") BigDecimal quantity);
     
	void addUnsubmittedQuantity(@Param("orderItemId") String orderItemId, @Param("quantity") BigDecimal quantity);

	void addReceivedQuantity(@Param("orderItemId") String orderItemId, @Param("quantity") BigDecimal quantity);

	void addReturnQuantity(@Param("orderItemId") String orderItemId, @Param("quantity") BigDecimal quantity);

	void addWriteOffQuantity(@Param("orderItemId") String orderItemId, @Param("quantity")BigDecimal quantity);
	
	/**
	 * Filters with the base PurchaseOrderItemExample yet returns OemFeedOrderItem, the subclass
	 * that adds the five quantity fields to the purchase order item's own fields.
	 */
	List<OemFeedOrderItem> selectInsteadByExample(PurchaseOrderItemExample orderItemExample);
}
