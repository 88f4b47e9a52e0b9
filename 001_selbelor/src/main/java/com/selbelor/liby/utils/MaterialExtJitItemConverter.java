/*
 * Maps a flag between stored codes "1"/"0" and labels 是/否, with one convert overload for export
 * and one for import.
 */
package com.selbelor.liby.utils;

import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;

import java.util.List;

import jxl.Cell;
import jxl.Sheet;

import org.apache.commons.lang.StringUtils;

public class MaterialExtJitItemConverter implements ObjToStrConverter<String>, StrToObjConverter<String>{
	
	private static final String YES = "是";
	
	private static final String NO = "否";
	
	private static final String YES_STR = "1";
	
	private static final String NO_STR = "0";

	/**
	 * 导出：1/0 转换为 是/否
	 */
	@Override
	public String convert(String value, Object item, int index) {
		// Trimming first means " 1 " exports as 是, while any other code, such as "2", yields an
		// empty string.
		if (StringUtils.isNotEmpty(value) && value.trim().equals(YES_STR)) {
			return YES;
		} else if (StringUtils.isNotEmpty(value) && value.trim().equals(NO_STR)) {
			return NO;
		}
		return "";
	}

	/**
	 * 导入：是/否 转换为 1/0
	 */
	@Override
	public String convert(String content, List<Cell> rows, Sheet sheet) throws Exception {
		if (StringUtils.isBlank(content)) {
			// Blank cells import as null, not an empty string.
			return null;
		} else if (YES.equals(content.trim())) {
			return YES_STR;
		} else if (NO.equals(content.trim())) {
			return NO_STR;
		}
		// Unmatched text such as "1" passes through unchanged.
		return content;
	}

}
