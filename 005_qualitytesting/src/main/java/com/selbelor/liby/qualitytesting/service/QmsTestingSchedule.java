/*
 * Declares one hook for a scheduled run; it takes no arguments and returns nothing.
 */
package com.selbelor.liby.qualitytesting.service;

public interface QmsTestingSchedule {
    /**
     *  同步qms质检报告定时任务
     */
    void scheduleGetQmsQualityReport();
}
