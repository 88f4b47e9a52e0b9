package com.selbelor.base.stock.bom.service;

/**
 * Service of the safety BOM; injected by the SAP sync services, no operation is called yet.
 */
public interface SafetyBomService {
}
