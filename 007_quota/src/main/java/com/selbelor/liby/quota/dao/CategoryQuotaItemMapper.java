/*
 * MyBatis mapper for CategoryQuotaItem rows, offering criteria-based CRUD, a batch insert and a
 * paged select. It also exposes aggregate queries whose results come back as CategoryQuotaExecute
 * rows rather than items. These cover totals over an example, totals per company, and monthly
 * totals for an agreement number, optionally narrowed to one companySapCode. Each aggregate has a
 * twin that subtracts BackOrder.
 */
package com.selbelor.liby.quota.dao;

import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CategoryQuotaItemMapper {
    /**
     * Returns the number of rows matching the example's criteria; the same example type drives the
     * delete, select and update methods below.
     */
    int countByExample(CategoryQuotaItemExample example);

    int deleteByExample(CategoryQuotaItemExample example);

    int deleteByPrimaryKey(String id);

    int insert(CategoryQuotaItem record);

    int insertSelective(CategoryQuotaItem record);

    List<CategoryQuotaItem> selectByExample(CategoryQuotaItemExample example);

    CategoryQuotaItem selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") CategoryQuotaItem record, @Param("example") CategoryQuotaItemExample example);

    int updateByExample(@Param("record") CategoryQuotaItem record, @Param("example") CategoryQuotaItemExample example);

    int updateByPrimaryKeySelective(CategoryQuotaItem record);

    int updateByPrimaryKey(CategoryQuotaItem record);
 
    /**
     * Batch insert of the whole list in one mapper call; the statements after it add a paged
     * select and the aggregate totals.
     */
    int insertBatch(List<CategoryQuotaItem> list);  
    /** 
     * 根据条件分页查询
     */  
    List<CategoryQuotaItem> selectByExampleByPage(CategoryQuotaItemExample example);
    /**
     * 累计执行量
     */
    List<CategoryQuotaExecute> selectTotalByExample(CategoryQuotaItemExample example);
    /**
     * 累计执行量，扣除BackOrder
     */
    List<CategoryQuotaExecute> selectTotalByExampleSubtractBackOrder(CategoryQuotaItemExample example);
    /**
     * 每公司累计执行量
     */
    List<CategoryQuotaExecute> selectCompanyTotalByExample(CategoryQuotaItemExample example);
    /**
     * 每公司累计执行量，扣除BackOrder
     */
    List<CategoryQuotaExecute> selectCompanyTotalByExampleSubtractBackOrder(CategoryQuotaItemExample example);
    /**
     * 配额协议每月累计执行量
     */
    List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNo(@Param(value = "agreementNo") String agreementNo,
                                                                @Param(value="monthy") String monthy);
    /**
     * 配额协议每月累计执行量，扣除BackOrder
     */
    List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoSubtractBackOrder(@Param(value = "agreementNo") String agreementNo,
                                                                               @Param(value="monthy") String monthy);
    /**
     * 配额协议每个公司和每月累计执行量
     */
    List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompany(@Param(value = "agreementNo") String agreementNo,
                                                                         @Param(value = "companySapCode") String companySapCode,
                                                                         @Param(value="monthy") String monthy);
    /**
     * 配额协议每个公司和每月累计执行量，扣除BackOrder
     */
    List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompanySubtractBackOrder(@Param(value = "agreementNo") String agreementNo,
                                                                                          @Param(value = "companySapCode") String companySapCode,
                                                                                          @Param(value="monthy") String monthy);
}
