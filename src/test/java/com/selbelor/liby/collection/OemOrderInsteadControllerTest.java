/*
 * Covers OEM instead receipts for order item T10-POI1 through HTTP calls from the base class. The
 * main test creates a receipt, fills its BOM batches and sends it, then lets a queued RFC reply
 * confirm it. It checks the stored voucher and the request that went out. The other tests cover
 * return and write-off, refusal to edit a sent receipt, and batch stock lookups. Quantities are
 * checked on the order item's ext row, which ext() reads.
 */
package com.selbelor.liby.collection;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import com.selbelor.testsupport.SapReplies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

/**
 * OEM instead receipts (/oemOrderInstead): created by the supplier with rule-made batch numbers and
 * BOM consumption batches, sent, confirmed by SAP (stand-in), returned and written off.
 */
class OemOrderInsteadControllerTest extends OemReceiptTestBase {

    /**
     * A receipt object left open: callers append receivedQuantity and any other fields, then close
     * it themselves.
     */
    static final String RECEIPT = "{\"orderId\":\"T10-PO1\",\"orderNo\":\"T10-4501\",\"orderItemId\":\"T10-POI1\",\"orderItemNo\":\"00010\","
            + "\"orderType\":\"C300\",\"factory\":\"T10F\",\"materialCode\":\"3000001\",\"insteadReceiptDate\":\"2026-01-05T12:00:00.000+00:00\"";

    Map<String, Object> ext() {
        return jdbc.queryForMap("select * from oem_feed_order_item_ext where order_item_id='T10-POI1'");
    }

    @Test
    void receiptFromTheBomIsSentAndConfirmedBySap() throws Exception {
        SapReplies.start();
        // The supplier sees exactly one order item that can take an instead receipt, T10-POI1.
        call(SUPPLIER, "/oemOrderInstead/service/findInsteadOEMOrder", null).andExpect(jsonPath("$.data.items[*].id", contains("T10-POI1")));
        // 120 is more than may be received and is refused with a message; 20 is accepted.
        call(SUPPLIER, "/oemOrderInstead/service/create", "[" + RECEIPT + ",\"receivedQuantity\":120}]")
                .andExpect(jsonPath("$.msg").value("收货数量大于可收货数量，请重新录入"));
        call(SUPPLIER, "/oemOrderInstead/service/create", "[" + RECEIPT + ",\"receivedQuantity\":20}]").andExpect(jsonPath("$.code").value("200"));

        String page = json(SUPPLIER, "/oemOrderInstead/service/sup/findUntreatedByPage", null);
        String voucher = JsonPath.read(page, "$.data.queryResult[0].insteadReceiptVoucher");
        // The voucher starts with F, then the factory T10F, then today's date as yyyyMMdd.
        assertThat(voucher).startsWith("FT10F" + DateFormatUtils.format(new Date(), "yyyyMMdd"));
        // Q15TF00000 is the batch expected for this receipt, and it reappears as a CHARG in the
        // outgoing request.
        assertThat((String) JsonPath.read(page, "$.data.queryResult[0].batchNumber")).isEqualTo("Q15TF00000");
        String id = JsonPath.read(page, "$.data.queryResult[0].id");
        // batches from the BOM, scaled to 20 of 100: 40 KG and 20 EA
        List<Map<String, Object>> batches = JsonPath.read(json(SUPPLIER, "/oemOrderInsteadBatch/service/findBatchByInsteadId", "{\"id\":\"" + id + "\"}"), "$.data");
        assertThat(batches).extracting(b -> b.get("materialCode") + "/" + b.get("requiredQuantity") + "/" + b.get("storageLocation"))
                .containsExactlyInAnyOrder("8000001/40.0/T104", "1000002/20.0/1000");
        // Only the 8000001 line gets a batch number, B1, before the whole list is saved back
        // through edit.
        batches.stream().filter(b -> "8000001".equals(b.get("materialCode"))).forEach(b -> b.put("batchNumber", "B1"));
        call(SUPPLIER, "/oemOrderInsteadBatch/service/edit", new ObjectMapper().writeValueAsString(batches)).andExpect(jsonPath("$.code").value("200"));

        String unsent = rows(SUPPLIER, "/oemOrderInstead/service/sup/findUntreatedByPage", T10F);
        call(SUPPLIER, "/oemOrderInstead/service/submitByOemOrderInsteads", unsent).andExpect(jsonPath("$.code").value("200"));
        // Resending the same rows returns a message ending in 行已发送.
        call(SUPPLIER, "/oemOrderInstead/service/submitByOemOrderInsteads", unsent).andExpect(jsonPath("$.msg").value(endsWith("行已发送")));
        // Sending moves the 20 from unsubmitted to submitted. BigDecimal equality also compares
        // scale, so these columns must come back as 0 and 20, not as 0.00.
        assertThat(ext()).containsEntry("unsubmitted_quantity", new BigDecimal("0")).containsEntry("submitted_quantity", new BigDecimal("20"));
        // The reply carries two material documents for the voucher, one with BWART 543 and one
        // with BWART 101.
        SapReplies.reply("ZSRM_RFC_OEMDSRK", "<ET_INFO><item><ZDSHPZ>" + voucher + "</ZDSHPZ><TYPE>S</TYPE><MSG>ok</MSG><PZITEM>"
                + "<item><BWART>543</BWART><BAPIRET><MAT_DOC>4900000001</MAT_DOC><DOC_YEAR>2026</DOC_YEAR></BAPIRET></item>"
                + "<item><BWART>101</BWART><BAPIRET><MAT_DOC>5000000001</MAT_DOC><DOC_YEAR>2026</DOC_YEAR></BAPIRET></item></PZITEM></item></ET_INFO>");
        receivedInSap("T10-4501", 20);
        String sent = rows(BUYER, "/oemOrderInstead/service/pur/findUntreatedByPage", T10F);
        call(BUYER, "/oemOrderInstead/service/collectedByOemOrderInsteads", sent).andExpect(jsonPath("$.data").value("确认成功"));
        call(BUYER, "/oemOrderInstead/service/collectedByOemOrderInsteads", sent).andExpect(jsonPath("$.msg").value(endsWith("行已确认")));

        // The receipt stores the BWART 101 document, 5000000001, not the 543 one.
        assertThat(jdbc.queryForMap("select confirm_status, bwart, sap_receipt_voucher from oem_order_instead where id=?", id))
                .containsValues(1, "101", "5000000001");
        // Confirmation clears the submitted 20; signum tests for zero whatever the scale is.
        assertThat(((BigDecimal) ext().get("submitted_quantity")).signum()).isZero();
        // The outgoing request holds the voucher, the receipt batch and the B1 consumption batch.
        assertThat(SapReplies.lastRequest("ZSRM_RFC_OEMDSRK")).contains("<ZDSHPZ>" + voucher + "</ZDSHPZ>", "<CHARG>Q15TF00000</CHARG>", "<CHARG>B1</CHARG>");
    }

