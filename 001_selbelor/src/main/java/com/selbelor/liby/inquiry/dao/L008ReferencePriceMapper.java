/*
 * MyBatis data-access interface for L008ReferencePrice rows, with each method bound by name to a
 * mapped statement. Example-based calls take an L008ReferencePriceExample as their criteria, and
 * single-row calls use the String headId key.
 */
package com.selbelor.liby.inquiry.dao;

import com.selbelor.liby.inquiry.entity.L008ReferencePrice;
import com.selbelor.liby.inquiry.entity.L008ReferencePriceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface L008ReferencePriceMapper {
    int countByExample(L008ReferencePriceExample example);

    int deleteByExample(L008ReferencePriceExample example);

    int deleteByPrimaryKey(String headId);

    int insert(L008ReferencePrice record);

    int insertSelective(L008ReferencePrice record);

    List<L008ReferencePrice> selectByExample(L008ReferencePriceExample example);

    L008ReferencePrice selectByPrimaryKey(String headId);

    /**
     * The two-argument updates name their parameters record and example so the statement can reach
     * each one.
     */
    int updateByExampleSelective(@Param("record") L008ReferencePrice record, @Param("example") L008ReferencePriceExample example);

    int updateByExample(@Param("record") L008ReferencePrice record, @Param("example") L008ReferencePriceExample example);

    int updateByPrimaryKeySelective(L008ReferencePrice record);

    int updateByPrimaryKey(L008ReferencePrice record);

    List<L008ReferencePrice> selectByExampleByPage(L008ReferencePriceExample example);
}
