/*
 * Pulls supplier master data from SAP through GetCompanyCommand and upserts it into companies. A
 * timer calls the main method with no date range and the flag "D". The main method looks up each
 * returned vendor by its LIFNR as SAP code. When no company exists, it creates one with a new
 * UUID, the current project ID, and LIFNR as both company code and SAP code. It then refreshes the
 * names, account group, supply property and enabled state before adding or modifying the company.
 * The update method is declared transactional with rollback for any exception.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.service.CompanyPartnerService;
import com.selbelor.base.company.service.CompanySapRelationService;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetCompanyCommand;
import com.selbelor.liby.sap.company.ZSRMRFCVENDOR2;
import com.selbelor.liby.service.CompanySap2SrmService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.apache.commons.lang.StringUtils;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Vendors from SAP (RFC ZSRM_RFC_VENDOR) into companies, matched by SAP vendor code.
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
    @Scheduled(cron = "${timer.companyDataBySap.cron}")
    public void companyDataBySapTimer() {
        // The null start and end and the flag "D" go straight into GetCompanyCommand; this class
        // does not interpret them.
        companyDataBySap(null, null, "D");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void companyDataBySap(Date start, Date end, String flag) {
        List<ZSRMRFCVENDOR2> vendors = invoker.invoke(new GetCompanyCommand(start, end, flag));
        log.info("EVENT=开始处理供应商主数据更新|SIZE={}", vendors.size());
        for (ZSRMRFCVENDOR2 vendor : vendors) {
            // A null result marks the vendor as new, which decides both the defaults set below and
            // whether addObj or modifyObj runs.
            Company company = companyService.queryCompanyBySapCode(vendor.getLIFNR());
            boolean isNew = company == null;
            if (isNew) {
                company = new Company();
                company.setId(UUIDGenerator.generateUUID());
                company.setProjectId(ProjectUtils.getProjectId());
                company.setCompanyCode(vendor.getLIFNR());
                company.setCompanySapCode(vendor.getLIFNR());
                company.setCreateTime(new Date());
            }
            // The short name prefers SORTL and falls back to NAME1 when SORTL is blank, so a
            // vendor with only NAME1 gets the same value in both name fields.
            company.setCompanyName(StringUtils.isBlank(vendor.getSORTL()) ? vendor.getNAME1() : vendor.getSORTL());
            company.setCompanyFullName(vendor.getNAME1());
            company.setSupAccountGroup(vendor.getKTOKK());
            company.setSupplyProperties(vendor.getZZGYSX());
            // Only an exact "X" in LOEVM disables the company; blank, null or any other value
            // enables it, which re-enables a company that was disabled earlier.
            company.setIsEnable("X".equals(vendor.getLOEVM()) ? Constant.NO_INT : Constant.YES_INT);
            // The update time is refreshed for every vendor SAP returns, even when none of its
            // fields changed.
            company.setUpdateTime(new Date());
            if (isNew) {
                companyService.addObj(company);
            } else {
                companyService.modifyObj(company);
            }
        }
        log.info("EVENT=完成供应商主数据更新");
    }


}
