/*
 * Calls the warehouse endpoints as ADMIN and checks the rows they change. seedDelivery builds one
 * chain of linked rows for receivingItem to update: order line, order-line extension, plan lines
 * on both sides, delivery order and line, material and store setting. The receiving tests compare
 * a short receipt of 8 with a full receipt of 10. The print test checks that both print endpoints
 * write a PDF.
 */
package com.selbelor.liby.purchase;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.testsupport.CallTest;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Warehouse maintenance, a buyer receiving a delivery line and the delivery / purchase order prints,
 * through the program's wiring on PostgreSQL; each test rolls back.
 */
class WarehouseControllerTest extends CallTest {

    /**
     * Prefixes the warehouse service path and sends the call as ADMIN.
     */
    ResultActions call(String path, String body) throws Exception {
        return call(ADMIN, "/warehouse/service/" + path, body);
    }

    /** An order line of 100 with a delivery plan line and a delivery line of 10 on the way. */
    void seedDelivery() {
        // Ten of the 100 ordered are on the way in the extension row, both plan lines and the
        // delivery line, and neither plan line can take new deliveries (is_can_delivery 0).
        jdbc.update("insert into purchase_order (id, project_id, order_no, is_enable, pur_company_id, pur_planer_id) "
                + "values ('t8po', '20180521121350-39be1c82d75a4fbf9', 'T8-PO-1', 1, '20170623111117-7147d39a28ad40e8a', ?)", ADMIN);
        jdbc.update("insert into purchase_order_item (id, order_id, order_no, order_item_no, material_code, material_name, quantity, "
                + "received_quantity, is_enable, finish_flag, is_can_delivery) values ('t8poi', 't8po', 'T8-PO-1', '10', 'T8-MAT', '瓶盖', 100, 0, 1, 'N', 0)");
        jdbc.update("insert into supplier_order_item (id, order_no, order_item_no, is_enable, is_can_delivery) values ('t8poi', 'T8-PO-1', '10', 1, 0)");
        jdbc.update("insert into pur_order_item_ext (id, order_item_id, received_quantity, onway_quantity, delivered_quantity) values ('t8poi', 't8poi', 0, 10, 10)");
        jdbc.update("insert into pur_delivery_plan_item (id, pur_order_item_id, onway_quantity, is_enable, is_can_delivery, used_status) values ('t8plan', 't8poi', 10, 1, 0, 'Y')");
        jdbc.update("insert into sup_delivery_plan_item (id, onway_quantity, is_can_delivery, used_status) values ('t8plan', 10, 0, 'Y')");
        // Status 1 on the order and its line is the state receiving requires; the line's price of
        // 2.5 and warehouse T8-WH feed the amount, stock and voucher checks.
        jdbc.update("insert into delivery_order (id, delivery_order_no, delivery_status, is_enable, pur_user_id) values ('t8do', 'T8-DO-1', 1, 1, ?)", ADMIN);
        jdbc.update("insert into delivery_order_item (id, delivery_order_id, delivery_order_no, delivery_order_item_no, delivery_plan_item_id, "
                + "pur_order_item_id, pur_order_no, delivery_status, is_enable, material_no, delivery_quantity, tax_price, warehouse_code, pur_user_id) "
                + "values ('t8doi', 't8do', 'T8-DO-1', '1', 't8plan', 't8poi', 'T8-PO-1', 1, 1, 'T8-MAT', 10, 2.5, 'T8-WH', ?)", ADMIN);
        // A stocked material (inventory_flag 1) and a store setting for T8-WH, both used when
        // receiving.
        jdbc.update("insert into material (id, material_code, inventory_flag, is_enable) values ('t8mat', 'T8-MAT', 1, 1)");
        jdbc.update("insert into material_store_setting (id, store_name, department_name) values ('T8-WH', '一号仓', '仓储部')");
    }

    @Test
    void warehousesAreCreatedEditedAndDeleted() throws Exception {
        // create returns the new id in data.
        String id = JsonPath.read(call("create", "{\"warehouseCode\":\"T8-W1\"}").andReturn().getResponse().getContentAsString(), "$.data");
        assertThat(id).isNotBlank();
        // A second create with the same warehouse code is refused.
        call("create", "{\"warehouseCode\":\"T8-W1\"}").andExpect(jsonPath("$.msg").value("此工厂已有联系人，不能重复建立！"));
        call("edit", "{\"id\":\"" + id + "\",\"warehouseCode\":\"T8-W2\"}").andExpect(jsonPath("$.code").value("200"));

        // The filter finds the row under its edited code, and after the delete the same filter
        // finds none.
        String wapper = "{\"queryParams\":[{\"property\":\"warehouseCode\",\"value\":\"T8-W2\"}]}";
        call("findByPage", wapper).andExpect(jsonPath("$.data.rowCount").value(1)).andExpect(jsonPath("$.data.queryResult[0].id").value(id));
        call("deleteWarehouse", "[\"" + id + "\"]").andExpect(jsonPath("$.code").value("200"));
        call("findByPage", wapper).andExpect(jsonPath("$.data.rowCount").value(0));
    }

