/*
 * Spring bean named defaultStockItemService that passes each call unchanged to the injected
 * StockItemMapper: modifyExample goes to updateByExampleSelective and queryAllObjByExample to
 * selectByExample. It adds no checks, so what a null or empty example matches is decided by the
 * mapper.
 */
package com.selbelor.base.stock.service.impl;

import com.selbelor.base.stock.dao.StockItemMapper;
import com.selbelor.base.stock.entity.StockItem;
import com.selbelor.base.stock.entity.StockItemExample;
import com.selbelor.base.stock.service.StockItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultStockItemService")
public class StockItemServiceImpl implements StockItemService {

    @Resource
    protected StockItemMapper stockItemMapper;

    @Override
    public void modifyExample(StockItem stockItem, StockItemExample example) {
        stockItemMapper.updateByExampleSelective(stockItem, example);
    }

    @Override
    public List<StockItem> queryAllObjByExample(StockItemExample example) {
        return stockItemMapper.selectByExample(example);
    }
}
