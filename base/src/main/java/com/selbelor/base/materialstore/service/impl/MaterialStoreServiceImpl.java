/*
 * Books incoming stock: callInStore finds the stock row with the same material code, store id and
 * company id. When there is none, it inserts the incoming object under a new id; otherwise it adds
 * the incoming quantity to that row and replaces the row's price.
 */
package com.selbelor.base.materialstore.service.impl;

import com.selbelor.base.materialstore.dao.MaterialStoreMapper;
import com.selbelor.base.materialstore.entity.MaterialStore;
import com.selbelor.base.materialstore.entity.MaterialStoreExample;
import com.selbelor.base.materialstore.service.MaterialStoreService;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultMaterialStoreService")
public class MaterialStoreServiceImpl implements MaterialStoreService {

    @Resource
    protected MaterialStoreMapper materialStoreMapper;

    @Override
    public void callInStore(MaterialStore materialStore) {
        MaterialStoreExample example = new MaterialStoreExample();
        example.createCriteria().andMaterialCodeEqualTo(materialStore.getMaterialCode())
                .andStoreIdEqualTo(materialStore.getStoreId()).andCompanyIdEqualTo(materialStore.getCompanyId());
        List<MaterialStore> stocks = materialStoreMapper.selectByExample(example);
        if (stocks.isEmpty()) {
            materialStore.setId(UUIDGenerator.generateUUID());
            materialStoreMapper.insertSelective(materialStore);
            return;
        }
        MaterialStore stock = stocks.get(0);
        // Only the id, the summed quantity and the new price are set on this fresh object, so the
        // loaded row's other values are not passed back to the mapper.
        MaterialStore update = new MaterialStore();
        update.setId(stock.getId());
        // A null stored quantity counts as zero: stored null plus incoming 5 gives 5, and stored
        // 12 plus incoming 5 gives 17.
        update.setStoreNumber((stock.getStoreNumber() == null ? 0 : stock.getStoreNumber()) + materialStore.getStoreNumber());
        update.setPrice(materialStore.getPrice());
        materialStoreMapper.updateByPrimaryKeySelective(update);
    }
}
