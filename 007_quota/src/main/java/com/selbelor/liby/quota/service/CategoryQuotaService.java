/*
 * Service contract for CategoryQuota records. On top of BaseService CRUD it adds bulk import and
 * bulk enabling by id. It also offers single manual creation tied to a User, and lookup of the
 * quota in force for an agreement, category and company on a given order date. A no-argument entry
 * point serves a timed job.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.CategoryQuota;
import com.selbelor.liby.quota.entity.CategoryQuotaExample;

import java.util.Date;
import java.util.List;

public interface CategoryQuotaService extends BaseService<CategoryQuota, CategoryQuotaExample, String>{
	
	/**
	 * 批量导入协议配额，并且判断目录名称是否存在与目录主数据中；
	 * @param list
	 */
	void addImport(List<CategoryQuota>  list);

	/**
	 * 批量发布配额，将配额设置为可用；
	 * @param idList
	 */
	void updateisEnable(List<String>  idList);

	/**
	 * 后台手动添加配额信息（单个.非导入Excel）
	 * @param record
	 * @param user
	 */
	void add(CategoryQuota record, User user);

	/**
	 * 根据合同号、类目编码、公司编码获取生效中的配额信息
	 * @param agreementNo
	 * @param categoryCode
	 * @param companyCode
	 * @return
	 */
	CategoryQuota queryEffectiveObj(String agreementNo, String categoryCode, String companyCode, Date orderDate);

	void modify(CategoryQuota categoryQuota);

	List<CategoryQuota> queryAllObjByAgreementNo(String agreementNo);

	/**
	 * 定时生成配额执行明细
	 */
	void getOrderTotalTimer();

}
