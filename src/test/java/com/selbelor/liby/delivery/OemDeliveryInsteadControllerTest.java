/*
 * Drives OEM delivery-line lists and delivery-instead actions as the users from
 * OemDeliveryTestBase: DELIVERER for the sending supplier, RECEIVER for the receiving one, and
 * BUYER. Each test seeds delivery order T11-8001 through deliveryOrder and acts through MockMvc.
 * It reads line quantities back with item(), so every create, edit, confirmation or write-off can
 * be checked as a move between on-way, received and deliverable. Tests that confirm through SAP
 * call SapReplies.start before registering replies.
 */
package com.selbelor.liby.delivery;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import com.selbelor.testsupport.SapReplies;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.jupiter.api.Test;

/**
 * OEM delivery order lines (/oemDeliveryItem) and delivery insteads (/oemDeliveryInstead): the
 * sending supplier ships the lines, edits, confirms through SAP (stand-in) and writes off.
 */
class OemDeliveryInsteadControllerTest extends OemDeliveryTestBase {

    /**
     * List filter on delivery order T11-8001.
     */
    static final String T11 = "{\"queryParams\":[{\"property\":\"deliveryOrderNo\",\"condition\":\"eq\",\"value\":\"T11-8001\"}]}";

    /**
     * Reads one line as on-way/received/deliverable/is_can_delivery. For example, 90/0/10/1 means
     * 90 on the way, none received, 10 still deliverable, and the line still open.
     */
    String item(String id) {
        return jdbc.queryForObject("select onway_quantity||'/'||received_quantity||'/'||can_delivery_quantity||'/'||is_can_delivery from oem_delivery_order_item where id=?",
                String.class, id);
    }

