package com.selbelor.base.stock.bom.service.impl;

import com.selbelor.base.stock.bom.service.SafetyBomService;

import org.springframework.stereotype.Service;

@Service("defaultSafetyBomService")
public class SafetyBomServiceImpl implements SafetyBomService {
}
