/*
 * Declares MyBatis mapper operations on OemOrderInstead rows. It covers counting, selecting,
 * inserting, updating and deleting, either by a String primary key or by OemOrderInsteadExample
 * criteria, plus list insert and paged select.
 */
package com.selbelor.liby.collection.oem.dao;

import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemOrderInsteadMapper {
    int countByExample(OemOrderInsteadExample example);

    int deleteByExample(OemOrderInsteadExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemOrderInstead record);

    int insertSelective(OemOrderInstead record);

    List<OemOrderInstead> selectByExample(OemOrderInsteadExample example);

    OemOrderInstead selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemOrderInstead record, @Param("example") OemOrderInsteadExample example);

    int updateByExample(@Param("record") OemOrderInstead record, @Param("example") OemOrderInsteadExample example);

    int updateByPrimaryKeySelective(OemOrderInstead record);

    int updateByPrimaryKey(OemOrderInstead record);

    int insertBatch(List<OemOrderInstead> list);

    List<OemOrderInstead> selectByExampleByPage(OemOrderInsteadExample example);

}
