/*
 * Data access for the supplier copies of delivery plan lines, with the same operations as the
 * purchaser mapper. SupDeliveryPlanItemServiceImpl calls it, and SupDeliveryPlanItemExample
 * supplies its criteria.
 */
package com.selbelor.base.plan.dao;

import com.selbelor.base.plan.entity.SupDeliveryPlanItem;
import com.selbelor.base.plan.entity.SupDeliveryPlanItemExample;

import java.util.List;

public interface SupDeliveryPlanItemMapper {

    int insertSelective(SupDeliveryPlanItem record);

    int insertBatch(List<SupDeliveryPlanItem> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(SupDeliveryPlanItemExample example);

    int updateByPrimaryKeySelective(SupDeliveryPlanItem record);

    SupDeliveryPlanItem selectByPrimaryKey(String id);

    List<SupDeliveryPlanItem> selectByExample(SupDeliveryPlanItemExample example);

    List<SupDeliveryPlanItem> selectByExampleByPage(SupDeliveryPlanItemExample example);
}
