package com.selbelor.liby.collection;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * BOM consumption batches (/oemOrderInsteadBatch): the BOM preview scaled to the receipt, and the
 * rule that the batches of an 8-material add up to its required quantity.
 */
class OemOrderInsteadBatchControllerTest extends OemReceiptTestBase {

    @Test
    void bomIsScaledAndBatchesMustAddUp() throws Exception {
        call(SUPPLIER, "/oemOrderInsteadBatch/service/ViewBom?quantity=100&receivedQuantity=25&orderItemId=T10-POI1", null)
                .andExpect(jsonPath("$.data[*].requiredQuantity", contains(50.0, 25.0)));
        call(SUPPLIER, "/oemOrderInsteadBatch/service/edit", "[{\"oemInsteadId\":\"T10-X\",\"materialCode\":\"8000001\",\"materialDesc\":\"半成品液\","
                + "\"batchNumber\":\"B1\",\"requiredQuantity\":50,\"batchQuantity\":30},{\"oemInsteadId\":\"T10-X\",\"materialCode\":\"8000001\","
                + "\"materialDesc\":\"半成品液\",\"batchNumber\":\"B2\",\"requiredQuantity\":50,\"batchQuantity\":30}]")
                .andExpect(jsonPath("$.msg").value("物料编号：8000001消耗数量总和不等于需求数量"));
    }
}
