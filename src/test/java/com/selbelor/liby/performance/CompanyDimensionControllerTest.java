/*
 * Builds monthly supplier rates from performance rows written through the base class. It then
 * checks the stored rows, the paged view a supplier user gets, the Excel export, and the reminder
 * that sendCronMsg sends for last month's row. Before each test, data() gives T9A two rows graded
 * 合格 and T9B one row graded 不合格.
 */
package com.selbelor.liby.performance;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.liby.performance.service.CompanyDimensionService;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Monthly supplier rates from performance rows, the supplier's own view, the export and the
 * monthly reminder; rolls back.
 */
class CompanyDimensionControllerTest extends PerformanceTestData {

    @Resource
    CompanyDimensionService companyDimensionService;

    @BeforeEach
    void data() {
        supplier("T9A");
        supplier("T9B");
        performance("t9-p1", "T9A", "合格", 1);
        performance("t9-p2", "T9A", "合格", null);
        performance("t9-p3", "T9B", "不合格", 1);
    }

    /**
     * queryForMap throws unless exactly one row exists, so each call asserts one rate row per
     * supplier.
     */
    Map<String, Object> row(String sup) {
        return jdbc.queryForMap("select * from company_dimension where sup_company_sap_code = ?", sup);
    }

    @Test
    void createsRatesPerSupplierAndExportsThem() throws Exception {
        call(ADMIN, "/companyDimension/service/create", null).andExpect(jsonPath("$.code").value("200"));
        // T9A's two passing rows give 2 on time out of 2, which is 100.0000. T9B's single failing
        // row gives 0.0000 and one delay.
        assertThat(row("T9A").get("delivery_rate").toString()).isEqualTo("100.0000");
        assertThat(row("T9A")).containsEntry("sup_account_group", "Z001");
        assertThat(row("T9B").get("delivery_rate").toString()).isEqualTo("0.0000");
        assertThat(row("T9B").get("delay_time_number").toString()).isEqualTo("1");
        call(ADMIN, "/companyDimension/service/timeToChoose", "{\"startTime\":\"2026-01-01\"}").andExpect(jsonPath("$.msg").value("结束时间不能为空"));
        // The T9B user sees only its own company's row.
        call("t9-T9B-u", "/companyDimension/service/findByPageSup", null).andExpect(jsonPath("$.data.rowCount").value(1))
                .andExpect(jsonPath("$.data.queryResult[0].supCompanySapCode").value("T9B"));
        // Expects a header row and then T9A's row, whose month is taken from the date two days
        // back.
        assertThat(exportedRows(call(ADMIN, "/companyDimension/service/downloadExcel", "[\"" + row("T9A").get("id") + "\"]")))
                .containsExactly("月份|供应商SAP编号|供应商名称|交货单总数|时间不合格-延迟单数|时间不合格-提前单数|数量不合格单数|按时交货单数|准时交货率|供应商属性|供应商账户组|",
                        DateFormatUtils.format(days(-2), "yyyy-MM") + "|T9A|T9A供应商|2|0|0|0|2|100.0000%|生产性|Z001|");
    }

    @Test
    void remindsSuppliersOfLastMonthsRates() {
        // Inserts last month's row for T9A directly, so the reminder has a rate to report to T9A's
        // user.
        jdbc.update("insert into company_dimension (id, sup_company_id, sup_company_sap_code, month, is_enble) values ('t9-cd', 't9-T9A', 'T9A', ?, 1)",
                DateFormatUtils.format(DateUtils.addMonths(today, -1), "yyyy-MM"));
        companyDimensionService.sendCronMsg();
        assertThat(jdbc.queryForList("select receiver_id from base_site_message where business_type_code = 'COMPANY_DIMENSION_MSG'", String.class))
                .contains("t9-T9A-u");
    }
}
