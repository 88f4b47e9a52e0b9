/*
 * Looks up the link between a company and its SAP vendor code through the MyBatis mapper, and
 * reduces the mapper's list to one link.
 */
package com.selbelor.base.company.service.impl;

import com.selbelor.base.company.dao.CompanySapRelationMapper;
import com.selbelor.base.company.entity.CompanySapRelation;
import com.selbelor.base.company.service.CompanySapRelationService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultCompanySapRelationService")
public class CompanySapRelationServiceImpl implements CompanySapRelationService {

    @Resource
    protected CompanySapRelationMapper companySapRelationMapper;

    @Override
    public CompanySapRelation findBySapSupplierCode(String sapSupplierCode) {
        List<CompanySapRelation> list = companySapRelationMapper.selectBySapSupplierCode(sapSupplierCode);
        // When several rows match, the first one wins, so the order of the mapper's query decides;
        // no match gives null.
        return list.isEmpty() ? null : list.get(0);
    }
}
