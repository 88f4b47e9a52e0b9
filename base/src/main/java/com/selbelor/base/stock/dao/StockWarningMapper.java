/*
 * MyBatis mapper for stock warnings, with one update that applies record to all rows the example
 * matches. @Param names the two arguments record and example.
 */
package com.selbelor.base.stock.dao;

import com.selbelor.base.stock.entity.StockWarning;
import com.selbelor.base.stock.entity.StockWarningExample;

import org.apache.ibatis.annotations.Param;

public interface StockWarningMapper {

    int updateByExampleSelective(@Param("record") StockWarning record, @Param("example") StockWarningExample example);
}
