/*
 * Builds the supplier-by-month performance report. execute loads enabled performance rows whose
 * benchmark time lies in [startTime, endTime), groups them by supplier SAP code and month, and
 * turns each group into one CompanyDimension. createCompanyDimension fills the counts and the
 * delivery rate, then complete adds a new id, the supplier identity, the month and company
 * attributes. A finished row goes into one batch insert at the end when no enabled row exists for
 * its month and SAP code; otherwise it is written at once as an update through the matching
 * example.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.performance.entity.CompanyDimension;
import com.selbelor.liby.performance.entity.CompanyDimensionExample;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;

/**
 * 按供应商SAP编码+月份汇总绩效明细，新增或更新供应商维度的绩效报表
 */
public class CompanyTimeToChooseComand extends AbstractCommand<String> {

    /**
     * FastDateFormat is thread-safe, so one static instance serves every command; its pattern
     * gives the month string stored on report rows and used in the existence lookup.
     */
    private static final FastDateFormat format = FastDateFormat.getInstance("yyyy-MM");

    /**
     * Inclusive lower bound on benchmark time.
     */
    private Date startTime;

    /**
     * Exclusive upper bound on benchmark time.
     */
    private Date endTime;

    public CompanyTimeToChooseComand(Date startTime,Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Always returns null; its work is the inserts and updates it makes on the way.
     */
    @Override
    public String execute(CommandInvoker context) {
        //根据开始结束时间，查询有效的绩效明细，并按照供应商SAP编码+月份对数据进行分组
        PerformanceExample perExample = new PerformanceExample();
        //绩效明细正常，且绩效基准时间大于等于开始时间、小于结束时间
        perExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
                .andPerformanceBenchmarkTimeGreaterThanOrEqualTo(startTime)
                .andPerformanceBenchmarkTimeLessThan(endTime);
        List<Performance> perList = ServiceUtils.getPerformanceService().queryAllObjByExample(perExample);
        // No rows in range means there is nothing to write.
        if (CollectionUtils.isEmpty(perList)) return null;
        // The key is the SAP code, "-", then the row's own month field, so rows sharing code and
        // month make one report row.
        Map<String, List<Performance>> groupBy = perList
                .stream().collect(Collectors.groupingBy(performance -> performance.getSupCompanySapCode() + "-" + performance.getMonth()));
        //遍历
        CompanyDimensionExample companyExample = new CompanyDimensionExample();
        // Collects only rows with no existing match; they are inserted together after the loop.
        List<CompanyDimension> dimensions = new ArrayList<>();
        for (String key : groupBy.keySet()) {
            //取值
            List<Performance> performances = groupBy.get(key);
            //绩效报表
            CompanyDimension companyDimension = new CompanyDimension();
            companyDimension = createCompanyDimension(companyDimension, performances);
            // Identity comes from the group's first row; the stored month is formatted from its
            // benchmark time rather than taken from the month field used in the key.
            companyDimension = complete(companyDimension, performances.get(0));
            //不存在则新增，存在则更新
            companyExample.clear();
            // Criteria are rebuilt on the example cleared just above, so each lookup filters on
            // this group's month and SAP code only.
            companyExample.createCriteria().andIsEnbleEqualTo(Constant.YES_INT)
                    .andMonthEqualTo(companyDimension.getMonth())
                    .andSupCompanySapCodeEqualTo(companyDimension.getSupCompanySapCode());
            if (ServiceUtils.getCompanyDimensionService().queryAllObjByExample(companyExample).size() == 0)
            {
                dimensions.add(companyDimension);
            } else
            {
                // Existing rows are updated at once through the same example, so every enabled row
                // for that month and code receives these values.
                ServiceUtils.getCompanyDimensionService().modifyCompanyDimensionExample(companyDimension, companyExample);
            }
        }
        ServiceUtils.getCompanyDimensionService().addAll(dimensions);
        return null;
    }

    private CompanyDimension complete(CompanyDimension companyDimension, Performance performance) {

        companyDimension.setId(UUIDGenerator.generateUUID());
        //供应商ID
        companyDimension.setSupCompanyId(performance.getSupCompanyId());
        //供应商sap编码
        companyDimension.setSupCompanySapCode(performance.getSupCompanySapCode());
        //供应商srm集团编码
        companyDimension.setSupCompanySrmCode(performance.getSupCompanySrmCode());
        //供应商名称
        companyDimension.setSupCompanyName(performance.getSupCompanyName());
        //月份，需要转换格式
        companyDimension.setMonth(format.format(performance.getPerformanceBenchmarkTime()));
        //是否正常
        companyDimension.setIsEnble(Constant.YES_INT);
        //创建时间
        companyDimension.setCreateTime(new Date());
        //查询供应商
        //供应商账户组
        //企业性质
        Company company = ServiceUtils.getCompanyService().queryCompanyBySapCode(companyDimension.getSupCompanySapCode());
        // Account group and enterprise nature come from the company found by the SAP code copied
        // above.
        companyDimension.setSupAccountGroup(company.getSupAccountGroup());
       companyDimension.setSupplyProperties(company.getSupplyProperties());
        return companyDimension;
    }

    /**
     * Counts rows by their judgment strings: all rows, delayed and early by time, failing by
     * quantity, and passing overall.
     */
    private CompanyDimension createCompanyDimension(CompanyDimension companyDimension, List<Performance> performances) {
        //1.送货计划数量
        companyDimension.setDeliveryPlanNumber(new BigDecimal(performances.size()));
        //2.时间-延迟-数量
        List<Performance> delays = performances.stream().filter(performance -> StringUtils.equals("延迟", performance.getTimeJudgment())).collect(Collectors.toList());
        companyDimension.setDelayTimeNumber(new BigDecimal(delays.size()));
        //3.时间-提前-数量
        List<Performance> advances = performances.stream().filter(performance -> StringUtils.equals("提前", performance.getTimeJudgment())).collect(Collectors.toList());
        companyDimension.setAdvanceTimeNumber(new BigDecimal(advances.size()));
        //4.数量-不合格-数量
        List<Performance> quantitys = performances.stream().filter(performance -> StringUtils.equals("不合格", performance.getQuantityJudgment())).collect(Collectors.toList());
        companyDimension.setQuantityFailNumber(new BigDecimal(quantitys.size()));
        //5.送货进度-数量
        List<Performance> performancJudgments = performances.stream().filter(performance -> StringUtils.equals("合格", performance.getPerformanceJudgment())).collect(Collectors.toList());
        companyDimension.setDeliverySchedulNumber(new BigDecimal(performancJudgments.size()));
        //6.送货完成进度
        BigDecimal divide = companyDimension.getDeliverySchedulNumber().divide(companyDimension.getDeliveryPlanNumber(), 4, BigDecimal.ROUND_HALF_UP);
        // The rate is passing rows over all rows, kept to four places and scaled to a percentage:
        // 2 of 3 gives 0.6667, then 66.6700. The divisor is at least 1 because grouping never
        // yields an empty group.
        companyDimension.setDeliveryRate(divide.multiply(new BigDecimal(100)));
        return companyDimension;
    }
}
