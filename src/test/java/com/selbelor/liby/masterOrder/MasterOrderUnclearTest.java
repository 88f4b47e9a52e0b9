/*
 * Pulls both agreements with quantity 0 on the first line of 46600002, runs the unclear timer and
 * checks its rows. It then closes one line and runs the timer again. The zero-quantity line is
 * absent from the report, and the closed line is dropped on the second run while the other rows
 * remain.
 */
package com.selbelor.liby.masterOrder;

import com.selbelor.testsupport.AppTest;
import static org.assertj.core.api.Assertions.assertThat;

import com.selbelor.liby.masterOrder.service.MasterOrderUnclearService;
import com.selbelor.liby.masterOrder.service.MasterSap2SrmService;
import com.selbelor.testsupport.SapReplies;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * The unclear report (the timer behind /sapOrderTest/front/masterOrderItemByTimer): a row per open
 * line with quantity left, removed again once the line is closed.
 */
@AppTest
@Transactional
class MasterOrderUnclearTest {

    @Resource
    JdbcTemplate jdbc;

    @Resource
    MasterSap2SrmService masterSap2SrmService;

    @Resource
    MasterOrderUnclearService masterOrderUnclearService;

    @Test
    void openLinesAreReportedAndClosedOnesRemoved() throws Exception {
        SapReplies.start();
        MasterOrderTestData.suppliersAndPlanner(jdbc);
        SapReplies.reply("ZSRM_RFC_ZKDD", MasterOrderTestData.reply("0"));
        masterSap2SrmService.masterlDataBySap(null, null, "46600001", null);

        masterOrderUnclearService.masterOrderItemByTimer();
        // Surplus equals the line quantity from the reply, e.g. 1000 for 46600001/00010, alongside
        // the supplier company and status 1.
        assertThat(jdbc.queryForList("select agreement_no || ':' || agreement_item_no || ':' || surplus_quantity || ':' || sup_company_id"
                + " || ':' || order_status from master_order_unclear where agreement_no like '466%' order by 1", String.class))
                .containsExactly("46600001:00010:1000:T6-SUP1:1", "46600001:00020:500:T6-SUP1:1", "46600002:00020:400:T6-SUP2:1");

        // close_falg is set straight in the table; the next timer run then removes that line's
        // report row.
        jdbc.update("update master_order_item set close_falg = 'Y' where agreement_no = '46600001' and agreement_item_no = '00010'");
        masterOrderUnclearService.masterOrderItemByTimer();
        assertThat(jdbc.queryForList("select agreement_no || ':' || agreement_item_no from master_order_unclear"
                + " where agreement_no like '466%'", String.class)).doesNotContain("46600001:00010").contains("46600002:00020");
    }
}
