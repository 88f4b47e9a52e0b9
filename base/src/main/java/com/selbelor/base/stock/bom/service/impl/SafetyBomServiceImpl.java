/*
 * Spring service that deletes safety BOM rows by example and batch-inserts new ones through
 * SafetyBomMapper. It fills no ids and checks no criteria of its own.
 */
package com.selbelor.base.stock.bom.service.impl;

import com.selbelor.base.stock.bom.dao.SafetyBomMapper;
import com.selbelor.base.stock.bom.entity.SafetyBom;
import com.selbelor.base.stock.bom.entity.SafetyBomExample;
import com.selbelor.base.stock.bom.service.SafetyBomService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultSafetyBomService")
public class SafetyBomServiceImpl implements SafetyBomService {

    @Resource
    protected SafetyBomMapper safetyBomMapper;

    @Override
    public void deleteByExample(SafetyBomExample example) {
        safetyBomMapper.deleteByExample(example);
    }

    @Override
    public void addAll(List<SafetyBom> list) {
        // An empty list skips the mapper, so a batch insert never runs with no rows.
        if (!list.isEmpty()) {
            safetyBomMapper.insertBatch(list);
        }
    }
}
