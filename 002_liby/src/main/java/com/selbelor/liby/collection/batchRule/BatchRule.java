/*
 * Contract for batch generators; ruleCode returns the finished batch string.
 */
package com.selbelor.liby.collection.batchRule;

/**
 * @desc: 批次规则
 */
public interface BatchRule {
    String ruleCode();
}
