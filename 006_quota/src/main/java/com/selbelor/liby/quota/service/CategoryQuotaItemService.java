/*
 * Service contract for category quota items. It inherits generic CRUD keyed by String ids from
 * BaseService and adds totals returned as CategoryQuotaExecute lists. Totals can be requested by
 * agreement number, optionally narrowed by company SAP code and by month, or by a free example,
 * matching the mapper's aggregate queries.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;

import java.util.List;

public interface CategoryQuotaItemService extends BaseService<CategoryQuotaItem, CategoryQuotaItemExample, String> {

    List<CategoryQuotaExecute> selectTotalByAgreementNo(String agreementNo);

    List<CategoryQuotaExecute> selectTotalByAgreementNoAndCompany(String agreementNo, String companySapCode);

    List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNo(String agreementNo, String monthy);

    List<CategoryQuotaExecute> selectMonthlyTotalByAgreementNoAndCompany(String agreementNo, String companySapCode, String monthy);

    List<CategoryQuotaExecute> selectTotalByExample(CategoryQuotaItemExample example);

    List<CategoryQuotaExecute> selectCompanyTotalByExample(CategoryQuotaItemExample example);
}
