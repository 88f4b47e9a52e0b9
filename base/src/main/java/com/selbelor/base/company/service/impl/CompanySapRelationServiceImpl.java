package com.selbelor.base.company.service.impl;

import com.selbelor.base.company.service.CompanySapRelationService;

import org.springframework.stereotype.Service;

@Service("defaultCompanySapRelationService")
public class CompanySapRelationServiceImpl implements CompanySapRelationService {
}
