/*
 * Service contract for SupplierQuota records on top of BaseService CRUD. Creation and update go
 * through SupplierQuotaForm with the acting User. It also offers bulk import, updates by example,
 * and lookups by material and factory, by quota code or codes, and by company.
 */
package com.selbelor.liby.quota.service;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.quota.entity.SupplierQuota;
import com.selbelor.liby.quota.entity.SupplierQuotaExample;
import com.selbelor.liby.quota.entity.SupplierQuotaForm;

import java.util.List;

public interface SupplierQuotaService extends BaseService<SupplierQuota, SupplierQuotaExample, String>{
    void add(SupplierQuotaForm supplierQuotaForm, User user);

    void modify(SupplierQuotaForm supplierQuotaForm, User user);

    /**
     * The import returns an int count, unlike the void single-record add.
     */
    int addImport(List<SupplierQuota> importList, User user);

    void modifyByExample(SupplierQuota supplierQuota, SupplierQuotaExample example);

    /**
     * Returns a plain String rather than an entity, keyed by material code and factory code.
     */
    String getQuotaByMaterAndFactory(String materialCode, String factoryCode);

    /**
     * 通过配额编号获取配额信息
     *
     * @param quotaCode 配额编号
     * @return 配额信息
     */
    SupplierQuotaForm getQuotaByCode(String quotaCode);

    /**
     * 批量通过配额编号获取配额信息
     *
     * @param quotaCodes 配额编号列表
     * @return 配额信息列表
     */
    List<SupplierQuotaForm> getQuotaByCodeList(List<String> quotaCodes);

    /**
     * Takes company and material ids plus a quota code and returns the entity, unlike the
     * code-based lookups above that return forms.
     */
    SupplierQuota getCompanyEffectiveQuota(String companyId, String materialId, String quotaCode);
}
