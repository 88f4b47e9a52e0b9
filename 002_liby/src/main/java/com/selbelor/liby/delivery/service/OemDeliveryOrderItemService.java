/*
 * Service contract for OemDeliveryOrderItem rows: BaseService's generic operations, plus two
 * quantity updates by row id and lookups by delivery order number.
 */
package com.selbelor.liby.delivery.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItemExample;

import java.math.BigDecimal;
import java.util.List;

/**
 * 供应商送货单行表 Service接口
 * 
 */
public interface OemDeliveryOrderItemService extends BaseService<OemDeliveryOrderItem, OemDeliveryOrderItemExample, String> {

    
    void addOnwayQuantity(String id, BigDecimal deliveryQuantity);

    
    void addReceivedQuantity(String id, BigDecimal deliveryQuantity);

    /**
     * The parameter order is order number first, then item number, which is the reverse of the
     * order in the method name.
     */
    OemDeliveryOrderItem queryObjByItemNoAndOrderNo(String deliveryOrderNo, String deliveryOrderItemNo);

    List<String> queryItemNoByOrderNo(String orderNo);
}
