/*
 * Maps confirm-status codes to their enum descriptions and back for Excel cells read or written
 * through jxl. Export turns a stored code into the label shown in the cell, and import turns that
 * label back into a code. Both directions check the same four constants in the same order, and the
 * first match decides the result.
 */
package com.selbelor.liby.util;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

public class ConfirmStatusConverter implements StrToObjConverter<Integer>, ObjToStrConverter<Integer> {

	/**
	 * Each enum value is boxed before equals so it compares by value with the Integer; a null or
	 * unmatched status gives an empty cell.
	 */
	@Override
	public String convert(Integer status, Object item, int index) {
		if (Integer.valueOf(OemConfirmStatusEnum.UNCOLLECTED.getValue()).equals(status)) {
			return OemConfirmStatusEnum.UNCOLLECTED.getDesc();
		} else if (Integer.valueOf(OemConfirmStatusEnum.COLLECTED.getValue()).equals(status)) {
			return OemConfirmStatusEnum.COLLECTED.getDesc();
		} else if (Integer.valueOf(OemConfirmStatusEnum.RETURN_BACK.getValue()).equals(status)) {
			return OemConfirmStatusEnum.RETURN_BACK.getDesc();
		} else if (Integer.valueOf(OemConfirmStatusEnum.COLLECTED_FAIL.getValue()).equals(status)) {
			return OemConfirmStatusEnum.COLLECTED_FAIL.getDesc();
		}
		return "";
	}

	/**
	 * The description must match exactly; null or unknown text returns null rather than failing.
	 */
	@Override
	public Integer convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
		if (OemConfirmStatusEnum.UNCOLLECTED.getDesc().equals(content)) {
			return OemConfirmStatusEnum.UNCOLLECTED.getValue();
		} else if (OemConfirmStatusEnum.COLLECTED.getDesc().equals(content)) {
			return OemConfirmStatusEnum.COLLECTED.getValue();
		} else if (OemConfirmStatusEnum.RETURN_BACK.getDesc().equals(content)) {
			return OemConfirmStatusEnum.RETURN_BACK.getValue();
		} else if (OemConfirmStatusEnum.COLLECTED_FAIL.getDesc().equals(content)) {
			return OemConfirmStatusEnum.COLLECTED_FAIL.getValue();
		}
		return null;
	}

}
