/*
 * Drives the SAP master-data sync endpoints under /SapDataController as the admin user. Each test
 * registers a canned reply with SapReplies, keyed by SAP function name. It then calls an endpoint
 * through MockMvc. Finally it checks the request SapReplies recorded and the rows written to the
 * database through jdbc. Several tests call the same endpoint twice after one reply, to show that
 * a rerun updates rows rather than adding copies. Codes starting with T3 keep the inserted data
 * apart from other rows.
 */
package com.selbelor.liby.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.selbelor.testsupport.CallTest;
import com.selbelor.testsupport.SapReplies;
import com.selbelor.testsupport.Xls;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The SAP master-data syncs through the program's wiring, the SAP stand-in and PostgreSQL; each
 * test rolls back.
 */
class SapDataControllerTest extends CallTest {

    /**
     * Started once for the whole class. After that, each test only registers replies by function
     * name, and SapReplies.lastRequest reads back what the program sent under that name.
     */
    @BeforeAll
    static void sap() throws Exception {
        SapReplies.start();
    }

    /**
     * Sends the body as the admin user to a path under /SapDataController/. For example,
     * call("service/getCompanyDataBySap", "{}") goes to
     * /SapDataController/service/getCompanyDataBySap.
     */
    ResultActions call(String path, String body) throws Exception {
        return call(ADMIN, "/SapDataController/" + path, body);
    }

    @Test
    void vendorsBecomeCompanies() throws Exception {
        // Two vendors. The first has a short name in SORTL. The second has no SORTL and carries
        // LOEVM X. Both differences are checked on the stored rows below.
        SapReplies.reply("ZSRM_RFC_VENDOR", "<ES_INFO><TYPE>S</TYPE></ES_INFO><ET_VENDOR>"
                + "<item><LIFNR>T3V0001</LIFNR><NAME1>测试包装有限公司</NAME1><SORTL>测试包装</SORTL><KTOKK>Z001</KTOKK><ZZGYSX>01</ZZGYSX></item>"
                + "<item><LIFNR>T3V0002</LIFNR><NAME1>测试化工有限公司</NAME1><KTOKK>Z002</KTOKK><LOEVM>X</LOEVM></item>"
                + "</ET_VENDOR>");
        // The start, end and flag fields must reach SAP as the LOW/HIGH date range and as I_FLAG,
        // which the recorded request is checked for next.
        call("service/getCompanyDataBySap", "{\"start\":\"2026-12-01\",\"end\":\"2026-12-02\",\"flag\":\"D\"}")
                .andExpect(jsonPath("$.code").value("200"));
        String request = SapReplies.lastRequest("ZSRM_RFC_VENDOR");
        assertTrue(request.contains("<LOW>2026-12-01</LOW><HIGH>2026-12-02</HIGH>") && request.contains("<I_FLAG>D</I_FLAG>"));
        // An empty body must also succeed. The same two vendors are written a second time, and the
        // count of 2 below shows that the rerun did not add rows.
        call("service/getCompanyDataBySap", "{}").andExpect(jsonPath("$.code").value("200"));

        // Ordered by SAP code, so row 0 is T3V0001 and row 1 is T3V0002.
        List<Map<String, Object>> rows = jdbc.queryForList("select company_sap_code, company_name, company_full_name, "
                + "sup_account_group, supply_properties, is_enable from base_company where company_sap_code in ('T3V0001','T3V0002') "
                + "order by company_sap_code");
        assertEquals(2, rows.size());
        // The company name comes from SORTL when it is present (测试包装). Row 1 has no SORTL and is
        // expected to fall back to its NAME1.
        assertEquals("测试包装", rows.get(0).get("company_name"));
        assertEquals("Z001", rows.get(0).get("sup_account_group"));
        assertEquals(1, rows.get(0).get("is_enable"));
        assertEquals("测试化工有限公司", rows.get(1).get("company_name"));
        // The vendor flagged LOEVM X is stored with is_enable 0, while the other vendor gets 1.
        assertEquals(0, rows.get(1).get("is_enable"));
    }

