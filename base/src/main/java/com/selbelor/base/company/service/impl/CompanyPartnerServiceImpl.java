/*
 * Registers the company partner service as the Spring bean defaultCompanyPartnerService; it has no
 * operations to implement.
 */
package com.selbelor.base.company.service.impl;

import com.selbelor.base.company.service.CompanyPartnerService;

import org.springframework.stereotype.Service;

@Service("defaultCompanyPartnerService")
public class CompanyPartnerServiceImpl implements CompanyPartnerService {
}
