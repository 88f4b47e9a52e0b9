/*
 * Returns the store setting for a warehouse code by passing the id straight to
 * MaterialStoreSettingMapper.selectByPrimaryKey, with no checks or caching.
 */
package com.selbelor.base.materialstoresetting.service.impl;

import com.selbelor.base.materialstoresetting.dao.MaterialStoreSettingMapper;
import com.selbelor.base.materialstoresetting.entity.MaterialStoreSetting;
import com.selbelor.base.materialstoresetting.service.MaterialStoreSettingService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultMaterialStoreSettingService")
public class MaterialStoreSettingServiceImpl implements MaterialStoreSettingService {

    /**
     * Set by the container, so the service works only after injection has run.
     */
    @Resource
    protected MaterialStoreSettingMapper materialStoreSettingMapper;

    @Override
    public MaterialStoreSetting queryObjById(String id) {
        return materialStoreSettingMapper.selectByPrimaryKey(id);
    }
}
