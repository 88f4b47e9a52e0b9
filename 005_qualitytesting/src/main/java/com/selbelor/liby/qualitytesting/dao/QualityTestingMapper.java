/*
 * MyBatis mapper for QualityTesting rows: CRUD by primary key or by Example criteria, a list
 * insert, a paged select and a query for QMS report rows. The @Param names record and example let
 * the SQL mapping refer to both arguments of the example-based updates.
 */
package com.selbelor.liby.qualitytesting.dao;

import com.selbelor.liby.qualitytesting.entity.QmsQualityReportPo;
import com.selbelor.liby.qualitytesting.entity.QualityTesting;
import com.selbelor.liby.qualitytesting.entity.QualityTestingExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface QualityTestingMapper {
    int countByExample(QualityTestingExample example);

    int deleteByExample(QualityTestingExample example);

    int deleteByPrimaryKey(String id);

    int insert(QualityTesting record);

    int insertSelective(QualityTesting record);

    List<QualityTesting> selectByExample(QualityTestingExample example);

    QualityTesting selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") QualityTesting record, @Param("example") QualityTestingExample example);

    int updateByExample(@Param("record") QualityTesting record, @Param("example") QualityTestingExample example);

    int updateByPrimaryKeySelective(QualityTesting record);

    int updateByPrimaryKey(QualityTesting record);

    int insertBatch(List<QualityTesting> list);

    List<QualityTesting> selectByExampleByPage(QualityTestingExample example);

    /**
     * Takes the inspection date as a string and returns raw QMS report rows, not QualityTesting
     * records.
     */
    List<QmsQualityReportPo> selectQmsQualityReportList(String inspectDate);
}
