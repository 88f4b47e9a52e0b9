/*
 * Data access for purchaser delivery plan lines, used by PurDeliveryPlanItemServiceImpl. It
 * inserts one line or many, deletes by id or by criteria, updates selectively by id, and selects
 * by id or by criteria, with or without paging.
 */
package com.selbelor.base.plan.dao;

import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.entity.PurDeliveryPlanItemExample;

import java.util.List;

public interface PurDeliveryPlanItemMapper {

    int insertSelective(PurDeliveryPlanItem record);

    int insertBatch(List<PurDeliveryPlanItem> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(PurDeliveryPlanItemExample example);

    int updateByPrimaryKeySelective(PurDeliveryPlanItem record);

    PurDeliveryPlanItem selectByPrimaryKey(String id);

    List<PurDeliveryPlanItem> selectByExample(PurDeliveryPlanItemExample example);

    List<PurDeliveryPlanItem> selectByExampleByPage(PurDeliveryPlanItemExample example);
}
