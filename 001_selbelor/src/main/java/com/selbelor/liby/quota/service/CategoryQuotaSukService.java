/*
 * Declares the category quota query, filtered by material codes, factories, date range, large
 * class and category.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.liby.quota.entity.CategoryQuotaSuk;

import java.util.Date;
import java.util.List;

public interface CategoryQuotaSukService {

    List<CategoryQuotaSuk> query(List<String> materialCodeList, List<String> factoryList, Date startDate, Date endDate,String largeClass,String materialCategory);
}
