/*
 * Runs the HCM user sync through its endpoint, with the HCM answer supplied as a JSON file for GET
 * hcm/zhrid0202b, then reads base_user. Known users are matched by work number and updated in
 * place, while unknown ones are added. An empty user list stops the sync with an error message.
 */
package com.selbelor.liby.web.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.testsupport.CallTest;
import com.selbelor.testsupport.SapReplies;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The HCM user sync through the program's wiring, the HCM stand-in and PostgreSQL; rolls back.
 */
class HcmUserControllerTest extends CallTest {

    @BeforeAll
    static void hcm() throws Exception {
        // Started once for the class; start returns at once when something already listens on the
        // port.
        SapReplies.start();
    }

    ResultActions sync() throws Exception {
        // The check flag and date range are posted as given, but the answer file, not these
        // values, decides which users come back.
        return call(ADMIN, "/hcmUser/service/synchronizeHcmUser", "{\"check\":\"1\",\"begda\":\"20261201\",\"endda\":\"20261202\"}");
    }

    @Test
    void updatesKnownUsersByWorkNumberAndAddsNewOnes() throws Exception {
        jdbc.update("insert into base_user (id, login_name, nick_name, work_num, is_enable) values ('t3-hcm-user', 'T3H0001', '旧名', 'T3H0001', 1)");
        SapReplies.getJson("hcm/zhrid0202b", "{\"eiptablesparameter\":{\"tbasis\":["
                + "{\"pernr\":\"T3H0001\",\"sname\":\"张三丰\",\"mobile\":\"13800000011\",\"gesch\":\"1\"},"
                + "{\"pernr\":\"T3H0002\",\"sname\":\"孙七\",\"mobile\":\"13800000012\",\"gesch\":\"2\"}]}}");
        sync().andExpect(jsonPath("$.code").value("200"));
        // The existing row keeps its id while its name and mobile are replaced. The new work
        // number gets a fresh row, shown as new because its id is generated.
        assertEquals(List.of("T3H0001:张三丰:13800000011:t3-hcm-user", "T3H0002:孙七:13800000012:new"), jdbc.queryForList(
                "select work_num || ':' || nick_name || ':' || mobile_phone || ':' || case when id = 't3-hcm-user' then id else 'new' end "
                        + "from base_user where work_num like 'T3H%' order by 1", String.class));

        SapReplies.getJson("hcm/zhrid0202b", "{\"eiptablesparameter\":{\"tbasis\":[]}}");
        // An empty tbasis list ends the sync with the interruption message instead of changing
        // users.
        sync().andExpect(jsonPath("$.msg").value("hcm用户列表为空，同步数据中断"));
    }
}
