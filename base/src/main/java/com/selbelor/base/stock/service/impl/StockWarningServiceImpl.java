/*
 * Spring bean named defaultStockWarningService whose only method hands the StockWarning and its
 * StockWarningExample unchanged to the injected StockWarningMapper's updateByExampleSelective and
 * returns nothing.
 */
package com.selbelor.base.stock.service.impl;

import com.selbelor.base.stock.dao.StockWarningMapper;
import com.selbelor.base.stock.entity.StockWarning;
import com.selbelor.base.stock.entity.StockWarningExample;
import com.selbelor.base.stock.service.StockWarningService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultStockWarningService")
public class StockWarningServiceImpl implements StockWarningService {

    @Resource
    protected StockWarningMapper stockWarningMapper;

    @Override
    public void modifyByExample(StockWarning stockWarning, StockWarningExample example) {
        stockWarningMapper.updateByExampleSelective(stockWarning, example);
    }
}
