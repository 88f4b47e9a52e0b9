/*
 * Exercises quota execution items and the reports built from them, through the item, history,
 * monthly and SKU endpoints, plus the order command that turns purchase order lines into items.
 * Each test seeds master data with QuotaTestData and writes extra agreement, order or forecast
 * rows with SQL. It then calls endpoints through a helper that only adds a leading slash. The
 * monthly report needs both the items and a matching agreement before its timer runs, so the first
 * test inserts the agreement rows between creating items and calling the timer.
 */
package com.selbelor.liby.quota;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.liby.command.categoryQuota.CreateCategoryQuotaItemCommand;
import com.selbelor.liby.service.impl.CategoryQuotaReportServiceImpl;
import com.selbelor.testsupport.CallTest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import jxl.Workbook;

import org.apache.commons.lang.time.DateUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Quota execution items and the reports built from them: history, the monthly report timer and its
 * pages/files, and the SKU view; each test rolls back.
 */
class CategoryQuotaReportTest extends CallTest {

    /**
     * The implementation class is injected so its report timer can be run on demand.
     */
    @Autowired
    CategoryQuotaReportServiceImpl reportService;

    /**
     * Runs an order command as the program does; used here to create items from a purchase order.
     */
    @Autowired
    OrderCommandInvoker invoker;

    @BeforeEach
    void data() {
        QuotaTestData.insert(jdbc);
    }

    ResultActions call(String path, String body) throws Exception {
        // Paths carry their own service prefix here, because this class calls several services.
        return call(ADMIN, "/" + path, body);
    }

    /**
     * Creates one item of agreement T5AGR for a supplier, using the supplier code as its name too
     * and ten times the quantity as the available money. Returns the new item's id from the
     * reply's data field.
     */
    String item(String supplier, int quantity, Date orderDate) throws Exception {
        return JsonPath.read(call("categoryQuotaItem/service/create", "{\"agreementNo\":\"T5AGR\",\"category\":\"T5CAT\",\"factory\":\"T5F1\",\"supCompanySapCode\":\"" + supplier
                + "\",\"supCompanyName\":\"" + supplier + "\",\"quantity\":" + quantity + ",\"availableApplyMoney\":" + quantity * 10 + ",\"orderDate\":" + orderDate.getTime() + "}")
                .andReturn().getResponse().getContentAsString(), "$.data");
    }

    @Test
    void itemsHistoryAndMonthlyReport() throws Exception {
        // The first day of last month, so the items and the agreement fall within one complete
        // past month for the monthly report.
        Date lastMonth = DateUtils.addMonths(DateUtils.truncate(new Date(), java.util.Calendar.MONTH), -1);
        String id = item("T5S1", 60, lastMonth);
        item("T5S2", 40, lastMonth);
        // Raises the T5S1 item from 60 to 75 with money 750, leaving two items in total.
        call("categoryQuotaItem/service/edit", "{\"id\":\"" + id + "\",\"quantity\":75,\"availableApplyMoney\":750}").andExpect(jsonPath("$.code").value("200"));
        call("categoryQuotaItem/service/findByPage?pageSize=10", "{\"queryParams\":[{\"property\":\"agreementNo\",\"value\":\"T5AGR\"}]}")
                .andExpect(jsonPath("$.data.rowCount").value(2));

        // History shares follow the edited quantities, rounded to two decimals: 75 / (75 + 40)
        // gives 65.22 and 40 / 115 gives 34.78.
        call("categoryQuotaHistory/service/findByPage?pageSize=10", "{\"queryParams\":[{\"property\":\"category\",\"value\":\"T5CAT\"}]}")
                .andExpect(jsonPath("$.data.queryResult[*].numberExecute", containsInAnyOrder(65.22, 34.78)));

        // The agreement rows start at the same month start and never end, with planned shares of
        // 60 and 40 for the timer to compare against.
        jdbc.update("insert into category_quota (agreement_no, category, factory_code, company_code, company_name, quota, is_enable, is_overdue, validity_perio_start, validity_perio_end)"
                + " values ('T5AGR', 'T5CAT', 'T5F1', 'T5S1', '供应商一', 60, 1, 1, ?, '9999-12-31'), ('T5AGR', 'T5CAT', 'T5F1', 'T5S2', '供应商二', 40, 1, 1, ?, '9999-12-31')", lastMonth, lastMonth);
        reportService.createCategoryQuotaReportTimer();
        String month = new SimpleDateFormat("yyyy-MM").format(lastMonth);
        String wapper = "{\"queryParams\":[{\"property\":\"agreementNo\",\"value\":\"T5AGR\"},{\"property\":\"monthlyTime\",\"value\":\"" + month + "\"}]}";
        // The expected differences equal executed minus planned share: 65.22 − 60 = 5.22 and 34.78
        // − 40 = −5.22.
        call("categoryQuotaMonthly/service/findByPage?pageSize=10", wapper)
                .andExpect(jsonPath("$.data.queryResult[*].proportionDifference", containsInAnyOrder(5.22, -5.22)));
        String file = JsonPath.read(call("categoryQuotaMonthly/service/downloadExcelByAll", wapper).andReturn().getResponse().getContentAsString(), "$.data.filePath");
        // The full download holds a title row plus one row per supplier, so 3 rows.
        assertEquals(3, Workbook.getWorkbook(new File(file)).getSheet(0).getRows());

        // Deleting the edited item leaves only the T5S2 item of the agreement.
        call("categoryQuotaItem/service/deleteByIds", "[\"" + id + "\"]").andExpect(jsonPath("$.code").value("200"));
        assertEquals(1, jdbc.queryForObject("select count(*) from category_quota_item where agreement_no = 'T5AGR'", Integer.class));
    }

