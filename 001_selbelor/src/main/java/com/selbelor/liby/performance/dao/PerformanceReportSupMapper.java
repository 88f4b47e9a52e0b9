/*
 * MyBatis data-access operations for PerformanceReportSup rows: id- and Example-based CRUD, a
 * batch insert, a paged select and setQualityRate over a startTime-to-now window. Two query
 * methods share four named parameters: a start and an end Date, a month string and a supplier
 * company SAP code. Each returns one int: the total inspected batches for
 * queryDenominatorTestingData and the qualified batches for queryMoleculeTestingData. Both counts
 * depend on the same arguments, so callers should pass identical values to each.
 */
package com.selbelor.liby.performance.dao;

import com.selbelor.liby.performance.entity.PerformanceReportSup;
import com.selbelor.liby.performance.entity.PerformanceReportSupExample;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PerformanceReportSupMapper {
    int countByExample(PerformanceReportSupExample example);

    int deleteByExample(PerformanceReportSupExample example);

    int deleteByPrimaryKey(String id);

    int insert(PerformanceReportSup record);

    int insertSelective(PerformanceReportSup record);

    List<PerformanceReportSup> selectByExample(PerformanceReportSupExample example);

    PerformanceReportSup selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") PerformanceReportSup record, @Param("example") PerformanceReportSupExample example);

    int updateByExample(@Param("record") PerformanceReportSup record, @Param("example") PerformanceReportSupExample example);

    int updateByPrimaryKeySelective(PerformanceReportSup record);

    int updateByPrimaryKey(PerformanceReportSup record);
    int insertBatch(List<PerformanceReportSup> list);

    /**
     * 物料品质合格率
     */
    void setQualityRate(@Param("startTime") Date startTime, @Param("now") Date now);

    //查检验总批次
    int queryDenominatorTestingData(@Param("startTime") Date startTime,
                            @Param("endTime") Date endTime,
                            @Param("month") String month,
                            @Param("supCompanySapCode")String supCompanySapCode);

    //查检验合格批次
    int queryMoleculeTestingData(@Param("startTime") Date startTime,
                            @Param("endTime") Date endTime,
                            @Param("month") String month,
                            @Param("supCompanySapCode")String supCompanySapCode);

    /**
     * A single unannotated argument, so the paged statement reads the example's properties by
     * their own names.
     */
    List<PerformanceReportSup> selectByExampleByPage(PerformanceReportSupExample exmaple);
}
