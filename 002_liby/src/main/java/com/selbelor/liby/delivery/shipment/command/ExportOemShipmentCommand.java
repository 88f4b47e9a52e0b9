/*
 * Streams shipment points to the HTTP response as an Excel workbook. It sets the attachment
 * headers, has ExcelUtils fill a workbook from ShipmentExeclUtil's column titles and keys, then
 * writes and closes it.
 */
package com.selbelor.liby.delivery.shipment.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.delivery.util.ShipmentExeclUtil;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;

/**
 * Writes shipment points as an .xls attachment to the response; a null list gives the empty
 * import template (same columns as the import).
 */
public class ExportOemShipmentCommand extends AbstractCommand<Void> {

    private String fileName;

    private List<OemShipment> list;

    private HttpServletResponse response;

    public ExportOemShipmentCommand(String fileName, List<OemShipment> list, HttpServletResponse response) {
        this.fileName = fileName;
        this.list = list;
        this.response = response;
    }

    @Override
    public Void execute(ICommandInvoker context) {
        try {
            // URLEncoder turns spaces into '+', so they are replaced with %20; for example, 'a
            // b.xls' becomes 'a+b.xls' and then 'a%20b.xls'.
            String name = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
            response.setContentType("application/vnd.ms-excel");
            // Gives the encoded name both as the plain filename and in the UTF-8 filename* form.
            response.setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"; filename*=UTF-8''" + name);
            OutputStream os = response.getOutputStream();
            WritableWorkbook workbook = ExcelUtils.exportDataToExcel(os, ShipmentExeclUtil.getTitleAndModelKeys(), list, "装运点", null, 0);
            // write must come before close, or the workbook content is not output.
            workbook.write();
            workbook.close();
            os.flush();
        } catch (Exception e) {
            logger.error("导出装运点失败", e);
            throw new CommonException("导出失败：" + e.getMessage());
        }
        return null;
    }
}
