/*
 * Drives the performance endpoints as the admin and as a supplier's user, and checks the rows they
 * write to the performance table. The shared setup seeds tolerances and two suppliers, each with
 * one plan line and one receipt. It then queues the purchase-cycle RFC reply and runs timeToChoose
 * over the last three days, so each test starts from rows judged by that call. The tests read rows
 * back by plan line id through row and then drive the appeal, resend and recalculation endpoints
 * against them.
 */
package com.selbelor.liby.performance;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.testsupport.SapReplies;

import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Performance rows judged from plan lines and receipts against the tolerance (with the purchase
 * cycle from the SAP stand-in), the appeal statuses, and the recalculation; each test rolls back.
 */
class PerformanceControllerTest extends PerformanceTestData {

    @BeforeEach
    void data() throws Exception {
        // Tolerances go in first because judging reads them: a non-JIT line may be up to one day
        // early or late.
        tolerances();
        supplier("T9A");
        supplier("T9B");
        // T9A's line is benchmarked two days ago and received 10 hours into that day, which is
        // inside the one-day tolerance, so it is expected on time with 0 days.
        plan("t9-a1", "T9A", days(-2), "0");
        receipt("t9-a1", DateUtils.addHours(days(-2), 10));
        // T9B's line is benchmarked three days ago and received one hour into yesterday, 2 days 1
        // hour late; the test expects 2 delayed days, so the spare hour is not counted.
        plan("t9-b1", "T9B", days(-3), "0");
        receipt("t9-b1", DateUtils.addHours(days(-1), 1));
        // The reply must be queued before timeToChoose runs, because judging asks ZSRM_RFC_CGZQ
        // for the purchase cycle of material M9.
        SapReplies.start();
        SapReplies.reply("ZSRM_RFC_CGZQ", "<ET_DATA><item><MATNR>00000000000000000M9</MATNR><PLIFZ>30</PLIFZ></item></ET_DATA>");
        // The window is given as plain dates from three days ago to today, which covers both
        // benchmark days.
        String window = "{\"startTime\":\"" + DateFormatUtils.format(days(-3), "yyyy-MM-dd") + "\",\"endTime\":\""
                + DateFormatUtils.format(today, "yyyy-MM-dd") + "\"}";
        call(ADMIN, "/performance/service/timeToChoose", window).andExpect(jsonPath("$.code").value("200"));
    }

    /**
     * queryForMap fails unless exactly one row matches, so each lookup also checks that judging
     * wrote a single row per plan line.
     */
    Map<String, Object> row(String planId) {
        return jdbc.queryForMap("select * from performance where delivery_pur_item_id = ?", planId);
    }

    @Test
    void judgesLateAndOnTimeAndMessagesTheLateSupplier() throws Exception {
        // The on-time row records the order's planner, ADMIN, as the one who placed it and carries
        // order sign 1.
        assertThat(row("t9-a1")).containsEntry("time_judgment", "合格").containsEntry("performance_judgment", "合格")
                .containsEntry("advanced_or_delayed_days", 0).containsEntry("order_signs", 1).containsEntry("place_order_id", ADMIN);
        // Quantity passes (100 of 100 received), yet the delay alone makes the overall judgment
        // 不合格.
        assertThat(row("t9-b1")).containsEntry("time_judgment", "延迟").containsEntry("quantity_judgment", "合格")
                .containsEntry("performance_judgment", "不合格").containsEntry("advanced_or_delayed_days", 2);
        // Only messages whose data names T9B are selected, and exactly one of them goes to T9B's
        // user, whose id supplier() builds as t9-T9B-u.
        assertThat(jdbc.queryForList("select receiver_id from base_site_message where business_type_code = 'PERFORMANCE_MESSAGE'"
                + " and data like '%T9B%'", String.class)).containsExactly("t9-T9B-u");
        // The request pads M9 with leading zeros and carries a supplier code starting with T9.
        assertThat(SapReplies.lastRequest("ZSRM_RFC_CGZQ")).contains("<I_MATNR>0000000000000000M9</I_MATNR>", "<I_LIFNR>T9");
        // Of the two judged rows, the supplier's user sees only its own.
        call("t9-T9B-u", "/performance/service/findByPageSup", null).andExpect(jsonPath("$.data.rowCount").value(1));
    }

