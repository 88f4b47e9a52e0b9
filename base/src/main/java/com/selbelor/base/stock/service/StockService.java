package com.selbelor.base.stock.service;

/**
 * Service of the stock; injected by the SAP sync services, no operation is called yet.
 */
public interface StockService {
}
