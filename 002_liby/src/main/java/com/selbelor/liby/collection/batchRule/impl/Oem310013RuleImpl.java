/*
 * OEM 310 rule for purchase group 013: the created-date code, the factory short code, the digit 8,
 * the back-time date code, then another 8.
 */
package com.selbelor.liby.collection.batchRule.impl;

import com.selbelor.liby.collection.batchRule.BatchRule;
import com.selbelor.liby.collection.batchRule.DateToLetter;

import java.text.MessageFormat;
import java.util.Date;

import org.apache.tomcat.util.digester.Rule;

/**
 * @desc: oem310013批次生成规则
 */
public class Oem310013RuleImpl extends Rule implements BatchRule {

    private Date createDate;
    private String factoryShortcode;
    private Date backTime;

    public Oem310013RuleImpl(Date createDate, String factoryShortcode, Date backTime) {
        this.createDate = createDate;
        this.factoryShortcode = factoryShortcode;
        this.backTime = backTime;
    }


    @Override
    public String ruleCode() {
        // Same layout as the 011 rule except that the digit before the back-time code is 8 instead
        // of 0, so the two groups produce different batches for equal inputs.
        return MessageFormat.format("{0}{1}8{2}8", DateToLetter.getYmd(createDate), factoryShortcode, DateToLetter.getYmd(backTime));
    }
}
