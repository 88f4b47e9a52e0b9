/*
 * Builds a batch code the same way, from a stored creation date and factory short code, but ends
 * the code with a different fixed suffix.
 */
package com.selbelor.liby.collection.batchRule.impl;

import com.selbelor.liby.collection.batchRule.BatchRule;
import com.selbelor.liby.collection.batchRule.DateToLetter;

import java.text.MessageFormat;
import java.util.Date;

/**
 * C310-015
 */
public class Oem310015RuleImpl implements BatchRule{
	
	//日期
	private Date createDate;
	//工厂简码
	private String factoryShortcode;
	
	
	public Oem310015RuleImpl(Date createDate, String factoryShortcode) {
		super();
		this.createDate = createDate;
		this.factoryShortcode = factoryShortcode;
	}




	@Override
	public String ruleCode() {
		// The output is the date part, then the short code, then 80000. A null short code is
		// written as the text "null".
		return  MessageFormat.format("{0}{1}80000",DateToLetter.getYmd(createDate),factoryShortcode);
	}



	
	
}
