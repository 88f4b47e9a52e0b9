/*
 * Checks the SAP master-order pull twice inside one transaction. First, a front request for a
 * single agreement line triggers a ZKDD call, stores both agreements with supplier and planner
 * resolved, and notifies each supplier user. Then the timer pull returns a changed quantity, and
 * the test expects the change to be logged and only the affected order to be marked. The recorded
 * requests are indexed from a count taken at the start, so earlier calls do not shift the
 * positions.
 */
package com.selbelor.liby.masterOrder;

import com.selbelor.testsupport.AppTest;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.liby.masterOrder.service.MasterSap2SrmService;
import com.selbelor.testsupport.SapReplies;

import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * Master orders pulled from SAP (ZSRM_RFC_ZKDD on the stand-in): created and sent to the suppliers,
 * then a changed quantity from the nightly pull is logged and the order sent again as changed.
 */
@AppTest
@Transactional
class MasterOrderSapTest {

    @Resource
    MockMvc mvc;

    @Resource
    JdbcTemplate jdbc;

    @Resource
    MasterSap2SrmService masterSap2SrmService;

    @Test
    void pullCreatesAndSendsThenLogsChanges() throws Exception {
        SapReplies.start();
        MasterOrderTestData.suppliersAndPlanner(jdbc);
        SapReplies.reply("ZSRM_RFC_ZKDD", MasterOrderTestData.reply("300"));
        // Number of ZKDD requests recorded before this test, so its two calls are found at before
        // and before + 1.
        int before = SapReplies.requests("ZSRM_RFC_ZKDD").size();

        mvc.perform(post("/masterOrder/front/sendSapMasterOrder?agreementNo=46600002&agreementItemNo=00010")
                .header("X-User-Id", "20180101000000-00000000000000001")).andExpect(jsonPath("$.code").value("200"));

        List<String> requests = SapReplies.requests("ZSRM_RFC_ZKDD");
        // The agreement number goes out padded to ten digits, together with the line number.
        assertThat(requests.get(before)).contains("<IT_DDNO><item><EBELN>0046600002</EBELN><EBELP>00010</EBELP></item></IT_DDNO>");
        // LIFNR resolves to the supplier company, and ZZXDR resolves to the planner by work
        // number; both orders get send status 2.
        assertThat(jdbc.queryForList("select agreement_no || ':' || sup_company_id || ':' || pur_planer_id || ':' || order_send_status"
                + " from master_order where agreement_no like '466%' order by 1", String.class))
                .containsExactly("46600001:T6-SUP1:T6-PLANER:2", "46600002:T6-SUP2:T6-PLANER:2");
        // All four lines carry have_change 1 after the first load.
        assertThat(jdbc.queryForObject("select count(*) from master_order_item where agreement_no like '466%' and have_change = 1", Integer.class)).isEqualTo(4);
        assertThat(jdbc.queryForList("select receiver_id from base_site_message where business_type_code = 'MASTER_PI_NEW_SEND'"
                + " and receiver_id like 'T6-%' order by 1", String.class)).containsExactly("T6-U1", "T6-U2");

        SapReplies.reply("ZSRM_RFC_ZKDD", MasterOrderTestData.reply("350"));
        masterSap2SrmService.masterDataBySapTimer();

        // The timer asks by a date range (IT_DATE with option BT) rather than by order numbers.
        assertThat(SapReplies.requests("ZSRM_RFC_ZKDD").get(before + 1)).contains("<IT_DATE><item><SIGN>I</SIGN><OPTION>BT</OPTION>");
        assertThat(jdbc.queryForMap("select change_field, origin_data, changed_data from master_order_change where agreement_no = '46600002'"))
                .containsValues("变更目标数量", "300", "350");
        assertThat(jdbc.queryForObject("select order_send_status from master_order where agreement_no = '46600002'", Integer.class)).isEqualTo(4);
        assertThat(jdbc.queryForObject("select order_send_status from master_order where agreement_no = '46600001'", Integer.class)).isEqualTo(2);
        assertThat(jdbc.queryForList("select agreement_item_no || ':' || target_quantity || ':' || have_change from master_order_item"
                + " where agreement_no = '46600002' order by 1", String.class)).containsExactly("00010:350:2", "00020:400:0");
        assertThat(jdbc.queryForObject("select count(*) from base_site_message where business_type_code = 'MASTER_PI_CHANGED_SEND'"
                + " and receiver_id = 'T6-U2'", Integer.class)).isEqualTo(1);
    }
}