    @Test
    void receivingAShortLineUpdatesDeliveryPlanOrderStockAndOnlyOnce() throws Exception {
        seedDelivery();
        // Receives 8 of the 10 delivered at a tax price of 2.5; the date is sent as an ISO
        // timestamp with an offset.
        String item = "{\"id\":\"t8doi\",\"deliveryOrderId\":\"t8do\",\"deliveryPlanItemId\":\"t8plan\",\"purOrderItemId\":\"t8poi\","
                + "\"deliveryStatus\":1,\"materialNo\":\"T8-MAT\",\"deliveryQuantity\":10,\"receivedQuantity\":8,\"taxPrice\":2.5,"
                + "\"receivedDate\":\"2026-12-01T08:00:00.000+00:00\",\"warehouseCode\":\"T8-WH\",\"purUserId\":\"" + ADMIN + "\"}";
        call("receivingItem", item).andExpect(jsonPath("$.code").value("200"));

        Map<String, Object> line = jdbc.queryForMap("select delivery_status, received_quantity, received_amount from delivery_order_item where id = 't8doi'");
        // The line and the order both move to status 4, and the amount is 8 × 2.5 = 20.0.
        assertThat(line.get("delivery_status")).isEqualTo(4);
        assertThat(line.get("received_amount").toString()).isEqualTo("20.0");
        assertThat(jdbc.queryForObject("select delivery_status from delivery_order where id = 't8do'", Integer.class)).isEqualTo(4);
        Map<String, Object> plan = jdbc.queryForMap("select onway_quantity, received_quantity, is_can_delivery, used_status from pur_delivery_plan_item where id = 't8plan'");
        // The plan line reopens for delivery (is_can_delivery 1, used_status P); all 10 leave the
        // on-way count and 8 count as received.
        assertThat(plan).containsEntry("is_can_delivery", 1).containsEntry("used_status", "P");
        assertThat(plan.get("onway_quantity").toString() + "/" + plan.get("received_quantity")).isEqualTo("0/8");
        // The extension's delivered quantity drops from 10 to the 8 received, with nothing left on
        // the way.
        assertThat(jdbc.queryForObject("select received_quantity || '/' || onway_quantity || '/' || delivered_quantity from pur_order_item_ext where id = 't8poi'", String.class))
                .isEqualTo("8/0/8");
        // Stock rises by the 8 received, the 2 short become a deduction, and one voucher for T8-WH
        // records 8 worth 20.0 with no delivery order number.
        assertThat(jdbc.queryForObject("select store_number from material_store where material_code = 'T8-MAT'", Integer.class)).isEqualTo(8);
        assertThat(jdbc.queryForObject("select deduction_quantity from deduction where delivery_order_item_id = 't8doi'", String.class)).isEqualTo("2");
        assertThat(jdbc.queryForObject("select count(*) from bill_voucher where delivery_order_no is null and stock_space_code = 'T8-WH'", Integer.class)).isEqualTo(1);
        assertThat(jdbc.queryForObject("select material_quantity || '/' || order_amount from bill_voucher where stock_space_code = 'T8-WH'", String.class))
                .isEqualTo("8/20.0");

        // The identical body is refused the second time even though it still says status 1, so the
        // check reads the stored status.
        call("receivingItem", item).andExpect(jsonPath("$.msg").value("只有在途状态才能进行收货操作！"));
    }

    @Test
    void receivingAFullLineReceivesTheDeliveryOrder() throws Exception {
        seedDelivery();
        // Receives all 10; this time the date is sent as a plain date.
        call("receivingItem", "{\"id\":\"t8doi\",\"deliveryOrderId\":\"t8do\",\"deliveryPlanItemId\":\"t8plan\",\"purOrderItemId\":\"t8poi\","
                + "\"deliveryStatus\":1,\"materialNo\":\"T8-MAT\",\"deliveryQuantity\":10,\"receivedQuantity\":10,\"taxPrice\":2.5,"
                + "\"receivedDate\":\"2026-12-01\",\"warehouseCode\":\"T8-WH\",\"purUserId\":\"" + ADMIN + "\"}").andExpect(jsonPath("$.code").value("200"));

        assertThat(jdbc.queryForObject("select delivery_status from delivery_order where id = 't8do'", Integer.class)).isEqualTo(4);
        // A full receipt leaves the plan line closed (0, Y), the extension at 10/0/10 and the
        // stock at 10.
        assertThat(jdbc.queryForMap("select is_can_delivery, used_status from pur_delivery_plan_item where id = 't8plan'"))
                .containsEntry("is_can_delivery", 0).containsEntry("used_status", "Y");
        assertThat(jdbc.queryForObject("select received_quantity || '/' || onway_quantity || '/' || delivered_quantity from pur_order_item_ext where id = 't8poi'", String.class))
                .isEqualTo("10/0/10");
        assertThat(jdbc.queryForObject("select store_number from material_store where material_code = 'T8-MAT'", Integer.class)).isEqualTo(10);
    }

    @Test
    void deliveryAndPurchaseOrdersPrintAsPdf() throws Exception {
        seedDelivery();
        // Each print answers with a file path. Reading the file as ISO-8859-1 maps every byte to
        // one character, so the %PDF signature can be compared.
        String file = call("print", "{\"id\":\"t8do\"}").andReturn().getResponse().getContentAsString();
        assertThat(new String(Files.readAllBytes(Paths.get((String) JsonPath.read(file, "$.data.filePath"))), "ISO-8859-1")).startsWith("%PDF");
        // The purchase order print takes its id as a query parameter and is posted through mvc
        // with the X-User-Id header set to ADMIN.
        file = mvc.perform(post("/warehouse/service/printPurchaseOrder?id=t8po").header("X-User-Id", ADMIN)).andReturn().getResponse().getContentAsString();
        assertThat(new String(Files.readAllBytes(Paths.get((String) JsonPath.read(file, "$.data.filePath"))), "ISO-8859-1")).startsWith("%PDF");
    }
}
