/*
 * Runs one feed receipt through its whole path using HTTP calls from the base class. The supplier
 * creates it with two batches and sends it, a queued RFC reply posts one batch and fails the
 * other, and the buyer collects it. The failed batch is then returned and written off. At each
 * step, table reads through jdbc check the statuses and the quantity columns of the order item's
 * ext row.
 */
package com.selbelor.liby.collection;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.testsupport.SapReplies;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

/**
 * Feed (customer-supplied material) receipts (/oemInstead): one receipt per batch, sent, posted to
 * SAP (stand-in) with a rule-made batch number, failures back on the buyer's to-do list, returned and
 * written off.
 */
class OemInsteadControllerTest extends OemReceiptTestBase {

    @Test
    void feedReceiptsArePostedToSapReturnedAndWrittenOff() throws Exception {
        SapReplies.start();
        // Two batch lines under one order item: L1 with 20 and L2 with 10.
        call(SUPPLIER, "/oemInstead/service/create", "[{\"orderId\":\"T10-PO2\",\"orderNo\":\"T10-4502\",\"orderItemId\":\"T10-POI2\",\"orderItemNo\":\"00010\","
                + "\"factory\":\"T10F\",\"materialCode\":\"2000001\",\"deliveryOrderNo\":\"DO1\",\"fileId\":\"F1\","
                + "\"batchNumberList\":[{\"batchNumber\":\"L1\",\"receivedQuantity\":20},{\"batchNumber\":\"L2\",\"receivedQuantity\":10}]}]")
                .andExpect(jsonPath("$.code").value("200"));
        call(SUPPLIER, "/oemInstead/service/submitByIds", rows(SUPPLIER, "/oemInstead/service/sup/findUntreatedByPage", T10F)).andExpect(jsonPath("$.code").value("200"));

        // Ordering by batch number makes index 0 L1 and index 1 L2; the reply below relies on this
        // to post L1 and fail L2.
        List<String> vouchers = jdbc.queryForList("select instead_receipt_voucher from oem_feed where order_item_id='T10-POI2' order by batch_number", String.class);
        assertThat(vouchers).hasSize(2).allMatch(v -> v.startsWith("MT10F"));
        SapReplies.reply("ZSRM_RFC_JGLDSRK", "<ET_INFO><item><ZDSHPZ>" + vouchers.get(0) + "</ZDSHPZ><TYPE>S</TYPE><MSG>ok</MSG><PZITEM><item><BWART>101</BWART>"
                + "<BAPIRET><MAT_DOC>5000000101</MAT_DOC><DOC_YEAR>2026</DOC_YEAR></BAPIRET></item></PZITEM></item>"
                + "<item><ZDSHPZ>" + vouchers.get(1) + "</ZDSHPZ><TYPE>E</TYPE><MSG>批次不存在</MSG></item></ET_INFO>");
        receivedInSap("T10-4502", 20);
        // Fetched once and used for both collect calls, so the second collect hits rows that were
        // already handled.
        String sent = rows(BUYER, "/oemInstead/service/pur/findUntreatedByPage", T10F);
        call(BUYER, "/oemInstead/service/collectedByIds", sent).andExpect(jsonPath("$.data").value("部分确认成功，成功：1条，失败：1"));
        call(BUYER, "/oemInstead/service/collectedByIds", sent).andExpect(jsonPath("$.msg").value(endsWith("；已确认")));

        // The batch number assigned on posting is the send day as yyMMdd followed by the factory
        // T10F.
        String batch = DateFormatUtils.format(new Date(), "yyMMdd") + "T10F";
        assertThat(jdbc.queryForMap("select confirm_status, order_type, sap_batch_number, sap_receipt_voucher from oem_feed where batch_number='L1' and factory='T10F'"))
                .containsValues(1, "C200", batch, "5000000101");
        // Of the 30 sent, L1's 20 are confirmed, which leaves L2's 10 as submitted.
        assertThat(jdbc.queryForObject("select submitted_quantity from oem_feed_order_item_ext where order_item_id='T10-POI2'", Integer.class)).isEqualTo(10);
        call(BUYER, "/oemInstead/service/pur/findUntreatedByPage", T10F)
                .andExpect(jsonPath("$.data.queryResult[*].confirmFailReason", contains("批次不存在")));

        // Only the failed L2 row is still untreated for the buyer, as the single-element match
        // above shows, so only that row is returned.
        call(BUYER, "/oemInstead/service/returnBackByIds", rows(BUYER, "/oemInstead/service/pur/findUntreatedByPage", T10F)).andExpect(jsonPath("$.code").value("200"));
        String posted = rows(SUPPLIER, "/oemInstead/service/sup/findUntreatedByPage", T10F);
        call(SUPPLIER, "/oemInstead/service/WriteOffByIds", posted).andExpect(jsonPath("$.code").value("200"));
        call(SUPPLIER, "/oemInstead/service/WriteOffByIds", posted).andExpect(jsonPath("$.msg").value(endsWith("；已冲销")));
        assertThat(jdbc.queryForMap("select confirm_status, write_off_flag from oem_feed where batch_number='L2' and factory='T10F'")).containsValues(2, "Y");
        // The 10 written off are exactly L2's batch quantity.
        assertThat(jdbc.queryForObject("select write_off_quantity from oem_feed_order_item_ext where order_item_id='T10-POI2'", Integer.class)).isEqualTo(10);
    }
}
