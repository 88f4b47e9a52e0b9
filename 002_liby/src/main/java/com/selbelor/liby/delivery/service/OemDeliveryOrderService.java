package com.selbelor.liby.delivery.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.delivery.entity.OemDeliveryOrder;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderExample;

/**
 * 供应商送货单表 Service接口
 * 
 */
public interface OemDeliveryOrderService extends BaseService<OemDeliveryOrder, OemDeliveryOrderExample, String> {

}
