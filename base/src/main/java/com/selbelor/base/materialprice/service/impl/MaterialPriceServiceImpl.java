/*
 * Wraps MaterialPriceMapper with id handling: inserts get a UUID when the id is blank, updates
 * need an id, and queries pass through.
 */
package com.selbelor.base.materialprice.service.impl;

import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.materialprice.dao.MaterialPriceMapper;
import com.selbelor.base.materialprice.entity.MaterialPrice;
import com.selbelor.base.materialprice.entity.MaterialPriceExample;
import com.selbelor.base.materialprice.service.MaterialPriceService;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("defaultMaterialPriceService")
public class MaterialPriceServiceImpl implements MaterialPriceService {

    @Resource
    protected MaterialPriceMapper materialPriceMapper;

    @Override
    public void addObj(MaterialPrice materialPrice) {
        if (StringUtils.isBlank(materialPrice.getId())) {
            // The id is written into the caller's object, so after addObj the caller can read the
            // new key.
            materialPrice.setId(UUIDGenerator.generateUUID());
        }
        materialPriceMapper.insertSelective(materialPrice);
    }

    @Override
    public void modifyObj(MaterialPrice materialPrice) {
        // The update goes by primary key and a blank id could match no row, so the id is checked
        // before the mapper is reached.
        Assert.isNotBlank(materialPrice.getId(), "id 为空，无法修改");
        // Only non-null fields are written, so a field set to null is left unchanged rather than
        // cleared.
        materialPriceMapper.updateByPrimaryKeySelective(materialPrice);
    }

    @Override
    public List<MaterialPrice> queryAllObjByExample(MaterialPriceExample example) {
        return materialPriceMapper.selectByExample(example);
    }
}
