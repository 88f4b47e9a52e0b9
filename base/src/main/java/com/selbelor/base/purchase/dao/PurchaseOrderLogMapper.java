/*
 * Declares the data-access calls for purchase order log rows. These include a count by criteria
 * and one query that takes separate named filters instead of an example object.
 */
package com.selbelor.base.purchase.dao;

import com.selbelor.base.purchase.entity.PurchaseOrderLog;
import com.selbelor.base.purchase.entity.PurchaseOrderLogExample;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseOrderLogMapper {

    int insertSelective(PurchaseOrderLog record);

    int insertBatch(List<PurchaseOrderLog> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(PurchaseOrderLogExample example);

    int updateByPrimaryKeySelective(PurchaseOrderLog record);

    PurchaseOrderLog selectByPrimaryKey(String id);

    List<PurchaseOrderLog> selectByExample(PurchaseOrderLogExample example);

    List<PurchaseOrderLog> selectByExampleByPage(PurchaseOrderLogExample example);

    int countByExample(PurchaseOrderLogExample example);

    List<PurchaseOrderLog> selectOrderAndPlanItemBeyond(@Param("isCheck") Integer isCheck, @Param("orderItemOnly") boolean orderItemOnly,
            @Param("changeTypes") List<Integer> changeTypes, @Param("supCompanySapCode") String supCompanySapCode,
            @Param("factoryCode") String factoryCode, @Param("startTime") Date startTime, @Param("endTime") Date endTime);
}
