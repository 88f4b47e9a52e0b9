/*
 * Drives the receiving-instead endpoints end to end as the receiving user. Two confirmed
 * delivery-instead rows are inserted directly, then found as candidates, received, edited,
 * confirmed through SAP with one success and one failure, and written off. statuses reads the
 * stored receiving status of those rows after each step, so the checks look at the database, not
 * only at responses. The SAP reply must be registered before collectedInsteads runs, and the rows
 * posted to the first WriteOff are captured before confirmation.
 */
package com.selbelor.liby.delivery;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import com.selbelor.testsupport.SapReplies;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

/**
 * Receiving insteads (/oemReceivingInstead): the receiving supplier takes confirmed delivery
 * insteads, edits, confirms through SAP (stand-in) and writes off.
 */
class OemReceivingInsteadControllerTest extends OemDeliveryTestBase {

    /**
     * Query body that matches every receiving row of delivery order T11-8001, used to list what
     * create produced.
     */
    static final String T11 = "{\"queryParams\":[{\"property\":\"deliveryOrderNo\",\"condition\":\"eq\",\"value\":\"T11-8001\"}]}";

    String statuses() {
        // Joins voucher number and receiving status of the T11-DV rows in sorted order, e.g.
        // "ST11D1/1,ST11D2/1" once both are received; a row missing from the table simply drops
        // out of the string.
        return String.join(",", jdbc.queryForList("select instead_voucher_no||'/'||receiving_status from oem_delivery_instead where id like 'T11-DV%' order by 1", String.class));
    }

    @Test
    void receivedEditedConfirmedBySapAndWrittenOff() throws Exception {
        SapReplies.start();
        deliveryOrder();
        // Both rows share receiving factory T11R and storage location 2000, which must later
        // appear in the SAP request; with confirm_status 1, writeoff_flag N and receiving_status 0
        // both rows are found by the candidate query below.
        jdbc.update("insert into oem_delivery_instead (id,instead_voucher_no,instead_voucher_item_no,delivery_order_no,delivery_order_item_no,delivery_order_item_id,"
                + "material_code,unit,delivery_batch_no,delivery_quantity,receiving_factory,receiving_storehouse,receiving_company_id,confirm_status,writeoff_flag,"
                + "receiving_status,sap_voucher_no) values "
                + "('T11-DV1','ST11D1','1','T11-8001','000010','T11-DI1','3000001','EA','B1',100,'T11R','2000','T11-C2',1,'N',0,'49001'),"
                + "('T11-DV2','ST11D2','1','T11-8001','000020','T11-DI2','3000002','EA','B2',50,'T11R','2000','T11-C2',1,'N',0,'49002')");
        List<String> candidates = JsonPath.read(json(RECEIVER, "/oemReceivingInstead/service/findDeliveryInsteadByPage",
                "{\"queryParams\":[{\"property\":\"id\",\"condition\":\"in\",\"value\":\"T11-DV1,T11-DV2\"}]}"), "$.data.queryResult[*].id");
        assertThat(candidates).containsExactlyInAnyOrder("T11-DV1", "T11-DV2");
        call(RECEIVER, "/oemReceivingInstead/service/create", "[{\"deliveryVoucherId\":\"T11-DV1\"},{\"deliveryVoucherId\":\"T11-DV2\"}]").andExpect(jsonPath("$.code").value("200"));
        call(RECEIVER, "/oemReceivingInstead/service/create", "[{\"deliveryVoucherId\":\"T11-DV1\"}]").andExpect(jsonPath("$.msg").value("ST11D1凭证1行已收货，请刷新"));
        assertThat(statuses()).isEqualTo("ST11D1/1,ST11D2/1");

        List<Map<String, Object>> rows = JsonPath.read(json(RECEIVER, "/oemReceivingInstead/service/findByPage", T11), "$.data.queryResult");
        // voucher numbers follow on from the stored receiving vouchers of the factory and day
        String prefix = "RT11R" + DateFormatUtils.format(new Date(), "yyyyMMdd");
        // Only the leading part is compared: R, the receiving factory, then today's date, e.g.
        // RT11R followed by yyyyMMdd; the rest of the number is not fixed by this test.
        assertThat(rows).extracting(r -> ((String) r.get("receivingVoucherNo")).substring(0, prefix.length())).containsOnly(prefix);
        Map<String, Object> first = rows.get(0);
        first.put("receivingRemarks", "外箱破损");
        // Edit takes back the row as listed, with a changed remark; the stored row then holds that
        // remark and confirm_status 2.
        call(RECEIVER, "/oemReceivingInstead/service/edit", new ObjectMapper().writeValueAsString(List.of(first))).andExpect(jsonPath("$.code").value("200"));
        assertThat(jdbc.queryForObject("select receiving_remarks||'/'||confirm_status from oem_receiving_instead where id=?", String.class, first.get("id")))
                .isEqualTo("外箱破损/2");

        // posted holds the rows returned by findByPage with a null query, captured while both rows
        // are still unconfirmed.
        String posted = rows(RECEIVER, "/oemReceivingInstead/service/findByPage", null);
        String okVoucher = (String) rows.stream().filter(r -> "T11-DV1".equals(r.get("deliveryVoucherId"))).findFirst().get().get("receivingVoucherNo");
        String failVoucher = (String) rows.stream().filter(r -> "T11-DV2".equals(r.get("deliveryVoucherId"))).findFirst().get().get("receivingVoucherNo");
        // sapOk marks okVoucher as successful with SAP voucher 50001; failVoucher gets TYPE E, and
        // its nested RETURN message is what ends up as the stored failure reason.
        SapReplies.reply("ZSRM_RFC_DELIVERY_CON", "<ET_INFO_DATA>" + sapOk(okVoucher, "50001") + "<item><ZDSHPZ>" + failVoucher
                + "</ZDSHPZ><TYPE>E</TYPE><MSG>失败</MSG><PZITEM><item><RETURN><item><MESSAGE>库存不足</MESSAGE></item></RETURN></item></PZITEM></item></ET_INFO_DATA>");
        // One success and one failure give the partial-success message with counts 1 and 1.
        call(RECEIVER, "/oemReceivingInstead/service/collectedInsteads", posted).andExpect(jsonPath("$.data").value("部分确认成功，成功：1条，失败：1"));
        assertThat(SapReplies.lastRequest("ZSRM_RFC_DELIVERY_CON")).contains("<IV_DSHLX>I</IV_DSHLX>", "<WERKS>T11R</WERKS>", "<LGORT>2000</LGORT>");
        assertThat(statuses()).isEqualTo("ST11D1/2,ST11D2/1");
        assertThat(jdbc.queryForObject("select confirm_fail_reason from oem_receiving_instead where receiving_voucher_no=?", String.class, failVoucher)).isEqualTo("库存不足");
        // rows read before the confirmation: the stored status decides
        call(RECEIVER, "/oemReceivingInstead/service/WriteOff", posted).andExpect(jsonPath("$.msg").value("冲销失败；代发货凭证号：" + okVoucher + "；已确认"));

        String failed = rows(RECEIVER, "/oemReceivingInstead/service/findByPage",
                "{\"queryParams\":[{\"property\":\"receivingVoucherNo\",\"condition\":\"eq\",\"value\":\"" + failVoucher + "\"}]}");
        // Only the failed row is posted now; it is written off, its delivery row's receiving
        // status goes back to 0, and ST11D1 keeps status 2.
        call(RECEIVER, "/oemReceivingInstead/service/WriteOff", failed).andExpect(jsonPath("$.code").value("200"));
        assertThat(statuses()).isEqualTo("ST11D1/2,ST11D2/0");
    }
}
