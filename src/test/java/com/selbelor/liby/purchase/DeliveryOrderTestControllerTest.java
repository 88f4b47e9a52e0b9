/*
 * Seeds one delivery order with a single line and calls writeBackSap twice through MockMvc. The
 * first call has a success reply queued for RFC ZSRM_RFC_FHD and the second an error reply. The
 * test checks the fields sent to the RFC, and that the error's type and message are both returned
 * and stored on the delivery order.
 */
package com.selbelor.liby.purchase;

import com.selbelor.testsupport.AppTest;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.testsupport.SapReplies;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * The delivery write-back to SAP (RFC ZSRM_RFC_FHD on the SAP stand-in); each test rolls back.
 */
@AppTest
@Transactional
class DeliveryOrderTestControllerTest {

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void writeBackSendsTheOrderAndStoresSapsAnswer() throws Exception {
        SapReplies.start();
        jdbc.update("insert into delivery_order (id, delivery_order_no, is_enable) values ('t8wdo', 'T8-WB-1', 1)");
        jdbc.update("insert into delivery_order_item (id, delivery_order_id, delivery_order_no, delivery_order_item_no, pur_order_no, "
                + "pur_order_item_no, material_no, delivery_quantity, is_enable) values ('t8wdoi', 't8wdo', 'T8-WB-1', '1', '4500T8', '10', 'T8-MAT', 10, 1)");

        SapReplies.reply("ZSRM_RFC_FHD", "<ES_INFO><TYPE>S</TYPE><MSG>ok</MSG></ES_INFO>");
        mvc.perform(post("/deliveryOrder/service/writeBackSap?deliveryOrderId=t8wdo")).andExpect(jsonPath("$.code").value("200"))
                .andExpect(jsonPath("$.data.items[0].materialNo").value("T8-MAT"));
        // The request carries the delivery order number, the purchase order number left-padded
        // with zeros to 10 characters, and the line quantity 10.
        assertThat(SapReplies.lastRequest("ZSRM_RFC_FHD")).contains("<FHDNO>T8-WB-1</FHDNO>", "<EBELN>00004500T8</EBELN>", "<MENGE>10</MENGE>");

        // The second call receives this newer reply queued for the same RFC.
        SapReplies.reply("ZSRM_RFC_FHD", "<ES_INFO><TYPE>E</TYPE><MSG>订单不存在</MSG></ES_INFO>");
        mvc.perform(post("/deliveryOrder/service/writeBackSap?deliveryOrderId=t8wdo"))
                .andExpect(jsonPath("$.data.sapBackType").value("E")).andExpect(jsonPath("$.data.sapBackMsg").value("订单不存在"));
        // The SAP answer is written onto the delivery_order row and read back here as type and
        // message joined by a colon.
        assertThat(jdbc.queryForObject("select sap_back_type || ':' || sap_back_msg from delivery_order where id = 't8wdo'", String.class))
                .isEqualTo("E:订单不存在");
    }
}
