/*
 * Service contract for supplier quotas built on String-keyed BaseService CRUD. Add and modify take
 * a SupplierQuotaForm together with the acting User, and import takes entity rows and returns an
 * int. Lookups return forms by a single code or by a list of codes, and a material plus factory
 * pair yields the quota as a String.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.auth.entity.User;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.SupplierQuota;
import com.selbelor.liby.quota.entity.SupplierQuotaExample;
import com.selbelor.liby.quota.entity.SupplierQuotaForm;

import java.util.List;

public interface SupplierQuotaService extends BaseService<SupplierQuota, SupplierQuotaExample, String> {

	/**
	 *  新增,修改
	 */
	void add(SupplierQuotaForm supplierQuotaForm, User user);

	void modify(SupplierQuotaForm supplierQuotaForm, User user);

	int addImport(List<SupplierQuota> supplierQuotaList, User user);

    void modifyByExample(SupplierQuota record, SupplierQuotaExample example);

	/**
	 * 按物料和工厂查询配额
	 * @param materialCode 物料
	 * @param factoryCode 工厂
	 */
	String getQuotaByMaterAndFactory(String materialCode, String factoryCode);

	SupplierQuotaForm getQuotaByCode(String code);

	List<SupplierQuotaForm> getQuotaByCodeList(List<String> quotaCodeList);
}
