/*
 * Data access for material extension rows per factory. It offers single and batch inserts, deletes
 * and selective updates by id or by example, and reads by id or by example. It also finds which
 * material codes still lack a row for a factory.
 */
package com.selbelor.base.material.dao;

import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.entity.MaterialExtExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MaterialExtMapper {

    int insertSelective(MaterialExt record);

    /**
     * Unlike insertSelective, no count is returned.
     */
    void insertBatch(List<MaterialExt> list);

    int deleteByPrimaryKey(String id);

    int deleteByExample(MaterialExtExample example);

    int updateByPrimaryKeySelective(MaterialExt record);

    int updateByExampleSelective(@Param("record") MaterialExt record, @Param("example") MaterialExtExample example);

    MaterialExt selectByPrimaryKey(String id);

    List<MaterialExt> selectByExample(MaterialExtExample example);

    List<MaterialExt> selectByExampleByPage(MaterialExtExample example);

    /** The given material codes that have no extension row for the factory. */
    List<String> selectNotExistMaterialExt(@Param("factoryCode") String factoryCode, @Param("materialCodes") List<String> materialCodes);
}
