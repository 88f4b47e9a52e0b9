/*
 * Spring bean named defaultStockService; it adds no operations.
 */
package com.selbelor.base.stock.service.impl;

import com.selbelor.base.stock.service.StockService;

import org.springframework.stereotype.Service;

@Service("defaultStockService")
public class StockServiceImpl implements StockService {
}
