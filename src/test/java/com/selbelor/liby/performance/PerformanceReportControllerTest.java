/*
 * Builds the factory-by-supplier report from two stored performance rows of T9A in factory T9F,
 * one 合格 and one 不合格. It then reads the report back from the table, the paged list and the Excel
 * export. The organization row supplies the factory name 九号工厂 that both the report and the export
 * show.
 */
package com.selbelor.liby.performance;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

/**
 * The factory × supplier report: on-time, emergency-order and change rates, listed and exported;
 * rolls back.
 */
class PerformanceReportControllerTest extends PerformanceTestData {

    @Test
    void createsRowsPerSupplierAndFactoryAndExportsThem() throws Exception {
        jdbc.update("insert into organization (id, code, organization_type, organization_name, description, is_enable) values ('t9-f', 'T9F', 'T001W', '工厂', '九号工厂', 1)");
        supplier("T9A");
        performance("t9-p1", "T9A", "合格", 1);
        performance("t9-p2", "T9A", "不合格", 1);
        plan("t9-a1", "T9A", days(-2), "0");
        // create runs before timeToChoose over the three-day window, and the queryForMap below
        // requires exactly one T9A report row after both calls.
        call(ADMIN, "/performanceReport/service/create", null).andExpect(jsonPath("$.code").value("200"));
        call(ADMIN, "/performanceReport/service/timeToChoose", "{\"startTime\":\"" + DateFormatUtils.format(days(-3), "yyyy-MM-dd")
                + "\",\"endTime\":\"" + DateFormatUtils.format(today, "yyyy-MM-dd") + "\"}").andExpect(jsonPath("$.code").value("200"));
        Map<String, Object> row = jdbc.queryForMap("select * from performance_report where sup_company_sap_code = 'T9A'");
        // The on-time rate is 1 qualified row out of 2, which is 50, stored with four decimals.
        assertThat(row.get("delivery_rate") + " " + row.get("emergency_order_rate") + " " + row.get("factory_name"))
                .isEqualTo("50.0000 50.0000 九号工厂");
        call(ADMIN, "/performanceReport/service/findByPage", "{\"queryParams\":[{\"property\":\"supCompanySapCode\",\"value\":\"T9A\"}]}")
                .andExpect(jsonPath("$.data.rowCount").value(1));
        // The export holds a header and one row: the month of two days ago as yyyy-MM, the rate
        // followed by a percent sign, and the attributes 生产性 and Z001 set by supplier(); each cell
        // ends with "|".
        assertThat(exportedRows(call(ADMIN, "/performanceReport/service/downloadExcel", "[\"" + row.get("id") + "\"]")))
                .containsExactly("月份|工厂代码|工厂名称|供应商SAP#|供应商名称|准时交货率|供应商属性|供应商账户组|",
                        DateFormatUtils.format(days(-2), "yyyy-MM") + "|T9F|九号工厂|T9A|T9A供应商|50.0000%|生产性|Z001|");
    }
}
