/*
 * Covers three /oemDeliveryOrder services as BUYER. The first pulls delivery orders from SAP
 * through replies registered by function name, then repeats the pull with a changed line. The
 * second applies SAP write-offs found in pur_voucher to delivery, receiving and order insteads.
 * The third prints the OEM delivery note to a PDF. The pull test calls shipments first, because
 * the stored lines are checked for companies that match its two shipment points. line builds reply
 * rows, and lines reads the stored rows back as one string.
 */
package com.selbelor.liby.delivery;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.testsupport.SapReplies;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/**
 * OEM delivery orders pulled from SAP, SAP write-offs and the OEM delivery note print
 * (/oemDeliveryOrder, SAP stand-in).
 */
class OemDeliveryOrderControllerTest extends OemDeliveryTestBase {

    /**
     * One ET_DELIVERY row from plant T11D storage 1000 to plant T11R storage 2000 at shipment
     * point T11-ZY, matching shipments(). Eleven zeros pad a seven-digit material to 18 characters
     * (3000001 becomes 000000000003000001). The item number fills both POSNR and VGPOS.
     */
    static String line(String no, String item, String material, int quantity, String arrive) {
        return "<item><VBELN>" + no + "</VBELN><LFART>ZLF</LFART><VSTEL>T11-ZY</VSTEL><VTEXT>T11-ZY</VTEXT><KUNNR>C1</KUNNR><NAME1>客户</NAME1>"
                + "<KDGRP>01</KDGRP><ORT01>广州</ORT01><STRAS>天河路1号</STRAS><WBSTK>A</WBSTK><LFDAT>" + arrive + "</LFDAT><WADAT>2026-12-18</WADAT>"
                + "<POSNR>" + item + "</POSNR><WERKS>T11D</WERKS><LGORT>1000</LGORT><UMWRK>T11R</UMWRK><UMLGO>2000</UMLGO><VGBEL>T11-45</VGBEL>"
                + "<VGPOS>" + item + "</VGPOS><MATNR>00000000000" + material + "</MATNR><ARKTX>洗衣液</ARKTX><LFIMG>" + quantity + "</LFIMG>"
                + "<VRKME>EA</VRKME><AEDAT>2026-12-17</AEDAT><AEZET>13:05:09</AEZET></item>";
    }

    /**
     * Stored T11-9 lines as order/item/material/quantity/deliverable/sending company/receiving
     * company/address, sorted and comma-joined.
     */
    String lines() {
        return String.join(",", jdbc.queryForList("select delivery_order_no||'/'||delivery_order_item_no||'/'||material_code||'/'||quantity||'/'||can_delivery_quantity"
                + "||'/'||delivery_company_id||'/'||receiving_company_id||'/'||receiving_address from oem_delivery_order_item where delivery_order_no like 'T11-9%' order by 1", String.class));
    }

    @Test
    void ordersArePulledFromSapAndUpdatedOnTheNextPull() throws Exception {
        SapReplies.start();
        shipments();
        // A start date without an end date is refused with 结束时间不能为空 (end time must not be empty).
        call(BUYER, "/oemDeliveryOrder/service/getOemDeliveryOrderBySap", "{\"start\":\"2026-12-17\"}").andExpect(jsonPath("$.msg").value("结束时间不能为空"));
        SapReplies.reply("ZSRM_RFC_DELIVERY", "<ET_DELIVERY>" + line("T11-9001", "000010", "3000001", 100, "2026-12-20")
                + line("T11-9001", "000020", "3000002", 50, "2026-12-20") + line("T11-9002", "000010", "3000001", 30, "2026-12-20") + "</ET_DELIVERY>");
        String range = "{\"start\":\"2026-12-17\",\"end\":\"2026-12-17\"}";
        // The reply has three lines across two orders, and the service reports "2", the number of
        // orders.
        call(BUYER, "/oemDeliveryOrder/service/getOemDeliveryOrderBySap", range).andExpect(jsonPath("$.data").value("2"));
        // Each line gets T11-C1 as sender and T11-C2 as receiver, which match shipments(), with
        // STRAS as the address. Deliverable equals quantity on a new line.
        assertThat(lines()).isEqualTo("T11-9001/000010/3000001/100/100/T11-C1/T11-C2/天河路1号,T11-9001/000020/3000002/50/50/T11-C1/T11-C2/天河路1号,"
                + "T11-9002/000010/3000001/30/30/T11-C1/T11-C2/天河路1号");
        // The body's range is sent to SAP as LOW/HIGH.
        assertThat(SapReplies.lastRequest("ZSRM_RFC_DELIVERY"))
                .contains("<LOW>2026-12-17</LOW><HIGH>2026-12-17</HIGH>");

        // the next pull changes line 10 of T11-9001: 20 are on the way, so 60 stay open
        jdbc.update("update oem_delivery_order_item set onway_quantity=20, can_delivery_quantity=80 where delivery_order_no='T11-9001' and delivery_order_item_no='000010'");
        SapReplies.reply("ZSRM_RFC_DELIVERY", "<ET_DELIVERY>" + line("T11-9001", "000010", "3000001", 80, "2026-12-21") + "</ET_DELIVERY>");
        call(BUYER, "/oemDeliveryOrder/service/getOemDeliveryOrderBySap", range).andExpect(jsonPath("$.data").value("1"));
        // The repeat pull reuses the stored order header instead of adding a second one.
        assertThat(jdbc.queryForObject("select count(*) from oem_delivery_order where delivery_order_no='T11-9001'", Integer.class)).isEqualTo(1);
        assertThat(lines()).startsWith("T11-9001/000010/3000001/80/60/");
        // The changed line's used_status is expected to read P.
        assertThat(jdbc.queryForObject("select used_status from oem_delivery_order_item where delivery_order_no='T11-9001' and delivery_order_item_no='000010'", String.class))
                .isEqualTo("P");
    }

