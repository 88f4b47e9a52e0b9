/*
 * Service contract for category quotas that extends String-keyed BaseService CRUD. It adds bulk
 * import, creation stamped with the acting user, edits and enable-flag changes. It also offers
 * lookups by agreement number or by material, place, category and date, plus a timer-driven order
 * total step.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.auth.entity.User;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.CategoryQuota;
import com.selbelor.liby.quota.entity.CategoryQuotaExample;

import java.util.Date;
import java.util.List;

public interface CategoryQuotaService extends BaseService<CategoryQuota, CategoryQuotaExample, String> {

	void addImport(List<CategoryQuota> list);

	void updateisEnable(List<String> idsList);

	void add(CategoryQuota categoryQuota, User user);


    CategoryQuota queryEffectiveObj(String materialNumber, String placeNumber, String category, Date now);

    void modify(CategoryQuota categoryQuota);

	List<CategoryQuota> queryAllObjByAgreementNo(String code);

	void getOrderTotalTimer();

}
