/*
 * Sends a list of delivery order lines to the browser as an Excel download. It sets the content
 * type and an attachment header, builds the workbook on the response stream through ExcelUtils
 * with the column layout from OemDeliveryExeclUtil, then writes, closes and flushes it. Any
 * failure is logged and rethrown as CommonException.
 */
package com.selbelor.liby.delivery.command.deliveryOrder;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.delivery.util.OemDeliveryExeclUtil;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;

/**
 * Writes OEM delivery order lines as an .xls attachment named fileName + ".xls" to the response.
 */
public class ExportOemDeliveryItemCommand extends AbstractCommand<Void> {

    private String fileName;

    private List<OemDeliveryOrderItem> data;

    private HttpServletResponse response;

    public ExportOemDeliveryItemCommand(String fileName, List<OemDeliveryOrderItem> data, HttpServletResponse response) {
        this.fileName = fileName;
        this.data = data;
        this.response = response;
    }

    @Override
    public Void execute(ICommandInvoker context) {
        try {
            // URLEncoder uses form encoding, where a space becomes +, so + is swapped for %20:
            // "OEM list" gives OEM%20list.xls. A literal + was already encoded as %2B and stays. A
            // null fileName gives null.xls.
            String name = URLEncoder.encode(fileName + ".xls", "UTF-8").replace("+", "%20");
            response.setContentType("application/vnd.ms-excel");
            // Headers are set before the output stream is written, since headers set after the
            // response is committed have no effect.
            response.setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"; filename*=UTF-8''" + name);
            OutputStream os = response.getOutputStream();
            WritableWorkbook workbook = ExcelUtils.exportDataToExcel(os, OemDeliveryExeclUtil.getTitleAndModelKeys(), data, fileName, null, 0);
            // write must come before close; the stream itself is only flushed here, not closed.
            workbook.write();
            workbook.close();
            os.flush();
        } catch (Exception e) {
            logger.error("导出发货单失败", e);
            throw new CommonException("导出失败：" + e.getMessage());
        }
        return null;
    }
}
