/*
 * Data access for material stock rows: example queries, insert of the non-null fields, and update
 * by id of the non-null fields.
 */
package com.selbelor.base.materialstore.dao;

import com.selbelor.base.materialstore.entity.MaterialStore;
import com.selbelor.base.materialstore.entity.MaterialStoreExample;

import java.util.List;

public interface MaterialStoreMapper {

    List<MaterialStore> selectByExample(MaterialStoreExample example);

    int insertSelective(MaterialStore record);

    int updateByPrimaryKeySelective(MaterialStore record);
}
