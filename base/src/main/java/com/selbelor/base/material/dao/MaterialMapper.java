/*
 * Data access for the material master: reads by example, batch inserts, and selective updates by
 * example.
 */
package com.selbelor.base.material.dao;

import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MaterialMapper {

    List<Material> selectByExample(MaterialExample example);

    void insertBatch(List<Material> list);

    /**
     * Only the non-null fields of record are written to the rows matched by example.
     */
    int updateByExampleSelective(@Param("record") Material record, @Param("example") MaterialExample example);
}
