/*
 * Runs the master-order answer flow on two agreements loaded by the SAP pull in pulled. 46600001
 * belongs to supplier user T6-U1 and 46600002 to T6-U2, as the shared test data sets up. One test
 * walks through a supplier line refusal, the buyer's price confirmation, a whole-order confirm and
 * then a refuse, and the buyer's resend, checking table statuses and the planner's site messages.
 * The other prints a PDF, exports an .xls, and fetches both through /file/front/download. Each
 * step reads the statuses the previous one left, so the steps cannot be reordered freely.
 */
package com.selbelor.liby.masterOrder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.liby.masterOrder.service.MasterSap2SrmService;
import com.selbelor.testsupport.CallTest;
import com.selbelor.testsupport.SapReplies;

import java.io.ByteArrayInputStream;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The master-order screens: suppliers answer (part refuse, whole confirm, whole refuse), the buyer
 * confirms refused prices and sends again, prints and exports. Orders come from the SAP pull.
 */
class MasterOrderControllerTest extends CallTest {

    /**
     * User id of the buyer; supplier steps run as T6-U1 or T6-U2 instead.
     */
    static final String BUYER = "20180101000000-00000000000000001";

    @Resource
    MasterSap2SrmService masterSap2SrmService;

    String o1;
    String o2;

    @BeforeEach
    void pulled() throws Exception {
        // Registers the ZKDD reply before the pull, with quantity 300 on the first line of
        // 46600002, and then reads the ids of both created orders.
        SapReplies.start();
        MasterOrderTestData.suppliersAndPlanner(jdbc);
        SapReplies.reply("ZSRM_RFC_ZKDD", MasterOrderTestData.reply("300"));
        // Only 46600001 is passed, yet both ids below must exist, because the reply carries both
        // agreements and queryForObject throws on no row.
        masterSap2SrmService.masterlDataBySap(null, null, "46600001", null);
        o1 = jdbc.queryForObject("select id from master_order where agreement_no = '46600001'", String.class);
        o2 = jdbc.queryForObject("select id from master_order where agreement_no = '46600002'", String.class);
    }

    String item(String agreementNo, String itemNo) {
        // Finds the id of one line; queryForObject throws if no line or more than one line
        // matches.
        return jdbc.queryForObject("select id from master_order_item where agreement_no = ? and agreement_item_no = ?", String.class, agreementNo, itemNo);
    }

    String header(String id, String agreementNo, String more) {
        // Builds header JSON with planner T6-PLANER; more is spliced in verbatim, so it must begin
        // with a comma.
        return "{\"id\":\"" + id + "\",\"agreementNo\":\"" + agreementNo + "\",\"purPlanerId\":\"T6-PLANER\"" + more + "}";
    }

