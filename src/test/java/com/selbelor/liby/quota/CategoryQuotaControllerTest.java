/*
 * Drives the category quota agreement endpoints end to end over MockMvc as the seeded
 * administrator, then checks the category_quota rows with SQL. Each test first seeds the shared
 * master data through QuotaTestData. It then builds agreement JSON, posts it through the
 * path-prefixing call helper, and reads ids and agreement numbers out of the JSON replies to feed
 * later calls. The first test takes one agreement through creation, opening, editing, two exports
 * and deletion. The second imports an .xls built in memory, and the third runs the status timer
 * directly and reads the statuses it wrote.
 */
package com.selbelor.liby.quota;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.liby.quota.service.CategoryQuotaService;
import com.selbelor.testsupport.Xls;
import com.selbelor.testsupport.CallTest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jxl.Workbook;

import org.apache.commons.lang.time.DateUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Category quota agreements (/categoryQuota/service/*) and the agreement-status timer, on PostgreSQL;
 * each test rolls back.
 */
class CategoryQuotaControllerTest extends CallTest {

    /**
     * Injected so the timer method can be called directly instead of waiting for any schedule.
     */
    @Autowired
    CategoryQuotaService categoryQuotaService;

    @BeforeEach
    void data() {
        // The material, factory and both supplier rows must exist before any call, because the
        // expected company names and the imported full names come from them.
        QuotaTestData.insert(jdbc);
    }

    ResultActions call(String path, String body) throws Exception {
        // Prefixes every path with the category quota service root, so tests pass only the
        // operation and its query string.
        return call(ADMIN, "/categoryQuota/service/" + path, body);
    }

    /**
     * Builds one agreement for category T5CAT at factory T5F1 with two supplier shares and a start
     * of now in epoch milliseconds; the test later expects such an agreement to read back as
     * isOverdue 1. With 60 and 30 the shares total 90, which the first call expects to be refused.
     */
    String agreement(int quota1, int quota2) {
        return "{\"category\":\"T5CAT\",\"factoryCode\":\"T5F1\",\"validityPerioStart\":" + System.currentTimeMillis()
                + ",\"supplierCategoryQuotaList\":[{\"companyCode\":\"T5S1\",\"quota\":" + quota1 + "},{\"companyCode\":\"T5S2\",\"quota\":" + quota2 + "}]}";
    }

    @Test
    void createOpenEditExportAndRefuseWrongTotal() throws Exception {
        // Shares of 60 + 30 = 90 must be refused with code 500 and a message naming the category
        // and factory, before any valid agreement exists.
        call("create", agreement(60, 30)).andExpect(jsonPath("$.code").value("500"))
                .andExpect(jsonPath("$.msg").value("品类：T5CAT,工厂编码：T5F1，配额%不等于100%，请重新录入"));

        // With 60 + 40 = 100 the create succeeds, and its data field holds the row id used to open
        // the agreement.
        String id = JsonPath.read(call("create", agreement(60, 40)).andExpect(jsonPath("$.code").value("200"))
                .andReturn().getResponse().getContentAsString(), "$.data");
        // Opening by id returns both supplier shares in any order, along with the short company
        // name of T5S1 taken from the seeded base_company rows.
        String opened = call("selectByCategory?id=" + id, null)
                .andExpect(jsonPath("$.data.isOverdue").value(1))
                .andExpect(jsonPath("$.data.companyName").value("供应商一"))
                .andExpect(jsonPath("$.data.supplierCategoryQuotaList[*].quota", containsInAnyOrder(60, 40)))
                .andReturn().getResponse().getContentAsString();
        String agreementNo = JsonPath.read(opened, "$.data.agreementNo");
        // The agreement number is expected to be five digits, then today's two-digit year and
        // month, then 01.
        assertTrue(agreementNo.matches("\\d{5}" + new SimpleDateFormat("yyMM").format(new Date()) + "01"), agreementNo);

        // an agreement of another category at the factory, not started yet, is no overlap
        jdbc.update("insert into category_quota (agreement_no, category, factory_code, company_code, quota, is_enable, is_overdue, validity_perio_start)"
                + " values ('T5NEXT', 'T5CAT2', 'T5F1', 'T5S1', 100, 1, 2, now() + interval '5 day')");
        // Cuts the reply down to the data object (from just after "data": to before the final
        // brace) and posts it back with the shares moved to 55 and 45, still 100 in total; the
        // T5CAT2 row inserted above must not count as an overlap.
        call("edit", opened.substring(opened.indexOf("\"data\":") + 7, opened.length() - 1).replace("\"quota\":60", "\"quota\":55").replace("\"quota\":40", "\"quota\":45"))
                .andExpect(jsonPath("$.code").value("200"));
        assertEquals(55, jdbc.queryForObject("select quota from category_quota where agreement_no = ? and company_code = 'T5S1'", Integer.class, agreementNo));
        // The edit keeps create_user_id as the administrator who posted it.
        assertEquals(ADMIN, jdbc.queryForObject("select create_user_id from category_quota where agreement_no = ? and company_code = 'T5S1'", String.class, agreementNo));

        String fileName = JsonPath.read(call("exportQuota", "{\"queryParams\":[{\"property\":\"agreementNo\",\"value\":\"" + agreementNo + "\"}]}")
                .andReturn().getResponse().getContentAsString(), "$.data.filePath");
        // The export by agreement number holds a title row plus one row per supplier, so 3 rows.
        assertEquals(3, Workbook.getWorkbook(new File(fileName)).getSheet(0).getRows());
        // The by-selection export takes row ids; passing only the T5S1 row gives a title row plus
        // that one row.
        String row = jdbc.queryForObject("select id from category_quota where agreement_no = ? and company_code = 'T5S1'", String.class, agreementNo);
        fileName = JsonPath.read(call("downloadExcelBySelect", "[\"" + row + "\"]").andReturn().getResponse().getContentAsString(), "$.data.filePath");
        assertEquals(2, Workbook.getWorkbook(new File(fileName)).getSheet(0).getRows());

        // Deletion takes agreement numbers, not row ids. Afterwards the row id looked up above no
        // longer opens, and the category search finds nothing.
        call("deleteByIds", "[\"" + agreementNo + "\"]").andExpect(jsonPath("$.code").value("200"));
        call("selectByCategory?id=" + row, null).andExpect(jsonPath("$.msg").value("查询失败,配额协议不存在或已删除"));
        call("findByPage?pageNo=1&pageSize=10", "{\"queryParams\":[{\"property\":\"category\",\"value\":\"T5CAT\"}]}")
                .andExpect(jsonPath("$.data.rowCount").value(0));
    }

    @Test
    void importFromXls() throws Exception {
        // Tomorrow's date in the import's yyyyMMdd format, so the imported agreement starts in the
        // future.
        String start = new SimpleDateFormat("yyyyMMdd").format(DateUtils.addDays(new Date(), 1));
        // The title row with its required-column markers comes first, then one row per supplier
        // share, 70 + 30 = 100.
        byte[] xls = Xls.of("sheet1", new String[] { "品类编码 *", "品类名称", "大类编码", "大类名称", "工厂代码 *", "工厂名称", "生效日期 *（格式YYYYMMDD）", "失效日期(YYYYMMDD)", "供应商SAP# *", "供应商名称", "配额% *", "备注" },
                new String[] { "T5CAT", "", "", "", "T5F1", "", start, "", "T5S1", "", "70", "导入" },
                new String[] { "T5CAT", "", "", "", "T5F1", "", start, "", "T5S2", "", "30", "" });
        // Sent as a multipart upload with the file part named "file" and the user header set by
        // hand, because the JSON call helper cannot carry a file.
        mvc.perform(multipart("/categoryQuota/service/importCategoryQuotaByExcel").file(new MockMultipartFile("file", "quota.xls", "application/vnd.ms-excel", xls))
                .header("X-User-Id", ADMIN)).andExpect(jsonPath("$.data").value("成功导入2条记录"));
        // Both imported rows are expected to be not yet started (is_overdue 2), with company_name
        // filled from the base_company full names that end in the matched suffix.
        assertEquals(2, jdbc.queryForObject("select count(*) from category_quota where category = 'T5CAT' and is_overdue = 2 and company_name like '%有限公司'", Integer.class));
    }

    @Test
    void timerStartsAgreementWhoseDayHasCome() throws Exception {
        // T5AGR started yesterday but is still flagged 2, and T5OLD ended two days ago but is
        // still flagged 1.
        jdbc.update("insert into category_quota (agreement_no, category, factory_code, company_code, quota, is_enable, is_overdue, validity_perio_start, validity_perio_end)"
                + " values ('T5AGR', 'T5CAT', 'T5F1', 'T5S1', 100, 1, 2, now() - interval '1 day', now() + interval '1 day'),"
                + " ('T5OLD', 'T5CAT', 'T5F1', 'T5S2', 100, 1, 1, now() - interval '9 day', now() - interval '2 day')");
        // A single timer run is expected to move the started agreement to 1 and the ended one to
        // 0.
        categoryQuotaService.getOrderTotalTimer();
        assertEquals(1, jdbc.queryForObject("select is_overdue from category_quota where agreement_no = 'T5AGR'", Integer.class));
        assertEquals(0, jdbc.queryForObject("select is_overdue from category_quota where agreement_no = 'T5OLD'", Integer.class));
        String expired = jdbc.queryForObject("select id from category_quota where agreement_no = 'T5OLD'", String.class);
        // An expired agreement still opens by its row id and lists its supplier.
        call("selectByCategory?id=" + expired, null).andExpect(jsonPath("$.data.supplierCategoryQuotaList[0].companyCode").value("T5S2"));
    }
}