    @Test
    void sapWriteOffsMarkReceiptsAndReopenDelivery() throws Exception {
        deliveryOrder();
        // Line DI1 is fully received: 100 received, nothing deliverable, closed.
        jdbc.update("update oem_delivery_order_item set received_quantity=100, can_delivery_quantity=0, is_can_delivery=0 where id='T11-DI1'");
        // Delivery instead, receiving instead and order instead rows carry the SAP documents
        // T11-MAT1, T11-MAT2 and T11-MAT3, all with write-off flag N.
        jdbc.update("insert into oem_delivery_instead (id,instead_voucher_no,delivery_order_item_id,delivery_quantity,confirm_status,writeoff_flag,receiving_status,sap_voucher_no) "
                + "values ('T11-DV1','ST11D1','T11-DI1',100,1,'N',2,'T11-MAT1')");
        jdbc.update("insert into oem_receiving_instead (id,receiving_voucher_no,delivery_voucher_id,confirm_status,writeoff_flag,receiving_sap_voucher_no) "
                + "values ('T11-RV1','RT11R1','T11-DV1',1,'N','T11-MAT2')");
        jdbc.update("insert into oem_order_instead (id,instead_receipt_voucher,sap_receipt_voucher,write_off_flag) values ('T11-OI1','FT11D1','T11-MAT3','N')");
        // One pur_voucher of bill type 122 per document. Each has create_time on 2001-01-01,
        // inside the requested range, while voucher_time is now().
        jdbc.update("insert into pur_voucher (id,material_voucher_no,voucher_time,bill_type,create_time) values "
                + "('T11-PV1','T11-MAT1',now(),'122','2001-01-01 10:00'),('T11-PV2','T11-MAT2',now(),'122','2001-01-01 11:00'),"
                + "('T11-PV3','T11-MAT3',now(),'122','2001-01-01 12:00')");
        call(BUYER, "/oemDeliveryOrder/service/writeOffBySap", "{\"start\":\"2001-01-01\",\"end\":\"2001-01-02\"}").andExpect(jsonPath("$.code").value("200"));
        // All three insteads become S. The delivery instead's receiving status drops to 0, and the
        // line's 100 received returns to deliverable, giving 0/100/1.
        assertThat(jdbc.queryForObject("select writeoff_flag||'/'||receiving_status from oem_delivery_instead where id='T11-DV1'", String.class)).isEqualTo("S/0");
        assertThat(jdbc.queryForObject("select writeoff_flag from oem_receiving_instead where id='T11-RV1'", String.class)).isEqualTo("S");
        assertThat(jdbc.queryForObject("select write_off_flag from oem_order_instead where id='T11-OI1'", String.class)).isEqualTo("S");
        assertThat(jdbc.queryForObject("select received_quantity||'/'||can_delivery_quantity||'/'||is_can_delivery from oem_delivery_order_item where id='T11-DI1'", String.class))
                .isEqualTo("0/100/1");
    }

    @Test
    void deliveryNoteIsPrintedToPdf() throws Exception {
        SapReplies.start();
        // The print reply wraps JSON in returnArg: one head and one item for T11-9001 with a total
        // of 10.
        SapReplies.reply("callSap", "<returnArg>{\"oemPrintHeads\":[{\"vbeln\":\"T11-9001\",\"vknam\":\"日化\",\"kunnr\":\"C1\"}],"
                + "\"oemPrintListItems\":[{\"posnr\":\"000010\",\"matnr\":\"3000001\",\"arktx\":\"洗衣液\",\"lfimg1\":10.0}],\"sumNumber\":\"10\"}</returnArg>");
        String body = json(BUYER, "/oemDeliveryOrder/service/oemPrint?deliveryOrderNo=T11-9001", null);
        // The response names a file oem订单_A4_….pdf and gives a path. The file at that path must
        // start with the bytes %PDF-.
        assertThat((String) JsonPath.read(body, "$.data.fileName")).startsWith("oem订单_A4_").endsWith(".pdf");
        byte[] pdf = Files.readAllBytes(Paths.get((String) JsonPath.read(body, "$.data.filePath")));
        assertThat(new String(pdf, 0, 5)).isEqualTo("%PDF-");
        // The order number is sent as a JSON low-value array that is HTML-escaped inside the XML
        // request.
        assertThat(SapReplies.lastRequest("callSap")).contains("[{&quot;low&quot;:&quot;T11-9001&quot;}]");
    }
}
