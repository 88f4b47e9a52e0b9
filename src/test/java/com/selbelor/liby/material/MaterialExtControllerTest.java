/*
 * Tests the material JIT flag endpoints as ADMIN on three material_ext rows inserted before each
 * test. The rows use a random eight-character prefix k, so keys are unlikely to clash with
 * existing data. Signing and cancelling change jit_item and back_status, and backSAP sends the
 * flag through ZSRM_RFC_UPJIT and stores the result. The Excel import checks required cells and
 * the admin's factory rights before changing anything, and export and paging read the same rows
 * back.
 */
package com.selbelor.liby.material;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.testsupport.CallTest;
import com.selbelor.testsupport.SapReplies;
import com.selbelor.testsupport.Xls;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The material JIT flag endpoints (/material/service/*) on PostgreSQL; each test rolls back.
 */
class MaterialExtControllerTest extends CallTest {

    /**
     * Prefix for every id, code and factory inserted below; row and flag add it again when
     * building requests and queries.
     */
    String k = UUID.randomUUID().toString().substring(0, 8);

    @BeforeEach
    void rows() {
        // factory F1 is the admin's, F2 is not; M1 is no JIT item and never written back, M2 is JIT and written back
        jdbc.update("INSERT INTO organization (id, code, organization_type, is_enable) VALUES (?, ?, 'T001W', 1), (?, ?, 'T001W', 1)",
                k + "o1", k + "F1", k + "o2", k + "F2");
        // ADMIN is linked to F1's organization only, and the import refuses rows for F2.
        jdbc.update("INSERT INTO organization_user_ref (organization_id, organization_type, user_id) VALUES (?, 'T001W', ?)", k + "o1", ADMIN);
        // e1 and e3 share material m1 but sit in F1 and F2; e3 has no back_status.
        jdbc.update("INSERT INTO material_ext (id, material_id, material_code, material_desc, factory, jit_item, back_status) VALUES "
                + "(?, 'm1', ?, '洗衣粉', ?, '0', 1), (?, 'm2', ?, '洗洁精', ?, '1', 2), (?, 'm1', ?, '洗衣粉', ?, '0', NULL)",
                k + "e1", k + "M1", k + "F1", k + "e2", k + "M2", k + "F1", k + "e3", k + "M1", k + "F2");
    }

    ResultActions call(String path, String body) throws Exception {
        // Posts as ADMIN under /material/service/.
        return call(ADMIN, "/material/service/" + path, body);
    }

    String row(String e, String m, String f) {
        // The code is k plus the upper-cased material id, e.g. m1 gives kM1, matching the inserted
        // codes.
        return "{\"id\":\"" + k + e + "\",\"materialId\":\"" + m + "\",\"materialCode\":\"" + k + m.toUpperCase() + "\",\"factory\":\"" + k + f + "\"}";
    }

    Object flag(String e, String column) {
        // Reads one column of a row by its short id; column is pasted into the SQL text, so only
        // literal column names are passed.
        return jdbc.queryForObject("SELECT " + column + " FROM material_ext WHERE id = ?", Object.class, k + e);
    }

    @Test
    void signAndCancelJit() throws Exception {
        // jitItem carries the current flag: 0 turns e1 into a JIT item and stamps the admin's
        // name, while 1 on e2 is refused because e2 is already JIT.
        call("signJit?jitItem=0", row("e1", "m1", "F1")).andExpect(jsonPath("$.code").value("200"));
        assertEquals("1", flag("e1", "jit_item"));
        assertEquals("管理员", flag("e1", "update_user_name"));
        call("signJit?jitItem=1", row("e2", "m2", "F1")).andExpect(jsonPath("$.msg").value(k + "M2物料已是JIT物料"));

        // Cancelling the written-back e2 sets jit_item 0 and back_status back to 1; cancelling e3,
        // whose flag is 0, is refused.
        call("cancelJit?jitItem=1", row("e2", "m2", "F1").replace("}", ",\"backStatus\":2}")).andExpect(jsonPath("$.code").value("200"));
        assertEquals("0", flag("e2", "jit_item"));
        assertEquals(1, flag("e2", "back_status"));
        call("cancelJit?jitItem=0", row("e3", "m1", "F2")).andExpect(jsonPath("$.msg").value(k + "M1物料无jit标识，不能取消"));
    }

    @Test
    void backSapStoresTheAnswer() throws Exception {
        SapReplies.start();
        // A TYPE S reply stores back_status 2, and the request carries material, factory and FABKZ
        // set to the stored flag 0.
        SapReplies.reply("ZSRM_RFC_UPJIT", "<CT_DATA><item><TYPE>S</TYPE><MSG>ok</MSG></item></CT_DATA>");
        call("backSAP", "[\"" + k + "e1\"]").andExpect(jsonPath("$.code").value("200"));
        assertEquals(2, flag("e1", "back_status"));
        assertTrue(SapReplies.lastRequest("ZSRM_RFC_UPJIT").contains("<MATNR>" + k + "M1</MATNR><WERKS>" + k + "F1</WERKS><FABKZ>0</FABKZ>"));

        // A row already at back_status 2 is refused, with its material and factory in the message.
        call("backSAP", "[\"" + k + "e1\"]").andExpect(jsonPath("$.msg").value(k + "M1物料编号" + k + "F1工厂已回写"));

        // A TYPE E reply returns its MSG as the error and stores back_status 3.
        SapReplies.reply("ZSRM_RFC_UPJIT", "<CT_DATA><item><TYPE>E</TYPE><MSG>工厂不存在</MSG></item></CT_DATA>");
        call("backSAP", "[\"" + k + "e3\"]").andExpect(jsonPath("$.msg").value("工厂不存在"));
        assertEquals(3, flag("e3", "back_status"));
    }

    static byte[] xls(String... rows) throws Exception {
        String[][] sheet = new String[rows.length + 1][];
        sheet[0] = new String[] {"物料编号*", "工厂代码*", "是否JIT*"};
        for (int r = 0; r < rows.length; r++) {
            // Each row string is split on commas, so an empty middle field stays an empty cell,
            // e.g. "kM1,,是" gives a blank factory.
            sheet[r + 1] = rows[r].split(",");
        }
        return Xls.of("JIT", sheet);
    }

    ResultActions importXls(byte[] content) throws Exception {
        return mvc.perform(multipart("/material/service/importFromExcel")
                .file(new MockMultipartFile("file", "jit.xls", "application/vnd.ms-excel", content)).header("X-User-Id", ADMIN));
    }

    @Test
    void importFromExcelWithinFactoryRights() throws Exception {
        // Messages count rows from 2, the header being row 1.
        importXls(xls(k + "M1,,是")).andExpect(jsonPath("$.msg").value("第2行[工厂代码*]不能为空"));
        // A single row in F2 rejects the whole file, so e1 keeps jit_item 0.
        importXls(xls(k + "M1," + k + "F1,是", k + "M1," + k + "F2,是"))
                .andExpect(jsonPath("$.msg").value("没权限修改工厂[" + k + "F2]的物料JIT标识"));
        assertEquals("0", flag("e1", "jit_item"));

        // 是 sets e1 to 1, and 否 clears e2 and resets its back_status to 1.
        importXls(xls(k + "M1," + k + "F1,是", k + "M2," + k + "F1,否")).andExpect(jsonPath("$.data").value("导入成功"));
        assertEquals("1", flag("e1", "jit_item"));
        assertEquals("0", flag("e2", "jit_item"));
        assertEquals(1, flag("e2", "back_status"));
    }

    @Test
    void templateExportAndPage() throws Exception {
        // Posting without ids returns the template, checked through its third header.
        byte[] template = mvc.perform(post("/material/service/exportToExcel").header("X-User-Id", ADMIN))
                .andReturn().getResponse().getContentAsByteArray();
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(template)).getSheet(0);
        assertEquals("是否JIT*", sheet.getCell(2, 0).getContents());

        // Code kM1 matches both e1 and e3 in the table, yet one row comes back, and it is e1.
        String page = call("findByMaterialExtPage?pageSize=10",
                "{\"queryParams\":[{\"property\":\"materialCode\",\"value\":\"" + k + "M1\"}]}")
                .andExpect(jsonPath("$.data.rowCount").value(1)).andReturn().getResponse().getContentAsString();
        assertEquals(k + "e1", JsonPath.read(page, "$.data.queryResult[0].id"));

        // downloadExcel answers with a file path that is opened directly; each data row is read as
        // back-status text, code and JIT text, e.g. "未回写 kM1 否" for e1.
        String file = call("downloadExcel", "[\"" + k + "e1\",\"" + k + "e2\"]").andReturn().getResponse().getContentAsString();
        Sheet export = Workbook.getWorkbook(new File((String) JsonPath.read(file, "$.data.filePath"))).getSheet(0);
        Set<String> lines = new HashSet<>();
        for (int r = 1; r < export.getRows(); r++) {
            lines.add(export.getCell(0, r).getContents() + " " + export.getCell(1, r).getContents() + " " + export.getCell(4, r).getContents());
        }
        assertEquals(new HashSet<>(Arrays.asList("未回写 " + k + "M1 否", "已回写 " + k + "M2 是")), lines);
    }
}
