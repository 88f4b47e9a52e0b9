/*
 * Builds monthly factory rates for factory T9F from performance rows written through the base
 * class. The rates are built first by the default create call and then over a chosen window, and
 * the test checks the stored row and its Excel export.
 */
package com.selbelor.liby.performance;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

/**
 * Monthly factory rates from performance rows (by the default window and by a chosen one) and
 * their export; rolls back.
 */
class FactoryDimensionControllerTest extends PerformanceTestData {

    @Test
    void createsRatesPerFactoryAndExportsThem() throws Exception {
        // The stored factory_name is expected to come from this description, not from
        // organization_name.
        jdbc.update("insert into organization (id, code, organization_type, organization_name, description, is_enable) values ('t9-f', 'T9F', 'T001W', '工厂', '九号工厂', 1)");
        supplier("T9A");
        performance("t9-p1", "T9A", "合格", 1);
        performance("t9-p2", "T9A", "不合格", 1);
        call(ADMIN, "/factoryDimension/service/create", null).andExpect(jsonPath("$.code").value("200"));
        performance("t9-p3", "T9A", "合格", null);
        // A third row is added after the first create. The window from three days back to today
        // takes in all three, and the table still holds a single T9F row, now counting three.
        call(ADMIN, "/factoryDimension/service/timeToChoose", "{\"startTime\":\"" + DateFormatUtils.format(days(-3), "yyyy-MM-dd")
                + "\",\"endTime\":\"" + DateFormatUtils.format(today, "yyyy-MM-dd") + "\"}").andExpect(jsonPath("$.code").value("200"));
        Map<String, Object> row = jdbc.queryForMap("select * from factory_dimension where factory_code = 'T9F'");
        assertThat(row).containsEntry("factory_name", "九号工厂");
        // Two of the three rows on time gives 66.6700.
        assertThat(row.get("delivery_plan_number") + " " + row.get("delivery_rate")).isEqualTo("3 66.6700");
        assertThat(exportedRows(call(ADMIN, "/factoryDimension/service/downloadExcel", "[\"" + row.get("id") + "\"]")))
                .containsExactly("月份|工厂代码|工厂名称|交货单总数|时间不合格-延迟单数|时间不合格-提前单数|数量不合格单数|按时交货单数|准时交货率|",
                        DateFormatUtils.format(days(-2), "yyyy-MM") + "|T9F|九号工厂|3|1|0|0|2|66.6700%|");
    }
}