    @Test
    void materialsWithTheirExtensionsAndAMessageToBuyers(@Value("${file.import.path}") Path importPath) throws Exception {
        // a description long enough that multi-byte characters cross every 4096-byte boundary
        String longDesc = StringUtils.repeat("白瓶", 2100);
        // Material 000000000093000001 appears twice, for plant 8000 with purchasing group P01 and
        // for plant 8100 with P02. The checks expect one material row under the code with its
        // leading zeros stripped (93000001) and one extension row per plant.
        SapReplies.reply("ZSRM_RFC_MATERIAL", "<ES_INFO><TYPE>S</TYPE></ES_INFO><ET_MATERIAL>"
                + "<item><MATNR>000000000093000001</MATNR><MAKTX>" + longDesc + "</MAKTX><ERSDA>2026-12-01</ERSDA>"
                + "<MTART>Z100</MTART><MEINS>PC</MEINS><NTGEW>0.025</NTGEW><WERKS>8000</WERKS><EKGRP>P01</EKGRP></item>"
                + "<item><MATNR>000000000093000001</MATNR><MAKTX>" + longDesc + "</MAKTX><WERKS>8100</WERKS><EKGRP>P02</EKGRP></item>"
                + "<item><MATNR>000000000093000002</MATNR><MAKTX>成品</MAKTX><MTART>Z800</MTART><WERKS>8000</WERKS><EKGRP>P01</EKGRP></item>"
                + "</ET_MATERIAL><IT_DATE><item><SIGN>I</SIGN><OPTION>BT</OPTION><LOW>2026-12-01</LOW><HIGH>2026-12-02</HIGH></item></IT_DATE>");
        // Only flag D is sent, with no dates in the body.
        call("service/getMaterialDataBySap", "{\"flag\":\"D\"}").andExpect(jsonPath("$.code").value("200"));

        // The long description is 4200 characters, three UTF-8 bytes each, so 12600 bytes. It must
        // come back exactly as sent.
        assertEquals(longDesc, jdbc.queryForObject("select description from material where material_code = '93000001'", String.class));
        assertEquals(2, jdbc.queryForObject("select count(*) from material where material_code in ('93000001','93000002')", Integer.class));
        // One material_ext row per plant, linked to its material (material_id not null), with the
        // plant and purchasing group taken from WERKS and EKGRP. This gives 8000:P01 and 8100:P02.
        assertEquals(List.of("8000:P01", "8100:P02"), jdbc.queryForList("select factory || ':' || pur_group from material_ext "
                + "where material_code = '93000001' and material_id is not null order by factory", String.class));
        // The new material must produce exactly one site message to the admin user whose data
        // contains 新增物料[93000001] (new material).
        assertEquals(1, jdbc.queryForObject("select count(*) from base_site_message where receiver_id = ? "
                + "and data like '%新增物料[93000001]%'", Integer.class, ADMIN));

        // a file with and without purchasing groups, twice: the extension without a group is found, not added again
        SapReplies.reply("ZSRM_RFC_MATERIAL", "<ES_INFO><TYPE>S</TYPE></ES_INFO><ET_MATERIAL>"
                + "<item><MATNR>000000000093000003</MATNR><MAKTX>辅料</MAKTX><WERKS>8000</WERKS></item>"
                + "<item><MATNR>000000000093000004</MATNR><MAKTX>标签</MAKTX><WERKS>8000</WERKS><EKGRP>P01</EKGRP></item></ET_MATERIAL>");
        // 93000004, which has a group, is synced alongside. Only 93000003, which has no group, is
        // counted after the two identical runs.
        call("service/getMaterialDataBySap", "{\"flag\":\"D\"}").andExpect(jsonPath("$.code").value("200"));
        call("service/getMaterialDataBySap", "{\"flag\":\"D\"}").andExpect(jsonPath("$.code").value("200"));
        assertEquals(1, jdbc.queryForObject("select count(*) from material_ext where material_code = '93000003'", Integer.class));

        // a file in the import folder, named relative to it
        Files.createDirectories(importPath);
        // The file holds only the ET_MATERIAL block, with no ES_INFO. It is written into the
        // folder bound from file.import.path so that the bare file name resolves.
        Files.write(importPath.resolve("material-93000005.xml"), "<ET_MATERIAL><item><MATNR>000000000093000005</MATNR><MAKTX>纸箱</MAKTX><WERKS>8000</WERKS></item></ET_MATERIAL>"
                .getBytes(StandardCharsets.UTF_8));
        // The front variant takes filePath as a query parameter relative to the import folder and
        // sends no body.
        call("front/getMaterialDataBySap?filePath=material-93000005.xml", null).andExpect(jsonPath("$.code").value("200"));
        assertEquals("纸箱", jdbc.queryForObject("select description from material where material_code = '93000005'", String.class));
    }

