package com.selbelor.base.stock.service;

import com.selbelor.base.stock.entity.StockWarning;
import com.selbelor.base.stock.entity.StockWarningExample;

public interface StockWarningService {

    /** Sets the non-null fields of stockWarning on every row the example matches. */
    void modifyByExample(StockWarning stockWarning, StockWarningExample example);
}
