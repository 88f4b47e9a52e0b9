/*
 * Data access for material document rows: the lookups, inserts and selective updates of
 * ImportMaterialFileCmd and UploadFileForMaterialCmd.
 */
package com.selbelor.base.material.dao;

import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.material.entity.MaterialFileExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MaterialFileMapper {

    List<MaterialFile> selectByExample(MaterialFileExample example);

    int insertSelective(MaterialFile record);

    /**
     * Only the non-null fields of record are written. This is how those commands change a single
     * column, isEnable or fileId, on every matched row.
     */
    int updateByExampleSelective(@Param("record") MaterialFile record, @Param("example") MaterialFileExample example);
}
