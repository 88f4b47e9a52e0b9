/*
 * Seeds one qualified performance row and three inspections of supplier T9A dated two days ago. It
 * builds the supplier board with createByTime over the three-day window and then with create, and
 * checks the stored rates, the error for a missing end time and the paged list.
 */
package com.selbelor.liby.performance;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

/**
 * The supplier board: emergency-order and quality rates (from inspections) per supplier and
 * month; rolls back.
 */
class PerformanceReportSupControllerTest extends PerformanceTestData {

    @Test
    void createsBoardRowsWithQualityRate() throws Exception {
        supplier("T9A");
        performance("t9-p1", "T9A", "合格", 1);
        // Two of the three inspections are qualified, so the quality rate is 2/3, stored as
        // 66.6700.
        jdbc.update("insert into quality_testing (id, inspection_date, sup_sap_code, is_qualified, is_enable) values"
                + " ('t9-q1', ?, 'T9A', 1, 1), ('t9-q2', ?, 'T9A', 1, 1), ('t9-q3', ?, 'T9A', 0, 1)", ts(days(-2)), ts(days(-2)), ts(days(-2)));
        String window = "{\"startTime\":\"" + DateFormatUtils.format(days(-3), "yyyy-MM-dd") + "\",\"endTime\":\""
                + DateFormatUtils.format(today, "yyyy-MM-dd") + "\"}";
        call(ADMIN, "/performanceReportSup/service/createByTime", window).andExpect(jsonPath("$.code").value("200"));
        call(ADMIN, "/performanceReportSup/service/create", null).andExpect(jsonPath("$.code").value("200"));
        // queryForMap requires a single T9A board row, so running createByTime and then create
        // must not leave two rows.
        Map<String, Object> row = jdbc.queryForMap("select * from performance_report_sup where sup_company_sap_code = 'T9A'");
        assertThat(row.get("quality_rate") + " " + row.get("emergency_order_rate")).isEqualTo("66.6700 100.0000");
        // A window with only a start time is rejected with the message that the end time cannot be
        // empty.
        call(ADMIN, "/performanceReportSup/service/createByTime", "{\"startTime\":\"2026-01-01\"}").andExpect(jsonPath("$.msg").value("结束时间不能为空"));
        call(ADMIN, "/performanceReportSup/service/findByPage", "{\"queryParams\":[{\"property\":\"supCompanySapCode\",\"value\":\"T9A\"}]}")
                .andExpect(jsonPath("$.data.rowCount").value(1));
    }
}
