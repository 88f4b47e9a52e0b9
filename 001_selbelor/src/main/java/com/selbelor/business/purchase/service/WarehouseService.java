/*
 * Contract for receiving goods on one delivery order line for the purchaser company on behalf of
 * the logged-in user.
 */
package com.selbelor.business.purchase.service;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;

/**
 * 收货服务层接口
 *
 **/
public interface WarehouseService {

    void receiving(DeliveryOrderItem item, Company purCompany,User loginUser);

}
