/*
 * Mapper for the file table: loads one record by id and inserts a record.
 */
package com.selbelor.base.file.dao;

import com.selbelor.base.file.entity.FileData;

public interface FileDataMapper {

    FileData selectByPrimaryKey(String id);

    int insertSelective(FileData record);
}
