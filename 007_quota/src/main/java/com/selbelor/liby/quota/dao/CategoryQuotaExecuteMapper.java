/*
 * MyBatis mapper for CategoryQuotaExecute records, with each method bound to the mapped statement
 * of the same name. Rows are picked by a String primary key or by a CategoryQuotaExecuteExample
 * criteria object, and the int results of write methods are affected-row counts.
 */
package com.selbelor.liby.quota.dao;

import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaExecuteExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CategoryQuotaExecuteMapper {
    int countByExample(CategoryQuotaExecuteExample example);

    int deleteByExample(CategoryQuotaExecuteExample example);

    int deleteByPrimaryKey(String id);

    int insert(CategoryQuotaExecute record);

    int insertSelective(CategoryQuotaExecute record);

    List<CategoryQuotaExecute> selectByExample(CategoryQuotaExecuteExample example);

    CategoryQuotaExecute selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") CategoryQuotaExecute record, @Param("example") CategoryQuotaExecuteExample example);

    int updateByExample(@Param("record") CategoryQuotaExecute record, @Param("example") CategoryQuotaExecuteExample example);

    int updateByPrimaryKeySelective(CategoryQuotaExecute record);

    int updateByPrimaryKey(CategoryQuotaExecute record);
 
    int insertBatch(List<CategoryQuotaExecute> list);  
    /** 
     * 根据条件分页查询
     */  
    List<CategoryQuotaExecute> selectByExampleByPage(CategoryQuotaExecuteExample example); 
}
