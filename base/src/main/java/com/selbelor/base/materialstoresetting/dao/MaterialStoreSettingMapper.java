/*
 * Reads a store setting by its primary key, the warehouse code.
 */
package com.selbelor.base.materialstoresetting.dao;

import com.selbelor.base.materialstoresetting.entity.MaterialStoreSetting;

public interface MaterialStoreSettingMapper {

    MaterialStoreSetting selectByPrimaryKey(String id);
}
