/*
 * MyBatis mapper for SupplierQuota records, offering count, delete, insert, select and update by
 * String id or by SupplierQuotaExample criteria. It also has a batch insert and a paged select,
 * and write methods return affected-row counts.
 */
package com.selbelor.liby.quota.dao;

import com.selbelor.liby.quota.entity.SupplierQuota;
import com.selbelor.liby.quota.entity.SupplierQuotaExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SupplierQuotaMapper {
    int countByExample(SupplierQuotaExample example);

    int deleteByExample(SupplierQuotaExample example);

    int deleteByPrimaryKey(String id);

    int insert(SupplierQuota record);

    int insertSelective(SupplierQuota record);

    List<SupplierQuota> selectByExample(SupplierQuotaExample example);

    SupplierQuota selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") SupplierQuota record, @Param("example") SupplierQuotaExample example);

    int updateByExample(@Param("record") SupplierQuota record, @Param("example") SupplierQuotaExample example);

    int updateByPrimaryKeySelective(SupplierQuota record);

    int updateByPrimaryKey(SupplierQuota record);
 
    int insertBatch(List<SupplierQuota> list);  
    /** 
     * 根据条件分页查询
     */  
    List<SupplierQuota> selectByExampleByPage(SupplierQuotaExample example); 
}