    @Test
    void skuViewFromOrdersAndForecasts() throws Exception {
        // An order dated today with two lines of the same material at T5F1: 80 units from T5S1 and
        // 20 from T5S2.
        jdbc.update("insert into purchase_order (id, order_no, order_date, is_enable) values ('t5po', 'T5PO', now(), 1)");
        jdbc.update("insert into purchase_order_item (order_id, order_no, material_code, material_name, factory, sup_company_sap_code, quantity, tax_total_price, is_enable)"
                + " values ('t5po', 'T5PO', 'T5M001', 'T5 物料', 'T5F1', 'T5S1', 80, 800, 1), ('t5po', 'T5PO', 'T5M001', 'T5 物料', 'T5F1', 'T5S2', 20, 200, 1)");
        // A forecast of 100 for T5S2 only, keyed by the material code left-padded with zeros and
        // by today's date.
        jdbc.update("insert into forecast_demand_detail (sup_company_sap_code, factory_code, material_code, forecast_time, forecast_number)"
                + " values ('T5S2', 'T5F1', '00000000T5M001', to_char(now(), 'YYYY-MM-DD'), 100)");
        // The factory filter value is itself a JSON array encoded as a string, which is why the
        // quotes are escaped twice.
        String wapper = "{\"queryParams\":[{\"property\":\"factory\",\"value\":\"[\\\"T5F1\\\"]\"}]}";
        // Expects one row per supplier of the material, each carrying the material type from the
        // seeded material row.
        call("categoryQuotaSuk/service/findByPage?pageSize=10", wapper)
                .andExpect(jsonPath("$.data.rowCount").value(2))
                .andExpect(jsonPath("$.data.queryResult[*].materialType", containsInAnyOrder("ZROH", "ZROH")))
                .andExpect(jsonPath("$.data.queryResult[*].predictionExecute", containsInAnyOrder(80.0, 60.0)));
        // The export holds the title row plus the two supplier rows.
        String file = JsonPath.read(call("categoryQuotaSuk/service/exportQuotaSuk", wapper).andReturn().getResponse().getContentAsString(), "$.data.filePath");
        assertEquals(3, Workbook.getWorkbook(new File(file)).getSheet(0).getRows());
    }

    @Test
    void orderLinesBecomeItemsOfTheAgreementInForce() {
        // One agreement in force at T5F1 for T5S1 alone, started yesterday and never ending.
        jdbc.update("insert into category_quota (agreement_no, category, factory_code, company_code, quota, is_enable, is_overdue, validity_perio_start, validity_perio_end)"
                + " values ('T5AGR', 'T5CAT', 'T5F1', 'T5S1', 100, 1, 1, now() - interval '1 day', '9999-12-31')");
        // Only the line of T5S1 matches a supplier of that agreement; the T5S2 line matches none.
        jdbc.update("insert into purchase_order_item (order_no, order_item_no, material_code, factory, sup_company_sap_code, quantity, tax_total_price, is_enable)"
                + " values ('T5PO', '10', 'T5M001', 'T5F1', 'T5S1', 80, 800, 1), ('T5PO', '20', 'T5M001', 'T5F1', 'T5S2', 20, 200, 1)");
        PurchaseOrder order = new PurchaseOrder();
        order.setOrderNo("T5PO");
        order.setOrderDate(new Date());
        // The command is expected to report one item created, copying quantity 80 from the
        // matching line with order item number 10.
        assertEquals(1, (int) invoker.invoke(new CreateCategoryQuotaItemCommand(Collections.singletonList(order))));
        assertEquals(80, jdbc.queryForObject("select quantity from category_quota_item where agreement_no = 'T5AGR' and order_item_no = '10'", Integer.class));
    }
}
