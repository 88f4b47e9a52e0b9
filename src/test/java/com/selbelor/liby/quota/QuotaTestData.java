package com.selbelor.liby.quota;

import org.springframework.jdbc.core.JdbcTemplate;

/** Master data the quota jobs look up: a category with one material, a factory and two suppliers. */
final class QuotaTestData {

    private QuotaTestData() {
    }

    static void insert(JdbcTemplate jdbc) {
        jdbc.update("insert into material (material_code, description, material_category, material_category_desc, large_class, large_class_desc, material_type, is_enable)"
                + " values ('T5M001', 'T5 物料', 'T5CAT', 'T5品类', 'T5L', 'T5大类', 'ZROH', 1)");
        jdbc.update("insert into organization (code, organization_type, organization_name, description, is_enable) values ('T5F1', 'T001W', '工厂', 'T5 工厂', 1)");
        jdbc.update("insert into base_company (company_sap_code, company_name, company_full_name) values ('T5S1', '供应商一', '供应商一有限公司'), ('T5S2', '供应商二', '供应商二有限公司')");
    }
}
