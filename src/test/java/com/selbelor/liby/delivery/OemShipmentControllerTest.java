/*
 * Exercises the shipment-point endpoints as the buyer. xls builds an import file with the fixed
 * header row, which is imported twice. Conflicting and valid creates and edits are then tried, and
 * exported downloads each export and reads its columns back with jxl. The later conflict checks
 * rely on the rows the import left behind for T11D/1000 and T11R/2000 under shipment point T11-ZY.
 */
package com.selbelor.liby.delivery;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import com.selbelor.testsupport.Xls;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Shipment points (/oemShipment): imported from .xls, created, edited, deleted and exported.
 */
class OemShipmentControllerTest extends OemDeliveryTestBase {

    /**
     * Puts the fixed header row in front of the given rows. A row may be shorter than the eight
     * headers, as the unknown-supplier file shows.
     */
    static byte[] xls(String[]... rows) throws Exception {
        String[][] sheet = new String[rows.length + 1][];
        sheet[0] = new String[] {"工厂代码（必填）", "工厂名称", "库存地点（必填）", "库存地点描述", "装运点（必填）", "供应商SAP#（必填）", "供应商名称", "备注"};
        System.arraycopy(rows, 0, sheet, 1, rows.length);
        return Xls.of("装运点", sheet);
    }

    List<String> exported(String path) throws Exception {
        // Downloads the file at path as the buyer and flattens every sheet row, the header
        // included, into columns 0, 2, 4, 5 and 6 joined by slashes.
        byte[] body = mvc.perform(get(path).header("X-User-Id", BUYER)).andReturn().getResponse().getContentAsByteArray();
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(body)).getSheet(0);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < sheet.getRows(); r++) {
            rows.add(sheet.getCell(0, r).getContents() + "/" + sheet.getCell(2, r).getContents() + "/" + sheet.getCell(4, r).getContents()
                    + "/" + sheet.getCell(5, r).getContents() + "/" + sheet.getCell(6, r).getContents());
        }
        return rows;
    }

    @Test
    void importedTwiceEditedAndExported() throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "装运点.xls", "application/vnd.ms-excel",
                xls(new String[][] {{"T11D", "", "1000", "", "T11-ZY", "V11D", "", "发货"}, {"T11R", "", "2000", "", "T11-ZY", "V11R", "", "收货"}}));
        // The same file must import successfully both times.
        for (int i = 0; i < 2; i++) {
            mvc.perform(multipart("/oemShipment/service/importByExcel").file(file).header("X-User-Id", BUYER)).andExpect(jsonPath("$.code").value("200"));
        }
        // the second import updates the rows of the same factory, storage location and shipment point
        assertThat(jdbc.queryForList("select company_id||'/'||factory_name||'/'||stock_space_remark from oem_shipment where shipment_desc='T11-ZY' and is_enable=1", String.class))
                .containsExactlyInAnyOrder("T11-C1/发货工厂/成品库", "T11-C2/接收工厂/原料库");
        // The file leaves factory and storage names empty, yet the assertion above expects company
        // ids and names on the stored rows, so the import fills them from the codes.
        MockMultipartFile unknown = new MockMultipartFile("file", "x.xls", "application/vnd.ms-excel", xls(new String[][] {{"T11D", "", "1000", "", "T11-Z2", "V11X"}}));
        // An unknown supplier SAP code fails the import, and its code appears in the message.
        mvc.perform(multipart("/oemShipment/service/importByExcel").file(unknown).header("X-User-Id", BUYER)).andExpect(jsonPath("$.msg").value("供应商：V11X 不存在"));

        // T11-ZY is already bound to T11D and 1000 by the import, so creating it again is refused
        // even for a different supplier.
        call(BUYER, "/oemShipment/service/create", "{\"factory\":\"T11D\",\"stockSpaceCode\":\"1000\",\"shipmentDesc\":\"T11-ZY\",\"companySapCode\":\"V11X\"}")
                .andExpect(jsonPath("$.msg").value("该装运点：[T11-ZY], 已指定工厂[T11D]和库存地点[1000],供应商[V11X]"));
        String id = JsonPath.read(json(BUYER, "/oemShipment/service/create",
                "{\"factory\":\"T11D\",\"stockSpaceCode\":\"1000\",\"shipmentDesc\":\"T11-Z2\",\"companySapCode\":\"V11D\",\"companyName\":\"发货代工厂\"}"), "$.data");
        String edit = "{\"id\":\"" + id + "\",\"factory\":\"T11D\",\"stockSpaceCode\":\"1000\",\"companySapCode\":\"V11D\",\"shipmentDesc\":";
        // Moving the new row onto T11-ZY hits the same conflict; moving it to the unused T11-Z3
        // succeeds.
        call(BUYER, "/oemShipment/service/edit", edit + "\"T11-ZY\"}").andExpect(jsonPath("$.msg").value("该装运点：[T11-ZY], 已指定工厂[T11D]和库存地点[1000],供应商[V11D]"));
        call(BUYER, "/oemShipment/service/edit", edit + "\"T11-Z3\"}").andExpect(jsonPath("$.code").value("200"));

        assertThat(exported("/oemShipment/service/exportByIds?ids=" + id)).containsExactly("工厂代码（必填）/库存地点（必填）/装运点（必填）/供应商SAP#（必填）/供应商名称",
                "T11D/1000/T11-Z3/V11D/发货代工厂");
        call(BUYER, "/oemShipment/service/deleteByIds", "[\"" + id + "\"]").andExpect(jsonPath("$.code").value("200"));
        // After deletion the row no longer appears in the full export; the imported rows carry
        // full supplier names that the file itself did not contain.
        assertThat(exported("/oemShipment/service/exportAll")).contains("T11D/1000/T11-ZY/V11D/发货代工厂有限公司", "T11R/2000/T11-ZY/V11R/收货代工厂有限公司")
                .doesNotContain("T11D/1000/T11-Z3/V11D/发货代工厂");
        // The import template holds only the header row.
        assertThat(exported("/oemShipment/service/importMould")).hasSize(1);
    }
}
