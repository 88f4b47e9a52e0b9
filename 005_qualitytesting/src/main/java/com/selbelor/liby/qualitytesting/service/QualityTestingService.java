/*
 * Extends the generic base service for QualityTesting with an example-based update, which the sync
 * command uses to disable older records. It also adds two queries for QMS report rows, one by
 * inspection date and one with no argument, and a method that takes a record and a type code.
 */
package com.selbelor.liby.qualitytesting.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.qualitytesting.entity.QmsQualityReportPo;
import com.selbelor.liby.qualitytesting.entity.QualityTesting;
import com.selbelor.liby.qualitytesting.entity.QualityTestingExample;

import java.util.Date;
import java.util.List;

public interface QualityTestingService extends BaseService<QualityTesting, QualityTestingExample, String> {

    void updateByExample(QualityTesting record, QualityTestingExample example);

    List<QmsQualityReportPo> queryQmsQualityReport(Date inspectDate);

    /**
     * Same name as the scheduling hook, but this one returns the report rows.
     */
    List<QmsQualityReportPo> scheduleGetQmsQualityReport();

    void testIm(QualityTesting qualityTesting, String testingFailure);

}
