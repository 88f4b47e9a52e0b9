/*
 * OEM 310 rule for purchase group 012: the created-date code and the factory short code, followed
 * by the fixed suffix 80008. Unlike groups 011 and 013, it takes no back time.
 */
package com.selbelor.liby.collection.batchRule.impl;

import com.selbelor.liby.collection.batchRule.BatchRule;
import com.selbelor.liby.collection.batchRule.DateToLetter;

import java.text.MessageFormat;
import java.util.Date;

import org.apache.tomcat.util.digester.Rule;

/**
 * @desc: oem310012批次生成规则
 */
public class Oem310012RuleImpl extends Rule implements BatchRule {

    private Date createDate;
    private String factoryShortcode;

    public Oem310012RuleImpl(Date createDate, String factoryShortcode) {
        this.createDate = createDate;
        this.factoryShortcode = factoryShortcode;
    }


    @Override
    public String ruleCode() {
        // No separators are inserted between the three parts.
        return MessageFormat.format("{0}{1}80008", DateToLetter.getYmd(createDate), factoryShortcode);
    }
}
