/*
 * MyBatis mapper for CategoryQuotaMonthly records, where each method runs the mapped statement of
 * the same name, so a new method here needs a matching statement id. Rows are addressed by String
 * id or by a CategoryQuotaMonthlyExample, and write methods return affected-row counts.
 */
package com.selbelor.liby.quota.dao;

import com.selbelor.liby.quota.entity.CategoryQuotaMonthly;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthlyExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CategoryQuotaMonthlyMapper {
    int countByExample(CategoryQuotaMonthlyExample example);

    int deleteByExample(CategoryQuotaMonthlyExample example);

    int deleteByPrimaryKey(String id);

    int insert(CategoryQuotaMonthly record);

    int insertSelective(CategoryQuotaMonthly record);

    List<CategoryQuotaMonthly> selectByExample(CategoryQuotaMonthlyExample example);

    CategoryQuotaMonthly selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") CategoryQuotaMonthly record, @Param("example") CategoryQuotaMonthlyExample example);

    int updateByExample(@Param("record") CategoryQuotaMonthly record, @Param("example") CategoryQuotaMonthlyExample example);

    int updateByPrimaryKeySelective(CategoryQuotaMonthly record);

    int updateByPrimaryKey(CategoryQuotaMonthly record);
 
    int insertBatch(List<CategoryQuotaMonthly> list);  
    /** 
     * 根据条件分页查询
     */  
    List<CategoryQuotaMonthly> selectByExampleByPage(CategoryQuotaMonthlyExample example); 
}
