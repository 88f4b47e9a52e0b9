package com.selbelor.liby.service.impl;

import com.selbelor.base.stock.bom.service.SafetyBomService;
import com.selbelor.base.stock.service.StockItemService;
import com.selbelor.base.stock.service.StockService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.service.SapStockBomService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SapStockBomServiceImpl implements SapStockBomService {

	@Resource
	private CommandInvoker invoker;
	@Resource
	private StockService stockService;
	@Resource
	private StockItemService stockItemService;
	@Resource
	private SafetyBomService safetyBomService;

	@Override
	public void getBomBySap() {

	}
}