    @Test
    void organisations() throws Exception {
        // Two storage locations share code T3L1 but belong to plants 8000 and 8100. The reply also
        // carries one T024 purchasing group.
        SapReplies.reply("ZSRM_RFC_ZZDAT", "<ET_T001L>"
                + "<item><LGORT>T3L1</LGORT><LGOBE>原料仓</LGOBE><WERKS>8000</WERKS><TABMS>库存地点</TABMS></item>"
                + "<item><LGORT>T3L1</LGORT><LGOBE>原料仓二</LGOBE><WERKS>8100</WERKS><TABMS>库存地点</TABMS></item>"
                + "</ET_T001L><ET_ZZDAT><item><TABNM>T024</TABNM><ZZZBM>T3P</ZZZBM><ZZZMS>包材采购组</ZZZMS><TABMS>采购组</TABMS></item></ET_ZZDAT>");
        // Run twice. The exact three-row list below shows that T3L1 is kept once per plant and
        // that the rerun adds no copies.
        call("service/getOrganizationDataBySap", null).andExpect(jsonPath("$.code").value("200"));
        call("service/getOrganizationDataBySap", null).andExpect(jsonPath("$.code").value("200"));
        // coalesce turns the purchasing group's missing plant into an empty string, which gives
        // T024::包材采购组. Sorting is on the concatenated text.
        assertEquals(List.of("T001L:8000:原料仓", "T001L:8100:原料仓二", "T024::包材采购组"), jdbc.queryForList(
                "select organization_type || ':' || coalesce(factorycode, '') || ':' || description from organization "
                        + "where code in ('T3L1','T3P') order by 1", String.class));
    }

    @Test
    void sapUsersFromTheServiceAndTheTimer() throws Exception {
        // This service is answered as an HTTP GET reply (its recorded request is looked up under
        // the GET- key). It returns two employees, and only the first has a mobile number.
        SapReplies.getJson("srm/callSap/zhrid0202b", "{\"resultCode\":\"S\",\"eipdata\":{\"eiptablesparameter\":{\"tbasis\":["
                + "{\"pernr\":\"T3U0001\",\"sname\":\"张三\",\"mobile\":\"13800000001\"},{\"pernr\":\"T3U0002\",\"sname\":\"李四\"}]}}}");
        // check, begda and endda are sent explicitly. Both users must end up linked to company
        // 20170623111117-7147d39a28ad40e8a, which this test does not insert.
        call("service/synchronizeSapUser", "{\"check\":\"1\",\"begda\":\"2026-12-01\",\"endda\":\"2026-12-02\"}")
                .andExpect(jsonPath("$.code").value("200"));
        assertEquals(List.of("T3U0001:张三:20170623111117-7147d39a28ad40e8a", "T3U0002:李四:20170623111117-7147d39a28ad40e8a"),
                jdbc.queryForList("select u.login_name || ':' || u.nick_name || ':' || r.company_id from base_user u "
                        + "join base_company_user_ref r on r.user_id = u.id where u.work_num like 'T3U%' order by 1", String.class));

        // The timer variant takes no body, so it must build its own date range.
        call("service/synchronizeSapUserTimer", null).andExpect(jsonPath("$.code").value("200"));
        // The request must end in i_check=1 followed by two eight-digit dates. (?s) lets .* span
        // line breaks, and \\s* allows trailing whitespace.
        assertTrue(SapReplies.lastRequest("GET-srm_callSap_zhrid0202b").matches("(?s).*i_check=1&i_begda=\\d{8}&i_endda=\\d{8}\\s*"));

        // Without endda the call is refused with 修改结束时间不能为空 (end time must not be empty).
        call("service/synchronizeSapUser", "{\"check\":\"1\",\"begda\":\"2026-12-01\"}")
                .andExpect(jsonPath("$.msg").value("修改结束时间不能为空"));
    }

