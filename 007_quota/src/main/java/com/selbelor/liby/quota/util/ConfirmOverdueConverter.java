/*
 * Converts a status between its integer code and a spreadsheet text label, in both directions, so
 * one column can round-trip through export and import.
 */
package com.selbelor.liby.quota.util;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

public class ConfirmOverdueConverter implements StrToObjConverter<Integer>,ObjToStrConverter<Integer>{
	@Override
	public String convert(Integer content, Object row, int rowNum) {
		// Codes other than 0, 1 and 2 export as an empty string, and content must be non-null
		// because equals is called on it.
		if(content.equals(new Integer(0))){
			return "失效";
		}else if(content.equals(new Integer(1))){
			return "有效";
		}else if(content.equals(new Integer(2))){
			return "未生效";
		}
		return "";
	}

	@Override
	public Integer convert(String content, List<Cell> cellList, Sheet sheet)
			throws Exception {
		// An unknown label, including a correct label with extra spaces, imports as null.
		if(content.equals("失效")){
			return 0;
		}else if(content.equals("有效")){
			return 1;
		}else if(content.equals("未生效")){
			return 2;
		}
		return null;
	}
}
