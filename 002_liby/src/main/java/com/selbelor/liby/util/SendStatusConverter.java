/*
 * Does the same two-way mapping for send status, turning a stored code into its cell label and a
 * label back into the code, over three constants checked in a fixed order.
 */
package com.selbelor.liby.util;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

public class SendStatusConverter implements StrToObjConverter<Integer>, ObjToStrConverter<Integer> {

	/**
	 * A null status or one matching no constant yields an empty string.
	 */
	@Override
	public String convert(Integer status, Object item, int index) {
		if (OemSendStatusEnum.UNSUBMITTED.getValue().equals(status)) {
			return OemSendStatusEnum.UNSUBMITTED.getDesc();
		} else if (OemSendStatusEnum.SUBMITTED.getValue().equals(status)) {
			return OemSendStatusEnum.SUBMITTED.getDesc();
		} else if (OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue().equals(status)) {
			return OemSendStatusEnum.UNSUBMITTED_MODIFY.getDesc();
		}
		return "";
	}

	/**
	 * Text must equal a description exactly; otherwise, including null content, null is returned.
	 */
	@Override
	public Integer convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
		if (OemSendStatusEnum.UNSUBMITTED.getDesc().equals(content)) {
			return OemSendStatusEnum.UNSUBMITTED.getValue();
		} else if (OemSendStatusEnum.SUBMITTED.getDesc().equals(content)) {
			return OemSendStatusEnum.SUBMITTED.getValue();
		} else if (OemSendStatusEnum.UNSUBMITTED_MODIFY.getDesc().equals(content)) {
			return OemSendStatusEnum.UNSUBMITTED_MODIFY.getValue();
		}
		return null;
	}

}
