/*
 * Declares MyBatis mapper operations on OemOrderInsteadBatch rows. It covers counting, selecting,
 * inserting, updating and deleting, either by a String primary key or by criteria held in an
 * OemOrderInsteadBatchExample, plus a list insert and a paged select.
 */
package com.selbelor.liby.collection.oem.dao;

import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatchExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemOrderInsteadBatchMapper {
    int countByExample(OemOrderInsteadBatchExample example);

    int deleteByExample(OemOrderInsteadBatchExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemOrderInsteadBatch record);

    int insertSelective(OemOrderInsteadBatch record);

    List<OemOrderInsteadBatch> selectByExample(OemOrderInsteadBatchExample example);

    OemOrderInsteadBatch selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemOrderInsteadBatch record, @Param("example") OemOrderInsteadBatchExample example);

    int updateByExample(@Param("record") OemOrderInsteadBatch record, @Param("example") OemOrderInsteadBatchExample example);

    int updateByPrimaryKeySelective(OemOrderInsteadBatch record);

    int updateByPrimaryKey(OemOrderInsteadBatch record);

    int insertBatch(List<OemOrderInsteadBatch> list);

    List<OemOrderInsteadBatch> selectByExampleByPage(OemOrderInsteadBatchExample example);
}
