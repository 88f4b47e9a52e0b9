package com.selbelor.base.company.service;

/**
 * The links between SRM companies and their SAP vendor codes; the voucher import only injects it.
 */
public interface CompanySapRelationService {
}