    @Test
    void returnedReceiptIsWrittenOff() throws Exception {
        // createAndSend saves and sends in one call, batches included; the 1000002 line carries no
        // batch number.
        call(SUPPLIER, "/oemOrderInstead/service/createAndSend", "[" + RECEIPT + ",\"receivedQuantity\":10,\"batchList\":["
                + "{\"materialCode\":\"8000001\",\"materialDesc\":\"半成品液\",\"requiredQuantity\":20,\"batchNumber\":\"B9\",\"batchQuantity\":20},"
                + "{\"materialCode\":\"1000002\",\"materialDesc\":\"瓶子\",\"requiredQuantity\":10}]}]").andExpect(jsonPath("$.code").value("200"));
        String sent = rows(BUYER, "/oemOrderInstead/service/pur/findUntreatedByPage", T10F);
        call(BUYER, "/oemOrderInstead/service/returnBackByOemOrderInsteads", sent).andExpect(jsonPath("$.code").value("200"));
        call(BUYER, "/oemOrderInstead/service/returnBackByOemOrderInsteads", sent).andExpect(jsonPath("$.msg").value(endsWith("行已拒收")));
        // The buyer's return books the 10 as returned.
        assertThat(((BigDecimal) ext().get("return_back_quantity")).intValue()).isEqualTo(10);

        String posted = rows(SUPPLIER, "/oemOrderInstead/service/sup/findUntreatedByPage", T10F);
        call(SUPPLIER, "/oemOrderInstead/service/WriteOffByOemOrderInsteads", posted).andExpect(jsonPath("$.code").value("200"));
        call(SUPPLIER, "/oemOrderInstead/service/WriteOffByOemOrderInsteads", posted).andExpect(jsonPath("$.msg").value(endsWith("行已冲销")));
        assertThat(jdbc.queryForMap("select confirm_status, write_off_flag from oem_order_instead where order_item_id='T10-POI1'")).containsValues(2, "Y");
        // Writing off moves the 10 from returned to written off.
        assertThat(ext()).extracting(e -> ((BigDecimal) e.get("return_back_quantity")).intValue(),
                e -> ((BigDecimal) e.get("write_off_quantity")).intValue()).containsExactly(0, 10);
    }

    @Test
    void aSentReceiptIsNotEdited() throws Exception {
        call(SUPPLIER, "/oemOrderInstead/service/createAndSend", "[" + RECEIPT + ",\"receivedQuantity\":10,\"batchList\":["
                + "{\"materialCode\":\"8000001\",\"materialDesc\":\"半成品液\",\"requiredQuantity\":20,\"batchNumber\":\"B9\",\"batchQuantity\":20}]}]")
                .andExpect(jsonPath("$.code").value("200"));
        String id = jdbc.queryForObject("select id from oem_order_instead where order_item_id='T10-POI1'", String.class);
        // the flags of a page loaded before the send
        call(SUPPLIER, "/oemOrderInstead/service/edit", RECEIPT + ",\"id\":\"" + id + "\",\"receivedQuantity\":5,\"sendStatus\":0,\"confirmStatus\":0}")
                .andExpect(jsonPath("$.msg").value(endsWith("行已提交")));
        // The stale flags do not let the edit through: submitted quantity stays at 10 rather than
        // the 5 that was sent.
        assertThat(ext()).containsEntry("submitted_quantity", new BigDecimal("10"));
    }

    @Test
    void batchStockComesFromSap() throws Exception {
        SapReplies.start();
        // The stock reply lists batch B1 of material 8000001 at T104 with 120.5 KG.
        SapReplies.reply("ZSRM_RFC_WLPC", "<ET_DATA><item><MATNR>000000000008000001</MATNR><WERKS>T10F</WERKS><LGORT>T104</LGORT>"
                + "<CHARG>B1</CHARG><MEINS>KG</MEINS><CLABS>120.5</CLABS></item></ET_DATA>");
        // The material number comes back without the leading zeros of the reply's MATNR, and CLABS
        // comes back as the number 120.5.
        call(SUPPLIER, "/oemOrderInstead/service/findMaterialBatch?factory=T10F&materialCode=8000001&warehouseLocation=T104", null)
                .andExpect(jsonPath("$.data[0].matnr").value("8000001")).andExpect(jsonPath("$.data[0].clabs").value(120.5));
        // The supplier's OEM factory is T10F.
        call(SUPPLIER, "/oemOrderInstead/service/getOemFactory", null).andExpect(jsonPath("$.data").value("T10F"));
    }
}
