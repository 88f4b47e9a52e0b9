/*
 * MyBatis mapper for stock items. selectByExample reads matching rows, and
 * updateByExampleSelective applies record to every row the example matches. @Param names the two
 * arguments record and example for the SQL.
 */
package com.selbelor.base.stock.dao;

import com.selbelor.base.stock.entity.StockItem;
import com.selbelor.base.stock.entity.StockItemExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StockItemMapper {

    int updateByExampleSelective(@Param("record") StockItem record, @Param("example") StockItemExample example);

    List<StockItem> selectByExample(StockItemExample example);
}
