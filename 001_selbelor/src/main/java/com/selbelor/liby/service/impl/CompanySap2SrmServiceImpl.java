package com.selbelor.liby.service.impl;

import com.selbelor.base.company.service.CompanyPartnerService;
import com.selbelor.base.company.service.CompanySapRelationService;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.service.CompanySap2SrmService;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Both interface methods have empty bodies, so neither call reads or writes anything.
 */
@Service("companySap2SrmService")
public class CompanySap2SrmServiceImpl implements CompanySap2SrmService {

    private static final Logger log = LoggerFactory.getLogger(CompanySap2SrmServiceImpl.class);

    private static final SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat("yyyy-MM-dd");

    @Resource
    private CompanyService companyService;
    @Resource
    private CompanySapRelationService companySapRelationService;
    @Resource
    private CompanyPartnerService companyPartnerService;
    @Resource
    private UserService userService;
    @Resource
    private CommandInvoker invoker;

    @Override
    public void companyDataBySapTimer() {
    }

    @Override
    public void companyDataBySap(Date start, Date end, String flag) {

    }


}
