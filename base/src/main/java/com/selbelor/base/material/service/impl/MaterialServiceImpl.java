/*
 * Reads and writes materials and their extensions through two mappers. A batch insert first gives
 * every record without an id a generated UUID, writing it into the caller's objects, and then
 * inserts the whole list in one mapper call. Queries and selective updates pass the examples
 * straight through.
 */
package com.selbelor.base.material.service.impl;

import com.selbelor.base.material.dao.MaterialExtMapper;
import com.selbelor.base.material.dao.MaterialMapper;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.entity.MaterialExtExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("defaultMaterialService")
public class MaterialServiceImpl implements MaterialService {

    @Resource
    protected MaterialMapper materialMapper;

    @Resource
    protected MaterialExtMapper materialExtMapper;

    @Override
    public void addAll(List<Material> list) {
        // A null or empty list returns early, so insertBatch is never called with nothing to
        // insert.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.forEach(material -> {
            // isBlank treats null, "" and whitespace-only ids alike, and all three get a new UUID;
            // an id the caller already set is kept.
            if (StringUtils.isBlank(material.getId())) {
                material.setId(UUIDGenerator.generateUUID());
            }
        });
        materialMapper.insertBatch(list);
    }

    @Override
    public List<Material> queryAllObjByExample(MaterialExample example) {
        return materialMapper.selectByExample(example);
    }

    @Override
    public Material queryObjByCode(String materialCode) {
        MaterialExample example = new MaterialExample();
        example.createCriteria().andMaterialCodeEqualTo(materialCode);
        List<Material> materials = materialMapper.selectByExample(example);
        // If several materials share the code, the first in the mapper's result order is returned.
        // No match gives null, which callers must handle.
        return materials.isEmpty() ? null : materials.get(0);
    }

    @Override
    public List<Material> queryByMaterialCategory(String category) {
        MaterialExample example = new MaterialExample();
        example.createCriteria().andMaterialCategoryEqualTo(category);
        return materialMapper.selectByExample(example);
    }

    @Override
    public void modifyByExampleSelective(Material material, MaterialExample example) {
        // The affected count is ignored, so nothing signals an example that matched no rows.
        materialMapper.updateByExampleSelective(material, example);
    }

    @Override
    public List<MaterialExt> queryMaterialExtByExampl(MaterialExtExample example) {
        return materialExtMapper.selectByExample(example);
    }

    @Override
    public void addMaterialExtAll(List<MaterialExt> list) {
        // Same early return and id filling as addAll, applied to extension rows.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.forEach(ext -> {
            if (StringUtils.isBlank(ext.getId())) {
                ext.setId(UUIDGenerator.generateUUID());
            }
        });
        materialExtMapper.insertBatch(list);
    }

    @Override
    public void modifyMaterialExtByExample(MaterialExt materialExt, MaterialExtExample example) {
        // The count is ignored here too; only the non-null fields of materialExt are written.
        materialExtMapper.updateByExampleSelective(materialExt, example);
    }
}
