/*
 * Finds every relation row for one SAP vendor code, returned as a list.
 */
package com.selbelor.base.company.dao;

import com.selbelor.base.company.entity.CompanySapRelation;

import java.util.List;

public interface CompanySapRelationMapper {

    List<CompanySapRelation> selectBySapSupplierCode(String sapSupplierCode);
}
