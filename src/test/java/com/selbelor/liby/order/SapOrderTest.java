/*
 * Sends purchase orders as JSON text inside a getSapOrder SOAP envelope to /sap/orderWebService on
 * the started server. It checks what lands in the order header, line, BOM and category quota
 * tables, including after a second send of the same orders and after a send from an unknown
 * supplier. The later tests queue replies through SapReplies and run the receive-quantity,
 * order-info, receive-voucher and voucher import services, directly or through the command
 * invoker. They then read the line, voucher and bill rows back. Before each test, masterData()
 * inserts the supplier, buyer, material and quota agreement under codes built from run.
 */
package com.selbelor.liby.order;

import com.selbelor.testsupport.AppTest;
import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.purchase.entity.SupplierOrderItemExample;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;
import com.selbelor.base.purchase.service.SupplierOrderItemService;
import com.selbelor.liby.command.UpdateReceiveQuantityAndOrderInfoCommand;
import com.selbelor.liby.service.SapPurVoucherService;
import com.selbelor.liby.service.impl.SapReceiveQuantityService;
import com.selbelor.liby.service.impl.SapReceiveVoucherServiceImp;
import com.selbelor.testsupport.SapReplies;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Purchase orders as SAP sends them (SOAP through the published CXF endpoint), then received
 * quantities and vouchers from the SAP stand-in landing on the order lines.
 */
@AppTest
class SapOrderTest {

    @LocalServerPort
    int port;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    SapReceiveQuantityService sapReceiveQuantityService;
    @Autowired
    SapReceiveVoucherServiceImp sapReceiveVoucherService;
    @Autowired
    SapPurVoucherService sapPurVoucherService;
    @Autowired
    PurchaseOrderItemService purchaseOrderItemService;
    @Autowired
    SupplierOrderItemService supplierOrderItemService;
    @Autowired
    OrderCommandInvoker invoker;
    @Autowired
    MockMvc mvc;

    /**
     * Milliseconds since the epoch modulo 10^8, so at most eight digits. For example,
     * 1767225600123 gives 25600123, which makes lifnr V25600123 and the orders 4525600123 and
     * 4625600123. Leading zeros drop, so run can be shorter than eight digits.
     */
    String run = String.valueOf(System.currentTimeMillis() % 100000000L);
    String lifnr = "V" + run;
    String orderA = "45" + run;
    String orderB = "46" + run;

    @BeforeEach
    void masterData() {
        // Company C+run with lifnr as its SAP code. Stored orders are expected under
        // sup_company_id C+run.
        jdbc.update("insert into base_company (id, company_code, company_sap_code, company_name, company_full_name) values (?, ?, ?, '测试供应商', '测试供应商有限公司')",
                "C" + run, "S" + run, lifnr);
        // The order header's ZZXDR carries this user's work number, W+run.
        jdbc.update("insert into base_user (id, login_name, nick_name, work_num, create_time) values (?, ?, '采购员', ?, now())",
                "U" + run, "u" + run, "W" + run);
        // Every order line uses MATNR MAT+run, whose category CAT+run the quota agreement covers.
        jdbc.update("insert into material (id, material_code, material_category) values (?, ?, ?)", "M" + run, "MAT" + run, "CAT" + run);
        // the category quota agreement in force for the order lines (quota items are written only under one)
        jdbc.update("insert into category_quota (agreement_no, category, factory_code, company_code, quota, is_enable, validity_perio_start,"
                + " validity_perio_end) values (?, ?, '8000', ?, 100, 1, date '2026-01-01', date '2026-12-31')", "A" + run, "CAT" + run, lifnr);
    }

