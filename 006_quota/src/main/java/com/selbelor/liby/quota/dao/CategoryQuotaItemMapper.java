/*
 * MyBatis mapper for category quota item rows. It offers generic CRUD driven by an example, a
 * batch insert and a paged select. Four more queries return CategoryQuotaExecute aggregates,
 * filtered either by an example or by agreement number, company SAP code and month. Methods taking
 * one plain argument bind it directly. Methods with @Param expose named parameters to the SQL
 * mapping instead.
 */
package com.selbelor.liby.quota.dao;

import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CategoryQuotaItemMapper {
    int countByExample(CategoryQuotaItemExample example);

    int deleteByExample(CategoryQuotaItemExample example);

    int deleteByPrimaryKey(String id);

    int insert(CategoryQuotaItem record);

    int insertSelective(CategoryQuotaItem record);

    List<CategoryQuotaItem> selectByExample(CategoryQuotaItemExample example);

    CategoryQuotaItem selectByPrimaryKey(String id);

    /**
     * The SQL mapping reaches each argument through the names "record" and "example", so renaming
     * either string breaks the binding.
     */
    int updateByExampleSelective(@Param("record") CategoryQuotaItem record, @Param("example") CategoryQuotaItemExample example);

    int updateByExample(@Param("record") CategoryQuotaItem record, @Param("example") CategoryQuotaItemExample example);

    int updateByPrimaryKeySelective(CategoryQuotaItem record);

    int updateByPrimaryKey(CategoryQuotaItem record);

    int insertBatch(List<CategoryQuotaItem> list);

    List<CategoryQuotaItem> selectByExampleByPage(CategoryQuotaItemExample example);

    List<CategoryQuotaExecute> selectTotalByExample(CategoryQuotaItemExample example);

    List<CategoryQuotaExecute> selectCompanyTotalByExample(CategoryQuotaItemExample example);

    /**
     * The mapping must use the parameter name "monthy", spelled exactly as written here.
     */
    List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNo(@Param("agreementNo") String agreementNo, @Param("monthy") String monthy);

    List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompany(@Param("agreementNo") String agreementNo, @Param("companySapCode") String companySapCode, @Param("monthy") String monthy);
}
