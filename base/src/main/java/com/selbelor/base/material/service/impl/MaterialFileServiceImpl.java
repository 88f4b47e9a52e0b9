/*
 * Forwards material document queries and selective updates straight to MaterialFileMapper and adds
 * no checks of its own.
 */
package com.selbelor.base.material.service.impl;

import com.selbelor.base.material.dao.MaterialFileMapper;
import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.material.entity.MaterialFileExample;
import com.selbelor.base.material.service.MaterialFileService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultMaterialFileService")
public class MaterialFileServiceImpl implements MaterialFileService {

    @Resource
    protected MaterialFileMapper materialFileMapper;

    @Override
    public List<MaterialFile> queryAllObjByExample(MaterialFileExample example) {
        return materialFileMapper.selectByExample(example);
    }

    @Override
    public void modifyByExample(MaterialFile materialFile, MaterialFileExample example) {
        // The affected-row count is dropped, so an example that matches nothing completes without
        // any signal.
        materialFileMapper.updateByExampleSelective(materialFile, example);
    }
}
