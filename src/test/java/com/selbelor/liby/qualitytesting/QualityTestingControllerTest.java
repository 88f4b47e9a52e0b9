/*
 * Seeds three QMS quality reports for one inspection day: two from supplier QT-V1 (one qualified,
 * one not) and one qualified report from QT-V2. It also seeds the company, user, voucher and
 * material rows the sync joins. One test drives sync, purchaser and supplier listing, publishing
 * and Excel export over HTTP. The other calls the scheduled job directly and checks that it syncs
 * reports dated yesterday.
 */
package com.selbelor.liby.qualitytesting;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.matchesPattern;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.liby.qualitytesting.service.QmsTestingSchedule;

import com.selbelor.testsupport.CallTest;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.annotation.Resource;

import jxl.Sheet;
import jxl.Workbook;

import org.joda.time.DateTime;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Quality reports synchronised from the QMS stand-in table, listed, published and exported.
 */
class QualityTestingControllerTest extends CallTest {

    /**
     * Only QT-V1 gets a user, linked through base_company_user_ref; QT-V2 has none.
     */
    static final String SUP_USER = "qt-test-sup-user";

    @Resource
    QmsTestingSchedule schedule;

    @BeforeEach
    void data() {
        jdbc.update("insert into base_company (id, company_sap_code, company_name) values ('qt-test-sup', 'QT-V1', '质检供应商')");
        jdbc.update("insert into base_user (id, login_name) values (?, 'qtsup')", SUP_USER);
        jdbc.update("insert into base_company_user_ref (id, company_id, user_id) values ('qt-test-ref', 'qt-test-sup', ?)", SUP_USER);
        // Only voucher QT-M1 has a purchase voucher row, which supplies its order and item
        // numbers.
        jdbc.update("insert into pur_voucher (material_voucher_no, purchase_order_no, purchase_order_item_no, factory) values ('QT-M1', '4500000001', '10', '1001')");
        jdbc.update("insert into material (material_code, description) values ('QT-MAT', '洗衣粉')");
        qms("QT-1", "2026-01-05", "QT-M1", "合格", "QT-V1");
        qms("QT-2", "2026-01-05", "QT-M2", "不合格", "QT-V1");
        qms("QT-3", "2026-01-05", "QT-M3", "合格", "QT-V2");
    }

    /**
     * Inserts a QMS row with the given number, day, voucher, conclusion and supplier; the day is
     * used for both inspection and report, while the posting day, material QT-MAT, batch and
     * defect text are fixed.
     */
    void qms(String no, String day, String voucher, String conclusion, String supplier) {
        jdbc.update("insert into qms_quality_report (inspection_no, inspect_date, mblnr, budat, matnr, charg, conclustion,"
                + " report_date, inferior_desc, lifnr, name1) values (?, ?, ?, date '2026-01-04', 'QT-MAT', 'B1', ?, ?, '破损', ?, '供应商')",
                no, day, voucher, conclusion, day, supplier);
    }

    @Test
    void syncListPublishAndExport() throws Exception {
        // Sync requires an inspection date, so an empty body is rejected.
        call(ADMIN, "/qualityTesting/service/synchronizeQmsQualityReport", "{}").andExpect(jsonPath("$.msg").value("质检日期不能为空"));
        call(ADMIN, "/qualityTesting/service/synchronizeQmsQualityReport", "{\"inspectDate\":\"2026-01-05\"}").andExpect(jsonPath("$.code").value("200"));

        // The QT-M1 row takes its order, item and material description from the seeded voucher and
        // material rows.
        assertEquals("4500000001|10|洗衣粉|admin", jdbc.queryForObject("select order_no || '|' || order_item_no || '|'"
                + " || material_description || '|' || update_user_name from quality_testing where receipt_voucher_number = 'QT-M1'", String.class));
        // only the unqualified row messages the supplier's users
        assertEquals(List.of(SUP_USER), jdbc.queryForList(
                "select receiver_id from base_site_message where business_type_code = 'QUALITY_TESTING_FAILURE' and data like '%QT-M%'", String.class));

        // a second sync replaces the rows of the same vouchers
        call(ADMIN, "/qualityTesting/service/synchronizeQmsQualityReport", "{\"inspectDate\":\"2026-01-05\"}");
        // Three reports synced twice still leave three enabled rows.
        assertEquals(3, jdbc.queryForObject("select count(*) from quality_testing where receipt_voucher_number like 'QT-%' and is_enable = 1", Integer.class));

        String wapper = "{\"queryParams\":[{\"property\":\"receiptVoucherNumber\",\"condition\":\"like\",\"value\":\"QT-M\"}]}";
        // QT-V1's user sees only its own two vouchers, while the purchaser below sees all three.
        call(SUP_USER, "/qualityTesting/service/sup/findByPage", wapper)
                .andExpect(jsonPath("$.data.queryResult[*].receiptVoucherNumber", containsInAnyOrder("QT-M1", "QT-M2")));
        String page = call(ADMIN, "/qualityTesting/service/pur/findByPage", wapper).andExpect(jsonPath("$.data.rowCount").value(3))
                .andReturn().getResponse().getContentAsString();
        List<String> ids = JsonPath.read(page, "$.data.queryResult[*].id");

        // Publishing an empty id list is refused.
        call(ADMIN, "/qualityTesting/service/publish", "[]").andExpect(jsonPath("$.msg").value("发布失败,idList不能为空"));
        call(ADMIN, "/qualityTesting/service/publish", "[\"" + ids.get(0) + "\"]").andExpect(jsonPath("$.code").value("200"));

        // The export's file name ends in eight digits and .xls; the file is then fetched through
        // the download endpoint by its stored id.
        String file = call(ADMIN, "/qualityTesting/service/downloadExcel", "[\"" + String.join("\",\"", ids) + "\"]")
                .andExpect(jsonPath("$.data.fileName", matchesPattern("质检结果（采购方）\\d{8}\\.xls")))
                .andReturn().getResponse().getContentAsString();
        byte[] xls = mvc.perform(get("/file/front/download/" + JsonPath.read(file, "$.data.id")))
                .andReturn().getResponse().getContentAsByteArray();
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls)).getSheet(0);
        // Four rows: a header plus the three reports.
        assertEquals(4, sheet.getRows());

        // The supplier's export takes the query filter rather than a list of ids.
        call(SUP_USER, "/qualityTesting/service/downloadExcelBySupAll", wapper)
                .andExpect(jsonPath("$.data.fileName", matchesPattern("质检结果（供应商）\\d{8}\\.xls")));
    }

    @Test
    void scheduleSyncsYesterday() {
        // The report is dated yesterday using Joda-Time, and the job is called directly rather
        // than waiting for its schedule; exactly one row for QT-M9 must result.
        qms("QT-9", new DateTime().minusDays(1).toString("yyyy-MM-dd"), "QT-M9", "合格", "QT-V1");
        schedule.scheduleGetQmsQualityReport();
        assertEquals(1, jdbc.queryForObject("select count(*) from quality_testing where receipt_voucher_number = 'QT-M9'", Integer.class));
    }
}
