/*
 * Data access for material applications. Its single method updates the non-null fields of record
 * on every row matched by example.
 */
package com.selbelor.base.material.dao;

import com.selbelor.base.material.entity.MaterialApply;
import com.selbelor.base.material.entity.MaterialApplyExample;

import org.apache.ibatis.annotations.Param;

public interface MaterialApplyMapper {

    int updateByExampleSelective(@Param("record") MaterialApply record, @Param("example") MaterialApplyExample example);
}
