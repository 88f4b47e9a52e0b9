/*
 * Empties the tolerance table, creates a non-JIT tolerance and checks that a duplicate JIT flag
 * and a missing delay are refused. It then lists, edits and deletes that row.
 */
package com.selbelor.liby.performance;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;

/**
 * Time tolerance maintenance: one row per JIT flag, advance stored as zero or less; rolls back.
 */
class TimeToleranceControllerTest extends PerformanceTestData {

    @Test
    void createEditListAndDelete() throws Exception {
        jdbc.update("delete from time_tolerance");
        // The input 否 is stored as isJit "0", and the positive advance 2 comes back as -2 with the
        // day unit 天 filled in.
        call(ADMIN, "/timeTolerance/service/create", "{\"isJit\":\"否\",\"advance\":2,\"delay\":3}").andExpect(jsonPath("$.code").value("200"));
        call(ADMIN, "/timeTolerance/service/create", "{\"isJit\":\"否\",\"advance\":1,\"delay\":1}")
                .andExpect(jsonPath("$.msg").value("jit标识已存在，不能重复"));
        // This request fails, so the list below holds only the non-JIT row, which is read at index
        // 0.
        call(ADMIN, "/timeTolerance/service/create", "{\"isJit\":\"是\",\"advance\":1}").andExpect(jsonPath("$.msg").value("延期差不能为空"));
        String page = call(ADMIN, "/timeTolerance/service/findByPage", null)
                .andExpect(jsonPath("$.data.queryResult[0].isJit").value("0"))
                .andExpect(jsonPath("$.data.queryResult[0].advance").value(-2))
                .andExpect(jsonPath("$.data.queryResult[0].timeUnit").value("天")).andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(page, "$.data.queryResult[0].id");
        // An advance of 4 is stored as -4, while the delay of 5 stays positive.
        call(ADMIN, "/timeTolerance/service/edit", "{\"id\":\"" + id + "\",\"advance\":4,\"delay\":5}").andExpect(jsonPath("$.code").value("200"));
        assertThat(jdbc.queryForMap("select advance, delay from time_tolerance where id = ?", id).toString()).isEqualTo("{advance=-4, delay=5}");
        call(ADMIN, "/timeTolerance/service/deleteByIds", "[\"" + id + "\"]").andExpect(jsonPath("$.code").value("200"));
        call(ADMIN, "/timeTolerance/service/findByPage", null).andExpect(jsonPath("$.data.rowCount").value(0));
    }
}
