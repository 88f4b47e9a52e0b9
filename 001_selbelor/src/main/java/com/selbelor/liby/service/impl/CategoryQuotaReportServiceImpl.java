/*
 * Builds a monthly supplier-quota execution report for the previous calendar month. A scheduled,
 * transactional run finds enabled category quota agreements whose validity period overlaps that
 * month. It deletes any report rows already stored for the month. Then, for each quota row, it
 * sums the month's order totals for the whole agreement and for that row's supplier company, and
 * works out the company's percentage share and its gaps against the target quota. All new rows are
 * stored in one call at the end.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.quota.entity.CategoryQuota;
import com.selbelor.liby.quota.entity.CategoryQuotaExample;
import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthly;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthlyExample;
import com.selbelor.liby.quota.service.CategoryQuotaItemService;
import com.selbelor.liby.quota.service.CategoryQuotaMonthlyService;
import com.selbelor.liby.quota.service.CategoryQuotaService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class CategoryQuotaReportServiceImpl {

    @Resource
    protected CategoryQuotaService categoryQuotaService;

    @Resource
    protected CategoryQuotaItemService categoryQuotaItemService;

    @Resource
    protected CategoryQuotaMonthlyService categoryQuotaMonthlyService;

    /**
     * 品类配额月度报表：上个月有效的每个协议、每个供应商一行，目标配额对比该月订单中该供应商所占比例。
     * Running it again for the same month replaces that month's rows.
     */
    @Scheduled(cron = "${timer.categoryQuotaReport.cron}")
    @Transactional
    public void createCategoryQuotaReportTimer(){
        // Gives 00:00:00.000 on day 1 of last month: addMonths steps back one month from now, and
        // truncating to MONTH clears the day, hour, minute, second and millisecond.
        Date monthStart = DateUtils.truncate(DateUtils.addMonths(new Date(), -1), Calendar.MONTH);
        // One millisecond before day 1 of the current month, so the range covers the whole
        // previous month inclusively.
        Date monthEnd = DateUtils.addMilliseconds(DateUtils.addMonths(monthStart, 1), -1);
        // The same month as a yyyy-MM key, which filters both the order totals and the stored
        // report rows.
        String month = DateFormatUtils.format(monthStart, "yyyy-MM");

        CategoryQuotaExample example = new CategoryQuotaExample();
        // A quota counts when it starts on or before monthEnd and ends on or after monthStart, so
        // a validity period that covers only part of the month still matches.
        example.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
                .andValidityPerioStartLessThanOrEqualTo(monthEnd)
                .andValidityPerioEndGreaterThanOrEqualTo(monthStart);
        List<CategoryQuota> quotas = categoryQuotaService.queryAllObjByExample(example);

        CategoryQuotaMonthlyExample monthlyExample = new CategoryQuotaMonthlyExample();
        monthlyExample.createCriteria().andMonthlyTimeEqualTo(month);
        // The deletion runs even when no quota matched, so the month is then left with no report
        // rows at all.
        categoryQuotaMonthlyService.deleteByExample(monthlyExample);

        List<CategoryQuotaMonthly> monthlyList = new ArrayList<>();
        for (CategoryQuota quota : quotas) {
            // Totals for the whole agreement across all companies in the month; an empty result
            // list sums to zero.
            BigDecimal agreementTotal = sumOrderTotal(categoryQuotaItemService.selectMonthlyTotalByAgreementNo(quota.getAgreementNo(), month));
            BigDecimal companyTotal = sumOrderTotal(categoryQuotaItemService.selectMonthlyTotalByAgreementNoAndCompany(quota.getAgreementNo(), quota.getCompanyCode(), month));
            // A missing target quota is treated as 0 in both the stored row and the differences.
            BigDecimal target = quota.getQuota() == null ? BigDecimal.ZERO : quota.getQuota();
            // The company's share of the agreement total in percent, rounded half-up to two
            // decimals: company 30 of agreement 120 gives 25.00. A zero agreement total gives 0
            // instead of dividing by zero.
            BigDecimal numberExecute = agreementTotal.signum() == 0 ? BigDecimal.ZERO
                    : companyTotal.multiply(new BigDecimal(100)).divide(agreementTotal, 2, BigDecimal.ROUND_HALF_UP);

            CategoryQuotaMonthly monthly = new CategoryQuotaMonthly();
            monthly.setMonthlyTime(month);
            monthly.setAgreementNo(quota.getAgreementNo());
            monthly.setCategory(quota.getCategory());
            monthly.setMaterialCategoryDesc(quota.getMaterialCategoryDesc());
            monthly.setLargeClass(quota.getLargeClass());
            monthly.setLargeClassDesc(quota.getLargeClassDesc());
            monthly.setFactoryCode(quota.getFactoryCode());
            monthly.setFactoryName(quota.getFactoryName());
            monthly.setValidityPerioStart(quota.getValidityPerioStart());
            monthly.setValidityPerioEnd(quota.getValidityPerioEnd());
            monthly.setCompanyCode(quota.getCompanyCode());
            monthly.setCompanyName(quota.getCompanyName());
            monthly.setQuota(target);
            monthly.setOrderTotal(companyTotal);
            monthly.setNumberExecute(numberExecute);
            // 数量差异：实际订单数量 - 按目标配额应得的数量；比例差异：数量执行% - 目标配额%
            monthly.setNumberDifference(companyTotal.subtract(agreementTotal.multiply(target).divide(new BigDecimal(100), 3, BigDecimal.ROUND_HALF_UP)));
            monthly.setProportionDifference(numberExecute.subtract(target));
            monthly.setCreateTime(new Date());
            monthlyList.add(monthly);
        }
        // All rows are inserted together after the loop; the list is empty when no quota matched.
        categoryQuotaMonthlyService.addAll(monthlyList);
    }

    private BigDecimal sumOrderTotal(List<CategoryQuotaExecute> totals) {
        // Adds up every getOrderTotal in the list starting from zero, so an empty list gives 0.
        return totals.stream().map(CategoryQuotaExecute::getOrderTotal).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

}
