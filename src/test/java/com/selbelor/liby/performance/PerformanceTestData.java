/*
 * Gives the performance tests fixed dates and helpers that insert suppliers, tolerances, plan
 * lines, receipts and stored performance rows with JdbcTemplate, plus a reader for exported Excel
 * files. Ids are derived from the arguments and prefixed t9-, so tests can look rows up by plan id
 * and build request JSON from them. A plan line id also names its purchase order, order item and
 * delivery order.
 */
package com.selbelor.liby.performance;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.testsupport.CallTest;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Rows the performance tests start from: two suppliers (T9A on time, T9B late) with a main user
 * each, their purchase orders, delivery plan lines and receipts, written with plain SQL.
 */
abstract class PerformanceTestData extends CallTest {

    /**
     * Midnight of the current day, so days(n) lands on exact day boundaries and any hours added to
     * it give a known time of day.
     */
    final Date today = DateUtils.truncate(new Date(), Calendar.DATE);

    /**
     * Converts the date to a Timestamp so JDBC binds both the date and the time.
     */
    static Timestamp ts(Date date) {
        return new Timestamp(date.getTime());
    }

    Date days(int n) {
        return DateUtils.addDays(today, n);
    }

    /**
     * Replaces every tolerance row with two. Non-JIT ('0') allows one day early (-1) or one day
     * late (1), and JIT ('1') allows two hours either way; the early limit is stored as a negative
     * number.
     */
    void tolerances() {
        jdbc.update("delete from time_tolerance");
        jdbc.update("insert into time_tolerance (id, is_jit, advance, delay, time_unit) values ('t9-tt0', '0', -1, 1, '天'), ('t9-tt1', '1', -2, 2, '小时')");
    }

    /**
     * The company id is t9-<code> and its user is t9-<code>-u, with the company id as login name
     * and the code as nick name; tests address a supplier's user by that id.
     */
    void supplier(String code) {
        String id = "t9-" + code;
        jdbc.update("insert into base_company (id, company_sap_code, company_name, is_enable, sup_account_group, supply_properties) values (?, ?, ?, 1, 'Z001', '生产性')",
                id, code, code + "供应商");
        jdbc.update("insert into base_user (id, login_name, nick_name, is_enable, create_time) values (?, ?, ?, 1, now())", id + "-u", id, code);
        jdbc.update("insert into base_company_user_ref (company_id, user_id) values (?, ?)", id, id + "-u");
    }

    /** A non-JIT plan line of the supplier with its order (planned by admin), benchmarked on the given day. */
    void plan(String id, String sup, Date confirmDate, String jit) {
        // The order number is the upper-cased id, the order is dated ten days before the benchmark
        // day, and ADMIN is the planner.
        jdbc.update("insert into purchase_order (id, order_no, order_date, is_enable, free_flag, pur_planer_id, pur_planer_name) values (?, ?, ?, 1, 'N', ?, '管理员')",
                id + "-po", id.toUpperCase(), ts(DateUtils.addDays(confirmDate, -10)), ADMIN);
        // The order item's delivered date is set to the benchmark day.
        jdbc.update("insert into purchase_order_item (id, order_id, order_no, delivered_date, is_enable) values (?, ?, ?, ?, 1)",
                id + "-poi", id + "-po", id.toUpperCase(), ts(confirmDate));
        // The line asks for 100 of material M9 in factory T9F and already records 100 received;
        // jit is parsed with Integer.valueOf, so it must be a numeric string.
        jdbc.update("insert into pur_delivery_plan_item (id, pur_order_id, pur_order_item_id, pur_order_no, pur_order_item_no, material_no, factory_code,"
                + " delivery_date, confirm_delivery_date, delivery_quantity, received_quantity, is_jit, is_can_delivery, is_enable, used_status,"
                + " pur_company_srm_code, sup_company_id, sup_company_name, sup_company_sap_code, pur_user_id)"
                + " values (?, ?, ?, ?, '10', 'M9', 'T9F', ?, ?, 100, 100, ?, 1, 1, 'Y', '51000000', ?, ?, ?, ?)",
                id, id + "-po", id + "-poi", id.toUpperCase(), ts(confirmDate), ts(confirmDate), Integer.valueOf(jit),
                "t9-" + sup, sup + "供应商", sup, ADMIN);
    }

    void receipt(String planId, Date received) {
        // The delivery order number is the upper-cased plan id plus -D (t9-a2 gives T9-A2-D), and
        // its single line records all 100 as received on the given date.
        jdbc.update("insert into delivery_order (id, delivery_order_no, is_enable) values (?, ?, 1)", planId + "-do", planId.toUpperCase() + "-D");
        jdbc.update("insert into delivery_order_item (id, delivery_order_id, delivery_order_no, delivery_plan_item_id, pur_order_no, pur_order_item_no,"
                + " is_enable, received_quantity, received_date) values (?, ?, ?, ?, ?, '10', 1, 100, ?)",
                planId + "-doi", planId + "-do", planId.toUpperCase() + "-D", planId, planId.toUpperCase(), ts(received));
    }

    /** A stored performance row of the supplier, benchmarked two days ago. */
    void performance(String id, String sup, String judgment, Integer orderSigns) {
        // The month is derived in SQL with PostgreSQL to_char as YYYY-MM from the benchmark two
        // days ago. The time judgment is 合格 only for a 合格 row and 延迟 otherwise, while quantity is
        // always 合格 and demand is 100.
        jdbc.update("insert into performance (id, is_enable, performance_benchmark_time, month, jit_mark, factory_code, sup_company_id,"
                + " sup_company_sap_code, sup_company_name, time_judgment, quantity_judgment, performance_judgment, order_signs, demand_quantity)"
                + " values (?, 1, ?, to_char(?::timestamp, 'YYYY-MM'), '0', 'T9F', ?, ?, ?, ?, '合格', ?, ?, 100)",
                id, ts(days(-2)), ts(days(-2)), "t9-" + sup, sup, sup + "供应商", "合格".equals(judgment) ? "合格" : "延迟",
                judgment, orderSigns);
    }

    /** The rows of the exported sheet the response names, each as its cells joined by "|". */
    List<String> exportedRows(ResultActions response) throws Exception {
        // data.filePath in the response names a file on disk, which jxl opens; only its first
        // sheet is read.
        String path = JsonPath.read(response.andReturn().getResponse().getContentAsString(), "$.data.filePath");
        Workbook workbook = Workbook.getWorkbook(new File(path));
        Sheet sheet = workbook.getSheet(0);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < sheet.getRows(); r++) {
            StringBuilder row = new StringBuilder();
            for (Cell cell : sheet.getRow(r)) {
                // Every cell is followed by "|", so each joined row ends with a separator.
                row.append(cell.getContents()).append('|');
            }
            rows.add(row.toString());
        }
        workbook.close();
        return rows;
    }
}
