/*
 * Query contract over CategoryQuotaItem records. Its aggregate methods all return
 * CategoryQuotaExecute rows rather than items. They narrow by agreement number, then optionally by
 * company and month, or by a CategoryQuotaItemExample. Each agreement-based filter level has a
 * SubtractBackOrder variant taking the same parameters.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;

import java.util.List;

public interface CategoryQuotaItemService extends BaseService<CategoryQuotaItem, CategoryQuotaItemExample, String>{

	/**
	 * 根据协议单号获取已经使用的配额
	 * @param agreementNo
	 * @return
	 */
	List<CategoryQuotaExecute> selectTotalByAgreementNo(String agreementNo);
	
	/**
	 * Takes the same agreement number and returns the same row type as the method above, so a
	 * caller can switch between the two without changing its handling.
	 */
	List<CategoryQuotaExecute> selectTotalByAgreementNoSubtractBackOrder(String agreementNo);

	/**
	 * 根据协议单号和公司获取已经配额
	 * @param agreementNo
	 * @param companyCode
	 * @return
	 */
	List<CategoryQuotaExecute> selectTotalByAgreementNoAndCompany(String agreementNo, String companyCode);

	/**
	 * Same two arguments and row type as selectTotalByAgreementNoAndCompany.
	 */
	List<CategoryQuotaExecute> selectTotalByAgreementNoAndCompanySubtractBackOrder(String agreementNo, String companyCode);
	
	/**
	 * 根据协议单号和月份分类获取已经使用的配额
	 * @param agreementNo
	 * @return
	 */
	List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNo(String agreementNo, String month);
	
	/**
	 * Same agreement number and month String as selectMonthlyTotalByAgreementNo.
	 */
	List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoSubtractBackOrder(String agreementNo, String month);
	
	/**
	 * 根据协议单号 公司  月份分类获取已经使用的配额
	 * @param agreementNo
	 * @return
	 */
	List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompany(String agreementNo, String companyCode, String month);

	/**
	 * Same three arguments, company before month, as selectMonthlyTotalByAgreementNoAndCompany.
	 */
	List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompanySubtractBackOrder(String agreementNo, String companyCode, String month);

	/**
	 * 根据条件查询订单指定日期内所使用的配额
	 * @param example
	 * @return
	 */
	List<CategoryQuotaExecute> selectTotalByExample(CategoryQuotaItemExample example);

	/**
	 * Takes the same item example and returns the same row type as selectTotalByExample.
	 */
	List<CategoryQuotaExecute> selectCompanyTotalByExample(CategoryQuotaItemExample example);

}
