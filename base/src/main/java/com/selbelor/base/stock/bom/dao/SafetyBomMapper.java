/*
 * MyBatis mapper for safety BOM rows: select and delete by example, and a batch insert.
 * SafetyBomServiceImpl uses the delete and the insert.
 */
package com.selbelor.base.stock.bom.dao;

import com.selbelor.base.stock.bom.entity.SafetyBom;
import com.selbelor.base.stock.bom.entity.SafetyBomExample;

import java.util.List;

public interface SafetyBomMapper {

    List<SafetyBom> selectByExample(SafetyBomExample example);

    int deleteByExample(SafetyBomExample example);

    int insertBatch(List<SafetyBom> list);
}
