/*
 * Updates allocation rows that match an AllocationExample, using fields from the record;
 * AllocationServiceImpl treats a returned 0 as meaning no row matched.
 */
package com.selbelor.business.dao;

import com.selbelor.business.entity.Allocation;
import com.selbelor.business.entity.AllocationExample;

import org.apache.ibatis.annotations.Param;

public interface AllocationMapper {

    int updateByExampleSelective(@Param("record") Allocation record, @Param("example") AllocationExample example);
}
