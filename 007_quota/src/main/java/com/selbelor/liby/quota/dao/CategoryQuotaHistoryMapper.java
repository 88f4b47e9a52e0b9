/*
 * MyBatis mapper for CategoryQuotaHistory records, and MyBatis matches each method to the
 * statement of the same name. It offers lookups and deletes by String id or by a
 * CategoryQuotaHistoryExample, single, selective and batch inserts, updates by key or by criteria,
 * and a paged select.
 */
package com.selbelor.liby.quota.dao;

import com.selbelor.liby.quota.entity.CategoryQuotaHistory;
import com.selbelor.liby.quota.entity.CategoryQuotaHistoryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CategoryQuotaHistoryMapper {
    int countByExample(CategoryQuotaHistoryExample example);

    int deleteByExample(CategoryQuotaHistoryExample example);

    int deleteByPrimaryKey(String id);

    int insert(CategoryQuotaHistory record);

    int insertSelective(CategoryQuotaHistory record);

    List<CategoryQuotaHistory> selectByExample(CategoryQuotaHistoryExample example);

    CategoryQuotaHistory selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") CategoryQuotaHistory record, @Param("example") CategoryQuotaHistoryExample example);

    int updateByExample(@Param("record") CategoryQuotaHistory record, @Param("example") CategoryQuotaHistoryExample example);

    int updateByPrimaryKeySelective(CategoryQuotaHistory record);

    int updateByPrimaryKey(CategoryQuotaHistory record);
 
    /**
     * Takes the whole list in one mapper call rather than one insert per record.
     */
    int insertBatch(List<CategoryQuotaHistory> list);  
    /** 
     * 根据条件分页查询
     */  
    List<CategoryQuotaHistory> selectByExampleByPage(CategoryQuotaHistoryExample example); 
}