    /**
     * Builds one order header around ready-made JSON fragments for its lines and BOM rows. An
     * empty boms string gives an empty MATERIAL_BOMS array.
     */
    String order(String orderNo, String lifnr, String lines, String boms) {
        return "{\"LIFNR\":\"" + lifnr + "\",\"NAME1\":\"测试供应商\",\"ZZXDR\":\"W" + run + "\",\"EBELN\":\"" + orderNo
                + "\",\"BSART\":\"NB\",\"BEDAT\":\"2026-12-01\",\"WAERS\":\"CNY\",\"LINE_ITEMS\":[" + lines + "],\"MATERIAL_BOMS\":[" + boms + "]}";
    }

    /**
     * Quantity and amount go in unquoted, as JSON numbers. Factory 8000 and delivery date
     * 2026-12-20 match the factory and validity period of the quota agreement from masterData().
     */
    String line(String orderNo, String itemNo, String qty, String amount) {
        return "{\"EBELN\":\"" + orderNo + "\",\"EBELP\":\"" + itemNo + "\",\"MATNR\":\"MAT" + run + "\",\"TXZ01\":\"瓶盖\",\"MENGE\":" + qty
                + ",\"NETWR\":" + amount + ",\"WERKS\":\"8000\",\"REPOS\":\"X\",\"TEXT1\":\"13%进项税\",\"EINDT\":\"2026-12-20\"}";
    }

