package com.selbelor.base.stock.bom.service;

import com.selbelor.base.stock.bom.entity.SafetyBom;
import com.selbelor.base.stock.bom.entity.SafetyBomExample;

import java.util.List;

/**
 * Service of the safety-stock BOM rows that the SAP BOM sync stores.
 */
public interface SafetyBomService {

    void deleteByExample(SafetyBomExample example);

    void addAll(List<SafetyBom> list);
}