    @Test
    void appealMovesThroughItsStatuses() throws Exception {
        // rowJson leaves the object open, so each call appends its own sendStatus, confirmStatus
        // and optional allegeDesc and then closes it.
        String rowJson = "[{\"id\":\"" + row("t9-b1").get("id") + "\",\"deliveryPurItemId\":\"t9-b1\",\"delivryStatus\":\"2\","
                + "\"performanceBenchmarkTime\":" + days(-3).getTime() + ",\"placeOrderId\":\"" + ADMIN + "\",\"supCompanySrmCode\":\"T9B\",";
        // With sendStatus 0 the supplier has not appealed yet, so the buyer's confirmation is
        // refused with that message.
        call(ADMIN, "/performance/service/confirmPur", rowJson + "\"sendStatus\":0,\"confirmStatus\":0}]")
                .andExpect(jsonPath("$.msg").value("供应商尚未申诉，无法发送"));
        // The supplier's send with the reason 道路中断 records the appeal, and findByPage then shows
        // that reason to the admin.
        call("t9-T9B-u", "/performance/service/send", rowJson + "\"sendStatus\":0,\"confirmStatus\":0,\"allegeDesc\":\"道路中断\"}]")
                .andExpect(jsonPath("$.code").value("200"));
        call(ADMIN, "/performance/service/findByPage", null).andExpect(jsonPath("$.data.queryResult[0].allegeDesc").value("道路中断"));
        // Once sendStatus is 1 the same confirmation is accepted, and the row appears in
        // findByPagePrice.
        call(ADMIN, "/performance/service/confirmPur", rowJson + "\"sendStatus\":1,\"confirmStatus\":0}]").andExpect(jsonPath("$.code").value("200"));
        call(ADMIN, "/performance/service/findByPagePrice", null).andExpect(jsonPath("$.data.rowCount").value(1));
        String ids = "[\"" + row("t9-b1").get("id") + "\"]";
        // Confirming by id sets confirm_status 1 and turns the judgment to 合格; after that a
        // refusal is rejected because the row is already confirmed.
        call(ADMIN, "/performance/service/handleConfirmPur", ids).andExpect(jsonPath("$.code").value("200"));
        assertThat(row("t9-b1")).containsEntry("confirm_status", 1).containsEntry("performance_judgment", "合格");
        call(ADMIN, "/performance/service/handlerefusePur", ids).andExpect(jsonPath("$.msg").value("已经确认的表单不能拒绝"));
    }

    @Test
    void refusedRowsSentAgainTogetherEachCountOneMoreAppealOfTheirOwn() throws Exception {
        // Both rows are put in the refused state with one appeal already counted before they are
        // sent again.
        jdbc.update("update performance set send_status = 1, confirm_status = 2, allege_number = 1 where delivery_pur_item_id in ('t9-a1', 't9-b1')");
        String rows = "";
        // Both rows go in a single request, each carrying supCompanySrmCode T9B and the statuses 1
        // and 2.
        for (String plan : new String[] { "t9-a1", "t9-b1" }) {
            rows += (rows.isEmpty() ? "[" : ",") + "{\"id\":\"" + row(plan).get("id") + "\",\"deliveryPurItemId\":\"" + plan + "\",\"delivryStatus\":\"2\","
                    + "\"performanceBenchmarkTime\":" + days(-3).getTime() + ",\"placeOrderId\":\"" + ADMIN + "\",\"supCompanySrmCode\":\"T9B\",\"sendStatus\":1,\"confirmStatus\":2}";
        }
        call("t9-T9B-u", "/performance/service/send", rows + "]").andExpect(jsonPath("$.code").value("200"));
        // Each row goes from 1 to 2 appeals, so the batch does not add to a shared count; t9-a1
        // also moves to send_status 2.
        assertThat(row("t9-a1")).containsEntry("allege_number", 2).containsEntry("send_status", 2);
        assertThat(row("t9-b1")).containsEntry("allege_number", 2);
    }