    @Test
    void usersFromAnExcelFile() throws Exception {
        // One data row in header order: name, account, mobile, work number, email. The stored
        // login_name is expected to be the work number T3X0001, not the account column x.
        importXls(new String[] {"王五", "x", "13900000003", "T3X0001", "w@example.cn"}).andExpect(jsonPath("$.code").value("200"));
        assertEquals("T3X0001:王五:w@example.cn", jdbc.queryForObject(
                "select login_name || ':' || nick_name || ':' || email from base_user where work_num = 'T3X0001'", String.class));
        // A sheet with only the header row is refused with 导入数据不能为空 (import data must not be
        // empty).
        importXls().andExpect(jsonPath("$.msg").value("导入数据不能为空"));
    }

    @Test
    void safetyBomOfTheStockItems() throws Exception {
        // The blank bottle inserted into stock_item is what the sync asks SAP about. The recorded
        // request must carry it padded as 000000000093100001.
        jdbc.update("insert into stock_item (blank_bottle_no, blank_bottle_desc) values ('93100001', '白瓶')");
        // Two BOM rows under the same parent 93100001. The second has no descriptions and no date.
        SapReplies.reply("ZSRM_RFC_BOM_FC", "<ET_BOM_DATA>"
                + "<item><WERKS>8000</WERKS><ERSDA>2026-12-01</ERSDA><MATNR0>000000000093100001</MATNR0><MAKTX0>白瓶</MAKTX0>"
                + "<MATNR1>000000000093100002</MATNR1><MAKTX1>瓶坯</MAKTX1></item>"
                + "<item><WERKS>8000</WERKS><MATNR0>000000000093100001</MATNR0><MATNR1>000000000093100003</MATNR1></item>"
                + "</ET_BOM_DATA>");
        call("service/getSafetyBomBySap", null).andExpect(jsonPath("$.code").value("200"));
        assertTrue(SapReplies.lastRequest("ZSRM_RFC_BOM_FC").contains("<LOW>000000000093100001</LOW>"));
        // The second run must leave exactly the same two rows, with codes stripped of their
        // leading zeros.
        call("service/getSafetyBomBySap", null).andExpect(jsonPath("$.code").value("200"));
        assertEquals(List.of("8000:93100001:93100002", "8000:93100001:93100003"), jdbc.queryForList("select factory || ':' || "
                + "material_code0 || ':' || material_code1 from stock_safety_bom where material_code0 = '93100001' order by 1", String.class));

        // An empty ET_BOM_DATA is answered with SAP返回的信息为空! (SAP returned nothing).
        SapReplies.reply("ZSRM_RFC_BOM_FC", "<ET_BOM_DATA></ET_BOM_DATA>");
        call("service/getSafetyBomBySap", null).andExpect(jsonPath("$.msg").value("SAP返回的信息为空!"));
    }

    /**
     * Builds an .xls sheet named 用户 whose row 0 is the fixed header and whose later rows are the
     * given rows. It uploads the sheet as multipart part "file" with the admin in X-User-Id. With
     * no arguments the sheet holds only the header.
     */
    ResultActions importXls(String[]... rows) throws Exception {
        // One extra slot for the header, so two data rows give a three-row sheet. arraycopy copies
        // the row references into slots 1 onward.
        String[][] sheet = new String[rows.length + 1][];
        sheet[0] = new String[] {"姓名", "账号", "手机号码", "工号", "邮箱"};
        System.arraycopy(rows, 0, sheet, 1, rows.length);
        return mvc.perform(multipart("/SapDataController/service/importSapUserByExcel")
                .file(new MockMultipartFile("file", "users.xls", null, Xls.of("用户", sheet))).header("X-User-Id", ADMIN));
    }
}
