package com.selbelor.base.company.service;

/**
 * Service of the company partners; injected by the SAP sync services, no operation is called yet.
 */
public interface CompanyPartnerService {
}
