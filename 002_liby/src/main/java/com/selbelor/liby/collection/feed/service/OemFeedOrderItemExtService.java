package com.selbelor.liby.collection.feed.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItem;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExt;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExtExample;

import java.math.BigDecimal;
import java.util.List;

/**
 * @描述 OEM下达给供应商的冲减凭证的明细信息信息
 */
public interface OemFeedOrderItemExtService extends BaseService<OemFeedOrderItemExt, OemFeedOrderItemExtExample, String> {

    /**
     * 根据采购订单明细的id,更新收货拓展信息的数量
     * @param orderItemId
     * @param quantity
     */
    void addReceivedQuantity(String orderItemId, BigDecimal quantity);

    /**
     * 根据采购订单明细的id,更新退货数量拓展信息的数量
     * @param orderItemId
     * @param quantity
     */
    void addReturnQuantity(String orderItemId, BigDecimal quantity);

    /**
     * 根据采购订单明细的id,更新核销数量拓展信息的数量
     * @param orderItemId
     * @param quantity
     */
    void addWriteOffQuantity(String orderItemId, BigDecimal quantity);

    /**
     * 根据采购订单明细的id,更新已提交的尚未下达的数量
     * @param orderItemId
     * @param quantity
     */
    void addSubmittedQuantity(String orderItemId, BigDecimal quantity);

    /**
     * 根据采购订单明细的id,更新未提交的尚未下达的数量
     * @param orderItemId
     * @param quantity
     */
    void addUnsubmittedQuantity(String orderItemId, BigDecimal quantity);

    /**
     * 通过明细项id查询已存在的拓展项
     * @param itemId
     * @return
     */
    OemFeedOrderItemExt queryByItemId(String itemId);

    /**
     * OEM发放不同供应商OEM信息
     * @param example
     * @return
     */
    List<OemFeedOrderItem> selectInsteadByExample(PurchaseOrderItemExample example);
}
