/*
 * OEM 300 batch rule: the letter-coded creation date from DateToLetter.getYmd, then the factory
 * short code, then the fixed suffix 00000.
 */
package com.selbelor.liby.collection.batchRule.impl;

import com.selbelor.liby.collection.batchRule.BatchRule;
import com.selbelor.liby.collection.batchRule.DateToLetter;

import java.text.MessageFormat;
import java.util.Date;

import org.apache.tomcat.util.digester.Rule;

/**
 * @desc: oem300批次生成规则
 */
public class Oem300RuleImpl extends Rule implements BatchRule {

    private Date createDate;

    private String factoryShortcode;

    public Oem300RuleImpl(Date createDate, String factoryShortcode) {
        this.createDate = createDate;
        this.factoryShortcode = factoryShortcode;
    }


    @Override
    public String ruleCode() {
        DateToLetter.getYmd(createDate);
        // The parts are joined with no separators, so the batch length depends on the lengths of
        // getYmd's output and the short code.
        return MessageFormat.format("{0}{1}00000", DateToLetter.getYmd(createDate), factoryShortcode);
    }
}
