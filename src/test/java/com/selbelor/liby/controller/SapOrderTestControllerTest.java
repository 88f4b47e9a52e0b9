/*
 * Exercises /sapOrderTest/front with run-specific data. The test seeds a supplier, a buyer user, a
 * material and a category quota, and posts one order with two lines. It then deletes the generated
 * quota items and regenerates them through sendCategoryQuota. It ends with two validation
 * messages, one from each controller. count wraps jdbc for integer checks.
 */
package com.selbelor.liby.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.testsupport.CallTest;

import org.junit.jupiter.api.Test;

/**
 * /sapOrderTest/front: orders posted as JSON are stored with their quota items; sendCategoryQuota
 * writes the quota items again for the stored orders it selects.
 */
class SapOrderTestControllerTest extends CallTest {

    @Test
    void ordersAsJsonAndQuotaItemsOfStoredOrders() throws Exception {
        // The last eight digits of the clock give unique codes. For example, 1765000123456 gives
        // run 123456 and order number 48123456; leading zeros are not kept.
        String run = String.valueOf(System.currentTimeMillis() % 100000000L);
        String orderNo = "48" + run;
        jdbc.update("insert into base_company (id, company_code, company_sap_code, company_name) values (?, ?, ?, '供应商')", "C" + run, "S" + run, "V" + run);
        jdbc.update("insert into base_user (id, login_name, work_num) values (?, ?, ?)", "U" + run, "u" + run, "W" + run);
        jdbc.update("insert into material (id, material_code, material_category) values (?, ?, ?)", "M" + run, "MAT" + run, "CAT" + run);
        // Quota for category CAT<run> at plant 8000 for supplier V<run>. Its validity covers the
        // order date 2026-12-01.
        jdbc.update("insert into category_quota (agreement_no, category, factory_code, company_code, quota, is_enable, validity_perio_start,"
                + " validity_perio_end) values (?, ?, '8000', ?, 100, 1, date '2026-01-01', date '2027-12-31')", "A" + run, "CAT" + run, "V" + run);
        // Each %d is filled by String.format. format(line, 1, 10) gives EBELP 00010 with MENGE 10,
        // and format(line, 2, 5) gives 00020 with MENGE 5.
        String line = "{\"EBELN\":\"" + orderNo + "\",\"EBELP\":\"000%d0\",\"MATNR\":\"MAT" + run + "\",\"MENGE\":%d,\"NETWR\":10,\"WERKS\":\"8000\",\"REPOS\":\"X\"}";
        // LIFNR matches the inserted company's SAP code V<run>, and ZZXDR matches the user's
        // work_num W<run>.
        String orders = "[{\"LIFNR\":\"V" + run + "\",\"ZZXDR\":\"W" + run + "\",\"EBELN\":\"" + orderNo + "\",\"BSART\":\"NB\",\"BEDAT\":\"2026-12-01\",\"LINE_ITEMS\":["
                + String.format(line, 1, 10) + "," + String.format(line, 2, 5) + "],\"MATERIAL_BOMS\":[]}]";
        call(ADMIN, "/sapOrderTest/front/sendSapOrder", orders).andExpect(jsonPath("$.code").value("200"));
        assertEquals(2, count("select count(*) from purchase_order_item where order_no = ?", orderNo));
        assertEquals(2, count("select count(*) from category_quota_item where order_no = ?", orderNo));

        // The quota items are cleared so that the two rows counted next can only come from
        // sendCategoryQuota.
        jdbc.update("delete from category_quota_item where order_no = ?", orderNo);
        call(ADMIN, "/sapOrderTest/front/sendCategoryQuota", "{\"queryParams\":[{\"property\":\"orderNo\",\"condition\":\"eq\",\"value\":\"" + orderNo + "\"}]}")
                .andExpect(jsonPath("$.code").value("200"));
        // Both regenerated items carry agreement A<run>, and the order lines stay at two.
        assertEquals(2, count("select count(*) from category_quota_item where order_no = ? and agreement_no = ?", orderNo, "A" + run));
        assertEquals(2, count("select count(*) from purchase_order_item where order_no = ?", orderNo));

        // An empty body gives 订单号不能为空 (order number must not be empty). A start time without an
        // end time gives 结束时间不能为空 (end time must not be empty).
        call(ADMIN, "/sapOrderTest/front/updateOrderReceiveQuantity", "").andExpect(jsonPath("$.msg").value("订单号不能为空"));
        call(ADMIN, "/SapDataController/front/getPurVoucherBySap", "{\"startTime\":\"2026-12-16\"}").andExpect(jsonPath("$.msg").value("结束时间不能为空"));
    }

    int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }
}
