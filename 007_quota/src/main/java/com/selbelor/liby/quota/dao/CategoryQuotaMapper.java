/*
 * MyBatis mapper for CategoryQuota records, where MyBatis runs the statement named after each
 * method. It selects, counts, updates or deletes either by String id or by the criteria in a
 * CategoryQuotaExample. Int results give affected rows for writes and the match count for
 * countByExample.
 */
package com.selbelor.liby.quota.dao;

import com.selbelor.liby.quota.entity.CategoryQuota;
import com.selbelor.liby.quota.entity.CategoryQuotaExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CategoryQuotaMapper {
    int countByExample(CategoryQuotaExample example);

    int deleteByExample(CategoryQuotaExample example);

    int deleteByPrimaryKey(String id);

    int insert(CategoryQuota record);

    int insertSelective(CategoryQuota record);

    List<CategoryQuota> selectByExample(CategoryQuotaExample example);

    CategoryQuota selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") CategoryQuota record, @Param("example") CategoryQuotaExample example);

    int updateByExample(@Param("record") CategoryQuota record, @Param("example") CategoryQuotaExample example);

    int updateByPrimaryKeySelective(CategoryQuota record);

    int updateByPrimaryKey(CategoryQuota record);
 
    /**
     * Inserts the whole list in one mapper call.
     */
    int insertBatch(List<CategoryQuota> list);  
    /** 
     * 根据条件分页查询
     */  
    List<CategoryQuota> selectByExampleByPage(CategoryQuotaExample example); 
}
