/*
 * Data access for category purchaser rows: lookup by category, replacement as used by
 * ImportCategoryPurchaserCmd, which deletes then batch-inserts.
 */
package com.selbelor.base.material.dao;

import com.selbelor.base.material.entity.CateoryPurchaser;
import com.selbelor.base.material.entity.CateoryPurchaserExample;

import java.util.List;

public interface CateoryPurchaserMapper {

    List<CateoryPurchaser> selectByExample(CateoryPurchaserExample example);

    int insertBatch(List<CateoryPurchaser> list);

    int deleteByExample(CateoryPurchaserExample example);
}
