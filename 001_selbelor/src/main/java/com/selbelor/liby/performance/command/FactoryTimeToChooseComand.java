/*
 * Builds monthly per-factory statistics from enabled performance records whose benchmark time
 * falls in the half-open range [startTime, endTime). execute groups the records by factory code
 * and month. For each group, complete fills the id, factory code, month and factory name, and
 * cretaeReportDimension counts outcomes and works out the delivery rate. Groups that already have
 * an enabled row for that factory and month update it; the rest are queued and inserted together
 * after the loop. The command returns null in every case.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.performance.entity.FactoryDimension;
import com.selbelor.liby.performance.entity.FactoryDimensionExample;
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
 * 创建工厂维度数据命令
 *
 */
public class FactoryTimeToChooseComand extends AbstractCommand<String> {
    /**
     * Produces the year-month text stored as the month of each statistics row.
     */
    private static final FastDateFormat format = FastDateFormat.getInstance("yyyy-MM");
    /**
     * Inclusive lower bound on the performance benchmark time; endTime is the exclusive upper
     * bound.
     */
    private Date startTime;
    private Date endTime;

    public FactoryTimeToChooseComand(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * With no matching performance records it returns before reading or writing the statistics
     * table.
     */
    @Override
    public String execute(CommandInvoker context) {
        //获取绩效表所有的数据按照工厂 和时间分组每个分组都应该创建一条工厂月度统计数据
        PerformanceExample perExample = new PerformanceExample();
        perExample.createCriteria()
                .andIsEnableEqualTo(Constant.YES_INT)
                .andPerformanceBenchmarkTimeGreaterThanOrEqualTo(startTime)
                .andPerformanceBenchmarkTimeLessThan(endTime);

        List<Performance> perList = ServiceUtils.getPerformanceService().queryAllObjByExample(perExample);
        if (CollectionUtils.isEmpty(perList)) return null;
        // The key is factory code, a hyphen and the record's month, so each factory gets one list
        // per month, and no list is ever empty.
        Map<String, List<Performance>> groupBy = perList.stream()
                .collect(Collectors.groupingBy(performance -> performance.getFactoryCode()
                        + "-" + performance.getMonth()));
        //如果报表中有就更新 没有又是直接添加
        FactoryDimensionExample dimensionExample = new FactoryDimensionExample();
        // Both criteria objects are reused for every group and cleared before each use.
        OrganizationExample oExample=new OrganizationExample();
        List<FactoryDimension> reportDimensions = new ArrayList<>();
        for (String key : groupBy.keySet()) {
            List<Performance> performances = groupBy.get(key);
            FactoryDimension factoryDimension = new FactoryDimension();
            factoryDimension = complete(factoryDimension, performances,oExample);
            factoryDimension = cretaeReportDimension(performances, factoryDimension);
            // Clearing drops the previous group's month and factory conditions so the lookup
            // applies only to the current group.
            dimensionExample.clear();
            dimensionExample.createCriteria()
                    .andIsEnbleEqualTo(Constant.YES_INT)
                    .andMonthEqualTo(factoryDimension.getMonth())
                    .andFactoryCodeEqualTo(factoryDimension.getFactoryCode());
            // A match means an enabled row already exists for this month and factory, so it is
            // updated through the same criteria; only unmatched groups are queued for insertion.
            if(ServiceUtils.getFactoryDimensionService().queryAllObjByExample(dimensionExample).size()==0){
                reportDimensions.add(factoryDimension);
            }else {
                ServiceUtils.getFactoryDimensionService().modifyFactoryDimensionExample(factoryDimension,dimensionExample);
            }
        }
        System.out.println("数据有："+reportDimensions.size());
        // New rows go in as one batch after all groups are handled; the list is empty when every
        // group already had a row.
        ServiceUtils.getFactoryDimensionService().addAll(reportDimensions);
        return null;
    }

    /**
     * 计算生成工厂月度统计信息
     * @param performances
     * @return
     */
    private FactoryDimension cretaeReportDimension(List<Performance> performances, FactoryDimension factoryDimension) {
        // The plan number is the group size, which is at least 1, so the division below never
        // divides by zero.
        factoryDimension.setDeliveryPlanNumber(new BigDecimal(performances.size()));
        // The delay, advance, quantity-fail and qualified counts each compare one judgment field
        // with a fixed label; a record with a null or different label is not counted.
        List<Performance> delays = performances.stream()
                .filter(Performance1 -> StringUtils.equals("延迟", Performance1.getTimeJudgment()))
                .collect(Collectors.toList());
        factoryDimension.setDelayTimeNumber(new BigDecimal(delays.size()));
        List<Performance> advances = performances.stream()
                .filter(Performance1 -> StringUtils.equals("提前", Performance1.getTimeJudgment()))
                .collect(Collectors.toList());
        factoryDimension.setAdvanceTimeNumber(new BigDecimal(advances.size()));
        List<Performance> quantitys = performances.stream()
                .filter(Performance1 -> StringUtils.equals("不合格", Performance1.getQuantityJudgment()))
                .collect(Collectors.toList());
        factoryDimension.setQuantityFailNumber(new BigDecimal(quantitys.size()));
        List<Performance> performancJudgments = performances.stream()
                .filter(Performance1 -> StringUtils.equals("合格", Performance1.getPerformanceJudgment()))
                .collect(Collectors.toList());
        factoryDimension.setDeliverySchedulNumber(new BigDecimal(performancJudgments.size()));
        // The rate is the qualified share rounded half-up to four places, then scaled to a
        // percentage: 8 of 10 gives 0.8000, stored as 80.0000.
        BigDecimal divide = factoryDimension.getDeliverySchedulNumber()
                .divide(factoryDimension.getDeliveryPlanNumber(), 4, BigDecimal.ROUND_HALF_UP);
        factoryDimension.setDeliveryRate(divide.multiply(new BigDecimal(100)));
        return factoryDimension;
    }

    /**
     * 补全字段
     * @param factoryDimension
     * @param performances
     * @return
     */
    private FactoryDimension complete(FactoryDimension factoryDimension, List<Performance> performances,OrganizationExample oExample) {
        // A new id is generated for every group, including groups that later take the update path.
        factoryDimension.setId(UUIDGenerator.generateUUID());
        // Every record in a group shares its factory code, so the first record supplies it. The
        // month, however, is formatted from that record's benchmark time rather than read from its
        // month field.
        factoryDimension.setFactoryCode(performances.get(0).getFactoryCode());
        factoryDimension.setMonth(format.format(performances.get(0).getPerformanceBenchmarkTime()));
        factoryDimension.setIsEnble(Constant.YES_INT);
        factoryDimension.setCreateTime(new Date());
        oExample.clear();
        // Looks up enabled organizations whose name equals the factory label; the same query runs
        // again for each group.
        oExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
                .andOrganizationNameEqualTo("工厂");
        List<Organization> organs = ContextUtils.getOrganizationService().queryAllObjByExample(oExample);
        // The factory name comes from the organization whose code equals the factory code. If
        // several match, the last one wins; if none match, the name stays unset.
        for (Organization organization : organs) {
            if(organization.getCode().equals(factoryDimension.getFactoryCode())){
                factoryDimension.setFactoryName(organization.getDescription());
            }
        }
        return factoryDimension;
    }
}