    @Test
    void linesAreListedAndExported() throws Exception {
        deliveryOrder();
        // The deliverer's list shows both lines by item number.
        call(DELIVERER, "/oemDeliveryItem/service/delivery/findDeliveryOrderByPage", T11)
                .andExpect(jsonPath("$.data.queryResult[*].deliveryOrderItemNo", containsInAnyOrder("000010", "000020")));
        // The receiver sees no rows in the delivery list but both lines in the receiving list, and
        // the buyer sees both in the purchasing list.
        call(RECEIVER, "/oemDeliveryItem/service/delivery/findDeliveryOrderByPage", T11).andExpect(jsonPath("$.data.rowCount").value(0));
        call(RECEIVER, "/oemDeliveryItem/service/receiving/findDeliveryOrderByPage", T11).andExpect(jsonPath("$.data.rowCount").value(2));
        call(BUYER, "/oemDeliveryItem/service/pur/findDeliveryOrderByPage", T11).andExpect(jsonPath("$.data.rowCount").value(2));
        // Only T11-DI2 is exported, so the sheet has a header plus one row. Cells 1, 2 and 14 of
        // that row are expected to hold the order number, item 000020 and the quantity 50.
        byte[] xls = mvc.perform(get("/oemDeliveryItem/service/delivery/exportExcel").param("ids", "T11-DI2").header("X-User-Id", DELIVERER))
                .andReturn().getResponse().getContentAsByteArray();
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls)).getSheet(0);
        assertThat(sheet.getRows()).isEqualTo(2);
        assertThat(sheet.getCell(1, 1).getContents() + "/" + sheet.getCell(2, 1).getContents() + "/" + sheet.getCell(14, 1).getContents())
                .isEqualTo("T11-8001/000020/50");
    }

    @Test
    void shippedEditedConfirmedBySapAndWrittenOff() throws Exception {
        SapReplies.start();
        deliveryOrder();
        call(DELIVERER, "/oemDeliveryInstead/service/create", "[" + instead("T11-DI1", "000010", "B1", 60) + "," + instead("T11-DI1", "000010", "B2", 50) + "]")
                .andExpect(jsonPath("$.msg").value("交货单：T11-8001，000010行交货数量大于发货单可发货数量100"));
        call(DELIVERER, "/oemDeliveryInstead/service/create", "[" + instead("T11-DI1", "000010", "B1", 60) + "," + instead("T11-DI1", "000010", "B2", 30) + ","
                + instead("T11-DI2", "000020", "B3", 50) + "]").andExpect(jsonPath("$.code").value("200"));
        assertThat(item("T11-DI1")).isEqualTo("90/0/10/1");
        assertThat(item("T11-DI2")).isEqualTo("50/0/0/0");

        List<Map<String, Object>> rows = JsonPath.read(json(DELIVERER, "/oemDeliveryInstead/service/findByPage", T11), "$.data.queryResult");
        Map<String, Object> b2 = rows.stream().filter(r -> "B2".equals(r.get("deliveryBatchNo"))).findFirst().get();
        b2.put("deliveryQuantity", 40);
        call(DELIVERER, "/oemDeliveryInstead/service/edit", new ObjectMapper().writeValueAsString(b2)).andExpect(jsonPath("$.code").value("200"));
        assertThat(item("T11-DI1")).isEqualTo("100/0/0/0");

        String posted = rows(DELIVERER, "/oemDeliveryInstead/service/findByPage", null);
        String line10 = rows(DELIVERER, "/oemDeliveryInstead/service/findByPage",
                "{\"queryParams\":[{\"property\":\"deliveryOrderItemNo\",\"condition\":\"eq\",\"value\":\"000010\"}]}");
        call(DELIVERER, "/oemDeliveryInstead/service/collectedInsteads", line10).andExpect(jsonPath("$.msg").value("发货单需整单发货，发货单：T11-8001，缺少行000020"));
        List<String> vouchers = JsonPath.read(posted, "$[*].insteadVoucherNo");
        StringBuilder reply = new StringBuilder("<ET_INFO_DATA>");
        // One successful SAP row per voucher. The material document is 49 plus the voucher's last
        // three characters, so a voucher ending in 007 gets 49007.
        vouchers.forEach(v -> reply.append(sapOk(v, "49" + v.substring(v.length() - 3))));
        SapReplies.reply("ZSRM_RFC_DELIVERY_CON", reply.append("</ET_INFO_DATA>").toString());
        // Confirmation answers 确认成功 (confirmed). The request must carry IV_DSHLX O, the order
        // number and the material padded to 18 digits.
        call(DELIVERER, "/oemDeliveryInstead/service/collectedInsteads", posted).andExpect(jsonPath("$.data").value("确认成功"));
        assertThat(SapReplies.lastRequest("ZSRM_RFC_DELIVERY_CON")).contains("<IV_DSHLX>O</IV_DSHLX>", "<VBELN>T11-8001</VBELN>", "<MATNR>000000000003000001</MATNR>");
        assertThat(item("T11-DI1")).isEqualTo("0/100/0/0");
        // Every row of the order becomes confirm_status 1 with move type 641, which is the BWART
        // from the reply.
        assertThat(jdbc.queryForList("select confirm_status||'/'||move_type from oem_delivery_instead where delivery_order_no='T11-8001'", String.class))
                .containsOnly("1/641");

        // Writing off confirmed rows is refused, and the message ends in 已确认 (already confirmed).
        call(DELIVERER, "/oemDeliveryInstead/service/WriteOff", rows(DELIVERER, "/oemDeliveryInstead/service/findByPage", null))
                .andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.endsWith("；已确认")));
    }

    @Test
    void aRowSapRefusesWithoutDocumentLinesKeepsSapsMessage() throws Exception {
        SapReplies.start();
        deliveryOrder();
        call(DELIVERER, "/oemDeliveryInstead/service/create", "[" + instead("T11-DI2", "000020", "B3", 50) + "]").andExpect(jsonPath("$.code").value("200"));
        // line 000010 was received in full before
        jdbc.update("update oem_delivery_order_item set received_quantity = quantity where id = 'T11-DI1'");
        String posted = rows(DELIVERER, "/oemDeliveryInstead/service/findByPage", null);
        // SAP answers the single voucher with TYPE E, message 失败 and an empty PZITEM.
        SapReplies.reply("ZSRM_RFC_DELIVERY_CON", "<ET_INFO_DATA><item><ZDSHPZ>" + JsonPath.read(posted, "$[0].insteadVoucherNo")
                + "</ZDSHPZ><TYPE>E</TYPE><MSG>失败</MSG><PZITEM/></item></ET_INFO_DATA>");
        // The call reports 确认失败 (confirmation failed). The request sends an empty BKTXT, and the
        // row keeps SAP's message as its failure reason.
        call(DELIVERER, "/oemDeliveryInstead/service/collectedInsteads", posted).andExpect(jsonPath("$.msg").value("确认失败"));
        assertThat(SapReplies.lastRequest("ZSRM_RFC_DELIVERY_CON")).contains("<BKTXT></BKTXT>");
        assertThat(jdbc.queryForObject("select confirm_fail_reason from oem_delivery_instead where delivery_order_no='T11-8001'", String.class))
                .isEqualTo("失败");
    }

    @Test
    void unconfirmedShipmentIsWrittenOffInSrm() throws Exception {
        deliveryOrder();
        call(DELIVERER, "/oemDeliveryInstead/service/create", "[" + instead("T11-DI2", "000020", "B3", 20) + "]").andExpect(jsonPath("$.code").value("200"));
        assertThat(item("T11-DI2")).isEqualTo("20/0/30/1");
        String posted = rows(DELIVERER, "/oemDeliveryInstead/service/findByPage", null);
        // The first write-off of the unconfirmed row succeeds. Repeating it is refused with a
        // message ending in 已冲销 (already written off).
        call(DELIVERER, "/oemDeliveryInstead/service/WriteOff", posted).andExpect(jsonPath("$.code").value("200"));
        call(DELIVERER, "/oemDeliveryInstead/service/WriteOff", posted).andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.endsWith("；已冲销")));
        // The 20 on the way return to deliverable, giving 0/0/50/1. The row is flagged Y with the
        // writer's nick name 发货员.
        assertThat(item("T11-DI2")).isEqualTo("0/0/50/1");
        assertThat(jdbc.queryForObject("select writeoff_flag||'/'||writeoff_user_name from oem_delivery_instead where delivery_order_no='T11-8001'", String.class))
                .isEqualTo("Y/发货员");
    }
}
