package com.selbelor.base.stock.service;

import com.selbelor.base.stock.entity.StockItem;
import com.selbelor.base.stock.entity.StockItemExample;

import java.util.List;

public interface StockItemService {

    /** Sets the non-null fields of stockItem on every row the example matches. */
    void modifyExample(StockItem stockItem, StockItemExample example);

    List<StockItem> queryAllObjByExample(StockItemExample example);
}