    @Test
    void recalculatesRowsFromLaterReceipts() throws Exception {
        // The new line, benchmarked three days ago, has no receipt when manualCreate runs; that
        // endpoint takes its window as date-time query parameters.
        plan("t9-a2", "T9A", days(-3), "0");
        call(ADMIN, "/performance/service/manualCreate?startTime=" + DateFormatUtils.format(days(-3), "yyyy-MM-dd HH:mm:ss")
                + "&endTime=" + DateFormatUtils.format(days(-2), "yyyy-MM-dd HH:mm:ss"), null);
        // With nothing received, the line is judged 不合格 and stays flagged for a later update.
        assertThat(row("t9-a2")).containsEntry("performance_judgment", "不合格").containsEntry("is_need_update", 1);
        // The receipt comes 9 hours into yesterday, which is 2 days 9 hours after the benchmark.
        receipt("t9-a2", DateUtils.addHours(days(-1), 9));
        call(ADMIN, "/performance/service/updatePerformance", null).andExpect(jsonPath("$.code").value("200"));
        // received in full but two days late: judged again, and closed for further updates
        assertThat(row("t9-a2")).containsEntry("time_judgment", "延迟").containsEntry("advanced_or_delayed_days", 2)
                .containsEntry("delivery_order_no", "T9-A2-D").containsEntry("is_need_update", 0);
    }

    @Test
    void linesWithNothingReceivedYetOrNoDeliveredDateAreJudgedAndRecalculated() throws Exception {
        // t9-a2 is reset to partly used with no received quantity, and it gets a delivery order
        // line that records no receipt.
        plan("t9-a2", "T9A", days(-3), "0");
        jdbc.update("update pur_delivery_plan_item set used_status = 'P', received_quantity = null where id = 't9-a2'");
        jdbc.update("insert into delivery_order (id, delivery_order_no, is_enable) values ('t9-a2-do', 'T9-A2-D', 1)");
        jdbc.update("insert into delivery_order_item (id, delivery_order_id, delivery_order_no, delivery_plan_item_id, pur_order_no,"
                + " pur_order_item_no, is_enable) values ('t9-a2-doi', 't9-a2-do', 'T9-A2-D', 't9-a2', 'T9-A2', '10', 1)");
        plan("t9-a3", "T9A", days(-3), "0");
        // Clearing the delivered date on t9-a3's order item is what leaves its order sign null.
        jdbc.update("update purchase_order_item set delivered_date = null where id = 't9-a3-poi'");
        call(ADMIN, "/performance/service/manualCreate?startTime=" + DateFormatUtils.format(days(-3), "yyyy-MM-dd HH:mm:ss")
                + "&endTime=" + DateFormatUtils.format(days(-2), "yyyy-MM-dd HH:mm:ss"), null).andExpect(jsonPath("$.code").value("200"));
        // With no quantity received, the quantity judgment fails and the row stays open for
        // updates.
        assertThat(row("t9-a2")).containsEntry("quantity_judgment", "不合格").containsEntry("is_need_update", 1);
        assertThat(row("t9-a3")).containsEntry("order_signs", null);

        call(ADMIN, "/performance/service/updatePerformance", null).andExpect(jsonPath("$.code").value("200"));
        // The recalculation picks up the delivery order number but keeps the row open, because
        // nothing has been received yet.
        assertThat(row("t9-a2")).containsEntry("delivery_order_no", "T9-A2-D").containsEntry("is_need_update", 1);
    }
}
