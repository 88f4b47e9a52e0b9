/*
 * Updates consumables rows that match a ConsumingExample, using fields from the record;
 * ConsumingServiceImpl treats a returned 0 as meaning no row matched.
 */
package com.selbelor.liby.consuming.dao;

import com.selbelor.liby.consuming.entity.Consuming;
import com.selbelor.liby.consuming.entity.ConsumingExample;

import org.apache.ibatis.annotations.Param;

public interface ConsumingMapper {

    int updateByExampleSelective(@Param("record") Consuming record, @Param("example") ConsumingExample example);
}