    String soap(String json) throws Exception {
        // Escapes & before <, so the & of each inserted &lt; is not escaped a second time. The
        // JSON then travels as the text of arg0.
        String xml = json.replace("&", "&amp;").replace("<", "&lt;");
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://service.liby.selbelor.com/\">"
                + "<soapenv:Body><ser:getSapOrder><arg0>" + xml + "</arg0></ser:getSapOrder></soapenv:Body></soapenv:Envelope>";
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/sap/orderWebService"))
                .header("Content-Type", "text/xml; charset=UTF-8").POST(HttpRequest.BodyPublishers.ofString(envelope)).build();
        // Returns the reply body whatever the HTTP status, leaving callers to check its content.
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    void importTwoOrders() throws Exception {
        String json = "[" + order(orderA, lifnr, line(orderA, "00010", "100", "1130") + "," + line(orderA, "00020", "50", "565"),
                "{\"EBELN\":\"" + orderA + "\",\"EBELP\":\"00010\",\"RSNUM\":\"R1\",\"RSPOS\":\"0001\",\"MATNR\":\"BOM1\",\"BDMNG\":2}")
                + "," + order(orderB, lifnr, line(orderB, "00010", "30", "339"), "") + "]";
        String reply = soap(json);
        assertTrue(reply.contains("<code>200</code>"), reply);
    }

    @Test
    void soapOrdersAreStoredWithBomAndQuotaItems() throws Exception {
        importTwoOrders();
        assertEquals(2, count("select count(*) from purchase_order where order_no in (?, ?) and sup_company_id = ?", orderA, orderB, "C" + run));
        // Each line is expected with supplier_order_item and pur_order_item_ext rows sharing its
        // id, and all three are deliverable.
        assertEquals(3, count("select count(*) from purchase_order_item i join supplier_order_item s on s.id = i.id join pur_order_item_ext e on e.id = i.id "
                + "where i.order_no in (?, ?) and i.is_can_delivery = 1", orderA, orderB));
        assertEquals(1, count("select count(*) from pur_order_item_bom b join purchase_order_item i on i.id = b.order_item_id "
                + "where i.order_no = ? and i.order_item_no = '00010'", orderA));
        // A's quota items sum to its two line quantities: 100 + 50 = 150.
        assertEquals(0, new BigDecimal("150").compareTo(jdbc.queryForObject(
                "select sum(quantity) from category_quota_item where order_no = ? and category = ?", BigDecimal.class, orderA, "CAT" + run)));

        // SAP sends order A again: lines, BOM rows and quota items are replaced, not added
        importTwoOrders();
        assertEquals(2, count("select count(*) from purchase_order_item where order_no = ?", orderA));
        assertEquals(1, count("select count(*) from pur_order_item_bom b join purchase_order_item i on i.id = b.order_item_id where i.order_no = ?", orderA));
        // Three quota items after the second send, one per line across both orders.
        assertEquals(3, count("select count(*) from category_quota_item where order_no in (?, ?)", orderA, orderB));

        // X+run matches no company, so the reply names it and order 47+run gets no header row.
        String unknown = soap("[" + order("47" + run, "X" + run, line("47" + run, "00010", "1", "1"), "") + "]");
        assertTrue(unknown.contains("无法识别LIFNR，SRM 不存在供应商[X" + run + "]"), unknown);
        assertEquals(0, count("select count(*) from purchase_order where order_no = ?", "47" + run));
    }

    @Test
    void importedOrdersStartUnreceivedSoAConfirmedOemOrderListsAndAClosedLinePrints() throws Exception {
        String supplier = "SU" + run;
        // A user of company C+run. Its request below is expected to list order A only.
        jdbc.update("insert into base_user (id, login_name, nick_name, is_enable) values (?, ?, '代工厂用户', 1)", supplier, "su" + run);
        jdbc.update("insert into base_company_user_ref (id, company_id, project_id, user_id) values (?, ?, '20180521121350-39be1c82d75a4fbf9', ?)",
                "R" + run, "C" + run, supplier);
        // the OEM factory is the supplier's SAP code without its first character
        String oem = order(orderA, lifnr, line(orderA, "00010", "100", "1130").replace("\"WERKS\":\"8000\"", "\"WERKS\":\"" + run + "\""), "")
                .replace("\"NB\"", "\"C300\"");
        // The line JSON has a single closing brace, at its end, so the replace adds ELIKZ X to
        // B/00010 only. B/00020 stays open.
        String closed = order(orderB, lifnr, line(orderB, "00010", "10", "113").replace("}", ",\"ELIKZ\":\"X\"}") + "," + line(orderB, "00020", "20", "226"), "");
        assertTrue(soap("[" + oem + "," + closed + "]").contains("<code>200</code>"));
        // the supplier's confirmation (its screens are not in these files)
        jdbc.update("update purchase_order set order_status = 2 where order_no = ?", orderA);
        jdbc.update("update purchase_order_item set order_status = 2 where order_no = ?", orderA);
        // contains requires the list to be exactly order A, the confirmed one.
        mvc.perform(post("/oemOrderInstead/service/findInsteadOEMOrder").header("X-User-Id", supplier))
                .andExpect(jsonPath("$.data.items[*].orderNo", contains(orderA)));

        String id = jdbc.queryForObject("select id from purchase_order where order_no = ?", String.class, orderB);
        // Order B, which has one closed line, is printed as buyer U+run and is expected as a pdf.
        mvc.perform(post("/warehouse/service/printPurchaseOrder").param("id", id).header("X-User-Id", "U" + run))
                .andExpect(jsonPath("$.data.fileSuffix").value("pdf"));
    }

    @Test
    void receivedQuantitiesAndVouchersLandOnTheLines() throws Exception {
        importTwoOrders();
        SapReplies.start();
        // Order numbers in replies carry two leading zeros. A/00010 is fully received (100 of 100)
        // and A/00020 only partly (20 of 50).
        SapReplies.reply("ZSRM_RFC_CGSH", "<IET_CGSH><item><EBELN>00" + orderA + "</EBELN><EBELP>00010</EBELP><MENGE>100</MENGE><WEMNG>100</WEMNG></item>"
                + "<item><EBELN>00" + orderA + "</EBELN><EBELP>00020</EBELP><MENGE>50</MENGE><WEMNG>20</WEMNG></item></IET_CGSH>");
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        example.createCriteria().andOrderNoEqualTo(orderA);
        List<PurchaseOrderItem> items = purchaseOrderItemService.queryAllObjByExample(example);
        sapReceiveQuantityService.executeQuery(items);
        assertEquals(0, new BigDecimal("20").compareTo(jdbc.queryForObject("select e.received_quantity from pur_order_item_ext e join purchase_order_item i on i.id = e.id "
                + "where i.order_no = ? and i.order_item_no = '00020'", BigDecimal.class, orderA)));
        // fully received line cannot be delivered any more
        assertEquals(0, count("select is_can_delivery from supplier_order_item where order_no = ? and order_item_no = '00010'", orderA));

        // order info (updateAllOrderInfo): SAP closed line B/00010 and changed its quantity
        SapReplies.reply("ZSRM_RFC_CGSH", "<IET_CGSH><item><EBELN>00" + orderB + "</EBELN><EBELP>00010</EBELP><MENGE>40</MENGE><WEMNG>5</WEMNG><ELIKZ>X</ELIKZ></item></IET_CGSH>");
        SupplierOrderItemExample supExample = new SupplierOrderItemExample();
        supExample.createCriteria().andOrderNoEqualTo(orderB);
        // The invoker runs the command on B's supplier order items. The reply changes B/00010 to
        // quantity 40 and received 5, and closes it with ELIKZ X.
        invoker.invoke(new UpdateReceiveQuantityAndOrderInfoCommand(supplierOrderItemService.queryAllObjByExample(supExample)));
        // The closed line is expected to be finished in both item tables, to carry the new
        // figures, and to be no longer deliverable.
        assertEquals(1, count("select count(*) from purchase_order_item i join supplier_order_item s on s.id = i.id join pur_order_item_ext e on e.id = i.id "
                + "where i.order_no = ? and i.quantity = 40 and i.finish_flag = 'Y' and s.finish_flag = 'Y' and e.received_quantity = 5 and s.is_can_delivery = 0", orderB));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Voucher 50+run hits A/00020 and is dated today, the day both query dates name. Voucher
        // 51+run names order 0099+run, which does not exist.
        SapReplies.reply("ZSRM_RFC_PORK", "<ET_PORKPZ><item><MBLNR>50" + run + "</MBLNR><ZEILE>0001</ZEILE><BUDAT>" + today + "</BUDAT><EBELN>00" + orderA
                + "</EBELN><EBELP>00020</EBELP><WERKS>8000</WERKS><BWART>101</BWART><MENGE>20</MENGE></item>"
                + "<item><MBLNR>51" + run + "</MBLNR><EBELN>0099" + run + "</EBELN><EBELP>00010</EBELP><BWART>101</BWART></item></ET_PORKPZ>");
        sapReceiveVoucherService.executeQuery(new Date(), new Date());
        // The second identical run checks that the voucher is not stored twice.
        sapReceiveVoucherService.executeQuery(new Date(), new Date());
        assertEquals(1, count("select count(*) from pur_voucher where material_voucher_no = ? and purchase_order_no = ? and purchase_order_item_no = '00020'",
                "50" + run, orderA));
        assertEquals(0, count("select count(*) from pur_voucher where material_voucher_no = ?", "51" + run));

        // DMBTR 226 is 20 units at NETPR 11.3. The row is expected to yield one bill_voucher for
        // order A with bill_flag 1.
        SapReplies.reply("ZSRM_RFC_RKPZ_ALL", "<ET_RKPZ><item><MBLNR>50" + run + "</MBLNR><EBELN>00" + orderA + "</EBELN><EBELP>00020</EBELP><LIFNR>" + lifnr
                + "</LIFNR><MATNR>MAT" + run + "</MATNR><MENGE>20</MENGE><NETPR>11.3</NETPR><DMBTR>226</DMBTR><BUDAT>" + today + "</BUDAT><FLAG>X</FLAG></item></ET_RKPZ>");
        sapPurVoucherService.importByVoucherDate(new Date(), new Date());
        assertEquals(1, count("select count(*) from bill_voucher where purchase_order_no = ? and sup_company_id = ? and bill_flag = 1", orderA, "C" + run));
    }
}
