/*
 * Feed batch rule: the batch is the creation date formatted as yyMMdd, followed directly by the
 * factory code exactly as passed in, not the short code that the other rules use. Instances hold
 * their inputs and compute the batch on demand.
 */
package com.selbelor.liby.collection.batchRule.impl;

import com.selbelor.liby.collection.batchRule.BatchRule;

import java.text.MessageFormat;
import java.util.Date;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.tomcat.util.digester.Rule;

/**
 * @desc: feed批次生成规则
 */
public class FeedRuleImpl extends Rule implements BatchRule {

    private Date createDate;

    private String factoryCode;

    public FeedRuleImpl(Date createDate, String factoryCode) {
        this.createDate = createDate;
        this.factoryCode = factoryCode;
    }


    @Override
    public String ruleCode() {
        return MessageFormat.format("{0}{1}", DateFormatUtils.format(createDate, "yyMMdd"), factoryCode);
    }
}
