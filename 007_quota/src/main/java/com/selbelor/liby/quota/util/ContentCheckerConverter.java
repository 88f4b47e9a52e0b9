/*
 * Accepts cell text of at least three digits, optionally followed by whitespace and three
 * colon-separated digit groups.
 */
package com.selbelor.liby.quota.util;

import com.selbelor.base.utils.excel.IContentChecker;

public class ContentCheckerConverter implements IContentChecker {
	
	@Override
	public boolean vaild(String content) {
		if(content.matches("\\d+\\d+\\d+\\s\\d+:\\d+:\\d+") || content.matches("\\d+\\d+\\d+")){//日期格式校验
			return true;
		}
		return false;
	}
}