    @Test
    void suppliersAnswerAndBuyerFollowsUp() throws Exception {
        // T6-U1 sees exactly one order, its own.
        call("T6-U1", "/masterOrder/service/findByPageOrderAll", "{}").andExpect(jsonPath("$.data.rowCount").value(1))
                .andExpect(jsonPath("$.data.queryResult[0].agreementNo").value("46600001"));
        // An empty items list is refused with code 500.
        call("T6-U1", "/masterOrder/service/masterOrderItemRefuse", header(o1, "46600001", ",\"items\":[]"))
                .andExpect(jsonPath("$.code").value("500")).andExpect(jsonPath("$.msg").value("数据不能为空"));
        String lines = ",\"items\":[{\"id\":\"" + item("46600001", "00010") + "\",\"agreementNo\":\"46600001\",\"agreementItemNo\":\"00010\",\"orderStatus\":2},"
                + "{\"id\":\"" + item("46600001", "00020") + "\",\"agreementNo\":\"46600001\",\"agreementItemNo\":\"00020\",\"orderStatus\":4,\"isRefusePrice\":1,\"isRefuseQuantity\":0}]";
        call("T6-U1", "/masterOrder/service/masterOrderItemRefuse", header(o1, "46600001", lines)).andExpect(jsonPath("$.code").value("200"));
        assertThat(jdbc.queryForList("select order_status || ':' || is_refuse_price from master_order where id = ?", String.class, o1)).containsExactly("3:1");

        call(BUYER, "/masterOrderItem/service/findMasterOrderItemForPrice", "{}")
                .andExpect(jsonPath("$.data.queryResult[?(@.agreementNo == '46600001')].agreementItemNo").value("00020"));
        // Confirming the refused price puts the line back to status 2 with is_official_price 0,
        // and the header to 2.
        call(BUYER, "/masterOrderItem/service/confirmMasterOrderItemPrice", "[\"" + item("46600001", "00020") + "\"]").andExpect(jsonPath("$.code").value("200"));
        assertThat(jdbc.queryForList("select order_status || ':' || is_official_price from master_order_item where id = ?", String.class,
                item("46600001", "00020"))).containsExactly("2:0");
        assertThat(jdbc.queryForObject("select order_status from master_order where id = ?", Integer.class, o1)).isEqualTo(2);

        // A whole-order confirm by T6-U2 writes one history row with the header-confirm cause.
        call("T6-U2", "/masterOrder/service/masterOrderRefuseOrComfirm", "[" + header(o2, "46600002", ",\"orderStatus\":2,\"supRemark\":\"同意\"") + "]")
                .andExpect(jsonPath("$.code").value("200"));
        assertThat(jdbc.queryForObject("select cause from master_order_his where order_id = ?", String.class, o2)).isEqualTo("订单头确认");
        // A whole-order refuse copies status 4 and the remark onto both lines, and the history
        // query for o2 still returns one row.
        call("T6-U2", "/masterOrder/service/masterOrderRefuseOrComfirm",
                "[" + header(o2, "46600002", ",\"supCompanyId\":\"T6-SUP2\",\"orderStatus\":4,\"supRemark\":\"不接受\"") + "]")
                .andExpect(jsonPath("$.code").value("200"));
        assertThat(jdbc.queryForList("select order_status || ':' || sup_remark from master_order_item where order_id = ?", String.class, o2))
                .containsExactly("4:不接受", "4:不接受");
        call("T6-U1", "/masterOrderHis/service/findByPage", "{\"queryParams\":[{\"property\":\"orderId\",\"value\":\"" + o2 + "\"}]}")
                .andExpect(jsonPath("$.data.rowCount").value(1));

        // Resending sets both lines to status 1; a second send is refused with the agreement
        // number in the message.
        call(BUYER, "/masterOrder/service/sendMasterOrderToSupplier", "[{\"id\":\"" + o2 + "\"}]").andExpect(jsonPath("$.code").value("200"));
        assertThat(jdbc.queryForList("select order_status from master_order_item where order_id = ?", Integer.class, o2)).containsExactly(1, 1);
        call(BUYER, "/masterOrder/service/sendMasterOrderToSupplier", "[{\"id\":\"" + o2 + "\"}]")
                .andExpect(jsonPath("$.msg").value("总控订单[46600002]已经发送,请勿重复发送"));
        // The planner received part-back, confirm and all-back messages, in creation order.
        assertThat(jdbc.queryForList("select business_type_code from base_site_message where receiver_id = 'T6-PLANER' order by create_time",
                String.class)).containsExactly("MASTER_PI_PART_BACK", "MASTER_PI_CONFIRM", "MASTER_PI_ALL_BACK");
    }

    byte[] download(String response) throws Exception {
        // Reads the file id from data.id of a JSON response and fetches that file's bytes as the
        // buyer.
        String id = JsonPath.read(response, "$.data.id");
        return mvc.perform(get("/file/front/download/" + id).header("X-User-Id", BUYER)).andReturn().getResponse().getContentAsByteArray();
    }

    @Test
    void printAndExport() throws Exception {
        String pdf = call(BUYER, "/masterOrder/service/print?id=" + o1, "").andExpect(jsonPath("$.code").value("200"))
                .andReturn().getResponse().getContentAsString();
        // A PDF file starts with the bytes %PDF.
        assertThat(new String(download(pdf), 0, 4)).isEqualTo("%PDF");

        String xls = call(BUYER, "/masterOrder/service/downloadExcelByMasterOrderHeader", "[\"" + o1 + "\",\"" + o2 + "\"]")
                .andReturn().getResponse().getContentAsString();
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(new ByteArrayInputStream(download(xls))).getSheet(0);
        // Five rows: one header row plus two lines for each of the two orders.
        assertThat(sheet.getRows()).isEqualTo(5);
        assertThat(sheet.getCell(0, 0).getContents()).isEqualTo("协议号");
        assertThat(sheet.getCell(1, 1).getContents()).isEqualTo("00010");
        // An unknown file id gets a JSON message instead of bytes, even with no user header.
        mvc.perform(get("/file/front/download/nosuchfile")).andExpect(jsonPath("$.msg").value("文件不存在"));
    }
}
