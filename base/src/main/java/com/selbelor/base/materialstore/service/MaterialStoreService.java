package com.selbelor.base.materialstore.service;

import com.selbelor.base.materialstore.entity.MaterialStore;

public interface MaterialStoreService {

    /**
     * Books a received quantity (storeNumber) of a material into a store of a company: adds it to
     * the stock row of that material, store and company, or creates the row.
     */
    void callInStore(MaterialStore materialStore);
}
