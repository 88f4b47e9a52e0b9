/*
 * OEM 310 rule for purchase group 011: the created-date code, the factory short code, the digit 0,
 * the back-time date code, then 8.
 */
package com.selbelor.liby.collection.batchRule.impl;

import com.selbelor.liby.collection.batchRule.BatchRule;
import com.selbelor.liby.collection.batchRule.DateToLetter;

import java.text.MessageFormat;
import java.util.Date;

import org.apache.tomcat.util.digester.Rule;

/**
 * @desc: oem310011批次生成规则
 */
public class Oem310011RuleImpl extends Rule implements BatchRule {

    private Date createDate;
    private String factoryShortcode;
    private Date backTime;

    public Oem310011RuleImpl(Date createDate, String factoryShortcode, Date backTime) {
        this.createDate = createDate;
        this.factoryShortcode = factoryShortcode;
        this.backTime = backTime;
    }


    @Override
    public String ruleCode() {
        // Both dates go through the same DateToLetter.getYmd encoding. This rule differs from the
        // 013 rule only in the 0 placed between the short code and the back-time code.
        return MessageFormat.format("{0}{1}0{2}8", DateToLetter.getYmd(createDate), factoryShortcode, DateToLetter.getYmd(backTime));
    }
}
