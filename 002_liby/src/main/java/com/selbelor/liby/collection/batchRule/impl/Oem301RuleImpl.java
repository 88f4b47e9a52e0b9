/*
 * OEM 301 batch rule, built only from the creation date, with no factory part.
 */
package com.selbelor.liby.collection.batchRule.impl;

import com.selbelor.liby.collection.batchRule.BatchRule;
import com.selbelor.liby.collection.batchRule.DateToLetter;

import java.text.MessageFormat;
import java.util.Date;

import org.apache.tomcat.util.digester.Rule;

/**
 * @desc: oem301批次生成规则
 */
public class Oem301RuleImpl extends Rule implements BatchRule {

    private Date createDate;

    public Oem301RuleImpl(Date createDate) {
        this.createDate = createDate;
    }


    @Override
    public String ruleCode() {
        String ymd = DateToLetter.getYmd(createDate);
        // Repeats the date code minus its first character after an S, then appends 0000; a code
        // XYZ yields XYZSYZ0000.
        return MessageFormat.format("{0}S{1}0000", ymd, ymd.substring(1, ymd.length()));
    }
}
