/*
 * MyBatis data-access operations for PerformanceReport rows: id- and Example-based count, delete,
 * insert, select and update, a batch insert and a paged select. It also has setQualityRate, which
 * runs one statement over a window bounded by the parameters startTime and now and returns
 * nothing.
 */
package com.selbelor.liby.performance.dao;

import com.selbelor.liby.performance.entity.PerformanceReport;
import com.selbelor.liby.performance.entity.PerformanceReportExample;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PerformanceReportMapper {
    int countByExample(PerformanceReportExample example);

    int deleteByExample(PerformanceReportExample example);

    int deleteByPrimaryKey(String id);

    int insert(PerformanceReport record);

    int insertSelective(PerformanceReport record);

    List<PerformanceReport> selectByExample(PerformanceReportExample example);

    PerformanceReport selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") PerformanceReport record, @Param("example") PerformanceReportExample example);

    int updateByExample(@Param("record") PerformanceReport record, @Param("example") PerformanceReportExample example);

    int updateByPrimaryKeySelective(PerformanceReport record);

    int updateByPrimaryKey(PerformanceReport record);
    /**
     * The list goes in as the only unannotated argument and is reached in SQL by MyBatis's default
     * list name.
     */
    int insertBatch(List<PerformanceReport> list);

    List<PerformanceReport> selectByExampleByPage(PerformanceReportExample example);

    /**
     * 物料品质合格率
     */
    void setQualityRate(@Param("startTime") Date startTime, @Param("now") Date now);
}
