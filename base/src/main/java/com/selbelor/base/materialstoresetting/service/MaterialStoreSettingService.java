package com.selbelor.base.materialstoresetting.service;

import com.selbelor.base.materialstoresetting.entity.MaterialStoreSetting;

public interface MaterialStoreSettingService {

    /** The setting of the store with this warehouse code, or null. */
    MaterialStoreSetting queryObjById(String id);
}
