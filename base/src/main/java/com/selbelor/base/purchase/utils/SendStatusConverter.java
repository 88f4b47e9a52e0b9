package com.selbelor.base.purchase.utils;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

/**
 * Maps an order's send status (PurchaseOrderSendStatusEnum) to its description for Excel export, and the description
 * back on import.
 */
public class SendStatusConverter implements StrToObjConverter<Integer>, ObjToStrConverter<Integer> {

    /** A null or unknown status writes an empty cell. */
    @Override
    public String convert(Integer status, Object item, int index) {
        for (PurchaseOrderSendStatusEnum e : PurchaseOrderSendStatusEnum.values()) {
            if (e.getValue().equals(status)) {
                return e.getDesc();
            }
        }
        return "";
    }

    /** Any text that is no description gives null. */
    @Override
    public Integer convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
        for (PurchaseOrderSendStatusEnum e : PurchaseOrderSendStatusEnum.values()) {
            if (e.getDesc().equals(content)) {
                return e.getValue();
            }
        }
        return null;
    }
}
