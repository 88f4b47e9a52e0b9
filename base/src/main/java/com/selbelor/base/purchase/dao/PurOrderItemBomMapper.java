/*
 * Declares the data-access calls for order line BOM rows. Rows are addressed either by their
 * String id or by the conditions of a PurOrderItemBomExample, with single and batch inserts, a
 * selective update and a paged select.
 */
package com.selbelor.base.purchase.dao;

import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurOrderItemBomExample;

import java.util.List;

public interface PurOrderItemBomMapper {

    int insertSelective(PurOrderItemBom record);

    int insertBatch(List<PurOrderItemBom> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(PurOrderItemBomExample example);

    int updateByPrimaryKeySelective(PurOrderItemBom record);

    PurOrderItemBom selectByPrimaryKey(String id);

    List<PurOrderItemBom> selectByExample(PurOrderItemBomExample example);

    List<PurOrderItemBom> selectByExampleByPage(PurOrderItemBomExample example);
}
