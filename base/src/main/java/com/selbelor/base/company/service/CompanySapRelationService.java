package com.selbelor.base.company.service;

import com.selbelor.base.company.entity.CompanySapRelation;

/**
 * The links between SRM companies and their SAP vendor codes.
 */
public interface CompanySapRelationService {

    /** The enabled company with this SAP vendor code, or null. */
    CompanySapRelation findBySapSupplierCode(String sapSupplierCode);
}
