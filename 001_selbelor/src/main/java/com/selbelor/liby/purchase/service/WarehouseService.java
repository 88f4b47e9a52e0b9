/*
 * Service contract for Warehouse. It inherits the generic operations of BaseService, typed by
 * entity, example and String id, and adds deletion of a list of ids and a receiving operation.
 */
package com.selbelor.liby.purchase.service;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.liby.purchase.entity.Warehouse;
import com.selbelor.liby.purchase.entity.WarehouseExample;

import java.util.List;

public interface WarehouseService extends BaseService<Warehouse, WarehouseExample, String> {
    /**
     * 删除仓库
     */
    void deleteWarehouse(List<String> ids);

    /**
     * Takes a delivery order item, the company and the acting user.
     */
    void receiving(DeliveryOrderItem orderItem, Company company, User loginUser);
}
