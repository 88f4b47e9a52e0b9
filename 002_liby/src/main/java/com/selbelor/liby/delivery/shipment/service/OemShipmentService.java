/*
 * Service contract for OemShipment records. It takes generic CRUD and query methods from
 * BaseService with String ids, and adds an update by criteria and lookups by factory, stock space
 * code and shipment.
 */
package com.selbelor.liby.delivery.shipment.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.delivery.shipment.entity.OemShipmentExample;

public interface OemShipmentService extends BaseService<OemShipment, OemShipmentExample, String> {

    void modifyObjByExample(OemShipment shipment, OemShipmentExample example);

    boolean isExist(String factory, String stockSpaceCode, String shipment);

    OemShipment findByFactoryAndShipmentCode(String factory, String stockSpaceCode, String shipment);

}
