/*
 * Covers the supplier quota lifecycle for one material and factory. That means creation, the
 * refusal of a second quota while one is still unsent, write-back through the ZSRM_RFC_QUOTA call,
 * and the lookup of the quota in force. The SAP answers come from reply files written by
 * SapReplies, so each backSAP call gets whatever was written just before it. The recorded request
 * is then read back to check what was sent.
 */
package com.selbelor.liby.quota;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.testsupport.CallTest;
import com.selbelor.testsupport.SapReplies;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Supplier quotas (/supplierQuota/service/*) and their write-back to SAP (ZSRM_RFC_QUOTA, answered by
 * the SAP stand-in); each test rolls back.
 */
class SupplierQuotaControllerTest extends CallTest {

    @BeforeEach
    void data() {
        // Seeds material T5M001, factory T5F1 and both suppliers that the form names.
        QuotaTestData.insert(jdbc);
    }

    ResultActions call(String path, String body) throws Exception {
        return call(ADMIN, "/supplierQuota/service/" + path, body);
    }

    @Test
    void createWriteBackAndFindEffective() throws Exception {
        // Start and end are both the current instant, and the two shares are 60 and 40.
        String form = "{\"materialCode\":\"T5M001\",\"factoryCode\":\"T5F1\",\"purchaseType\":\"F\",\"validityPerioStart\":" + System.currentTimeMillis()
                + ",\"validityPerioEnd\":" + System.currentTimeMillis() + ",\"supplierList\":[{\"companyCode\":\"T5S1\",\"quota\":60},{\"companyCode\":\"T5S2\",\"quota\":40}]}";
        call("create", form).andExpect(jsonPath("$.code").value("200"));
        // A second identical create is refused while the first is still not written back.
        call("create", form).andExpect(jsonPath("$.msg").value("导入失败：物料编号：T5M001，工厂编号：T5F1，存在未回写记录"));
        // All rows of one quota share one code; the write-back takes that code and the replies
        // must echo it.
        String code = jdbc.queryForObject("select distinct code from supplier_quota where material_code = 'T5M001'", String.class);
        // Before any successful write-back, no quota is in force for the material and factory.
        call("getQuotaByMaterAndFactory", "{\"materialCode\":\"T5M001\",\"factoryCode\":\"T5F1\"}").andExpect(jsonPath("$.data").doesNotExist());

        SapReplies.start();
        // The first reply succeeds overall but flags T5S2 with an error line under the same code.
        SapReplies.reply("ZSRM_RFC_QUOTA", "<ES_INFO><TYPE>S</TYPE><MSG>OK</MSG></ES_INFO><IT_QUOTA><item><ZCODE>" + code
                + "</ZCODE><LIFNR>T5S2</LIFNR><TYPE>E</TYPE><MSG>T5S2 无采购信息记录</MSG></item></IT_QUOTA>");
        call("backSAP", "[\"" + code + "\"]").andExpect(jsonPath("$.code").value("200"));
        // The request must carry the code, material, factory and T5S1 in that order.
        assertTrue(SapReplies.lastRequest("ZSRM_RFC_QUOTA").contains("<ZCODE>" + code + "</ZCODE><MATNR>T5M001</MATNR><WERKS>T5F1</WERKS><LIFNR>T5S1</LIFNR>"));
        Map<String, Object> s2 = jdbc.queryForMap("select status, reason from supplier_quota where code = ? and company_code = 'T5S2'", code);
        // The per-supplier error leaves T5S2 at status 3, with the returned message as its reason.
        assertEquals(3, s2.get("status"));
        assertEquals("T5S2 无采购信息记录", s2.get("reason"));

        // With no item lines, the second write-back succeeds for all suppliers. After it, the
        // quota is found in force with status 2 and the overall message as its reason.
        SapReplies.reply("ZSRM_RFC_QUOTA", "<ES_INFO><TYPE>S</TYPE><MSG>OK</MSG></ES_INFO>");
        call("backSAP", "[\"" + code + "\"]").andExpect(jsonPath("$.code").value("200"));
        call("getQuotaByMaterAndFactory", "{\"materialCode\":\"T5M001\",\"factoryCode\":\"T5F1\"}")
                .andExpect(jsonPath("$.data.code").value(code))
                .andExpect(jsonPath("$.data.status").value(2));
        call("findByPage?pageSize=10", "{\"queryParams\":[{\"property\":\"materialCode\",\"value\":\"T5M001\"}]}")
                .andExpect(jsonPath("$.data.queryResult[*].reason", hasItem("OK")));
    }
}
