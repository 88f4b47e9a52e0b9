/*
 * Builds and keeps the monthly performance report rows for each supplier and factory pair. Besides
 * the usual insert, update, delete and query operations, create reads the enabled performance
 * records in a date window and groups them by supplier SAP code, factory and month. For each group
 * it fills company details, the on-time delivery rate and the emergency-order rate. It then
 * computes a response rate and a change rate from purchase-order logs and delivery-plan items,
 * using windows taken from the current date. Rows are upserted: new ones are batch-inserted at the
 * end and existing ones are updated during the loop. Every write method here evicts the whole
 * performanceReport cache, and reads are cached under keys from redisKeyGenerator.
 */
package com.selbelor.liby.performance.service.impl;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.entity.PurDeliveryPlanItemExample;
import com.selbelor.base.purchase.entity.PurchaseOrderLog;
import com.selbelor.base.purchase.entity.PurchaseOrderLogExample;
import com.selbelor.base.purchase.utils.PurchaseOrderOperationTypeEnum;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.performance.dao.PerformanceMapper;
import com.selbelor.liby.performance.dao.PerformanceReportMapper;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.entity.PerformanceReport;
import com.selbelor.liby.performance.entity.PerformanceReportExample;
import com.selbelor.liby.performance.service.PerformanceReportService;
import com.selbelor.liby.performance.service.PerformanceService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPerformanceReportService")
public class PerformanceReportServiceImpl implements PerformanceReportService {


    /**
     * FastDateFormat is thread-safe, so this static instance is shared. Its year-month output
     * forms part of the grouping key and fills the month column.
     */
    private static final FastDateFormat format = FastDateFormat.getInstance("yyyy-MM");

    /**
     * Organization name used to pick the factory organizations whose code is matched to a report's
     * factory code.
     */
    private static final String FACTORY_TYPE = "工厂";

    /**
     * Performance judgment value counted as a pass in both the delivery rate and the
     * emergency-order rate.
     */
    private static final String PERFORMANCE_JUDGMENT = "合格";

    @Resource
    protected PerformanceReportMapper performanceReportMapper;

    @Resource
    protected PerformanceMapper performanceMapper;

    @Resource
    protected PerformanceService performanceService;

    /**
     * This is the bean's own service interface injected into itself. The methods below call one
     * another directly on this instance instead of through this field.
     */
    @Resource
    protected PerformanceReportService performanceReportService;


    @Override
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void addObj(PerformanceReport t) {
        performanceReportMapper.insertSelective(t);
    }

    /**
     * Runs in one transaction. Items without an id get a generated UUID, and an empty or null list
     * returns before the mapper is called.
     */
    @Override
    @Transactional
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void addAll(List<PerformanceReport> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        performanceReportMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void deleteObjById(String id) {
        performanceReportMapper.deleteByPrimaryKey(id);
    }

    /**
     * Refuses a null example, and refuses one with no OR-criteria groups, since such an example
     * would delete every row.
     */
    @Override
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void deleteByExample(PerformanceReportExample example) {
        Assert.isNotNull(example, "参数不能为空");
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        performanceReportMapper.deleteByExample(example);
    }

    /**
     * Requires a non-blank id, because the update is keyed by primary key.
     */
    @Override
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void modifyObj(PerformanceReport t) {
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        performanceReportMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void modifyPerformanceReportByExample(PerformanceReport performanceReport, PerformanceReportExample extExample) {
        performanceReportMapper.updateByExampleSelective(performanceReport, extExample);
    }

    @Override
    @Cacheable(value = "performanceReport", keyGenerator = "redisKeyGenerator")
    public PerformanceReport queryObjById(String id) {
        return performanceReportMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "performanceReport", keyGenerator = "redisKeyGenerator")
    public List<PerformanceReport> queryAllObjByExample(PerformanceReportExample example) {
        return performanceReportMapper.selectByExample(example);
    }

    /**
     * Fills the PageView carried by the example with the page query result and returns that same
     * object.
     */
    @Override
    @Cacheable(value = "performanceReport", keyGenerator = "redisKeyGenerator")
    public PageView<PerformanceReport> queryObjByPage(PerformanceReportExample example) {
        PageView<PerformanceReport> pageView = example.getPageView();
        pageView.setQueryResult(performanceReportMapper.selectByExampleByPage(example));
        return pageView;
    }

    /**
     * Both bounds must be non-null. The work itself is done by the mapper statement, and the whole
     * report cache is evicted afterwards.
     */
    @Override
    @Transactional
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void setQualityRate(Date startTime, Date now) {

        Assert.isNotNull(startTime, "开始时间不能为空");
        Assert.isNotNull(now, "结束时间不能为空");
        performanceReportMapper.setQualityRate(startTime, now);
    }


    @Override
    @Transactional
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void create() {
        // 16日前统计上月1日至今，之后统计本月1日至今
        Date now = new Date();
        // Truncating gives midnight on the 1st of the current month. Adding 16 days gives midnight
        // on the 17th, which is the cut-off below.
        Date startTime = DateUtils.truncate(now, Calendar.MONTH);
        // Example: on the 10th the window starts on the 1st of the previous month; on the 20th it
        // starts on the 1st of the current month.
        if (now.getTime() < DateUtils.addDays(startTime, 16).getTime()) {
            startTime = DateUtils.addMonths(startTime, -1);
        }
        // Delegates with a half-open window from startTime up to the current moment.
        create(startTime, now);
    }

    /**
     * Takes an explicit half-open window, benchmark time from startTime inclusive to endTime
     * exclusive, so callers can rebuild reports for any period.
     */
    @Override
    @Transactional
    @CacheEvict(value = "performanceReport", allEntries = true)
    public void create(Date startTime, Date endTime) {
        PerformanceExample perExample = new PerformanceExample();
        perExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
                .andPerformanceBenchmarkTimeGreaterThanOrEqualTo(startTime)
                .andPerformanceBenchmarkTimeLessThan(endTime);
        List<Performance> perList = performanceService.queryAllObjByExample(perExample);
        // No performance records in the window means no report rows are added or changed.
        if (CollectionUtils.isEmpty(perList)) {
            return;
        }
        // 按供应商+工厂+月份汇总
        Map<String, List<Performance>> groupBy = perList.stream().collect(Collectors.groupingBy(per -> per.getSupCompanySapCode()
                + "-" + per.getFactoryCode() + "-" + format.format(per.getPerformanceBenchmarkTime())));
        // The grouping above splits records by supplier SAP code, factory code and year-month. One
        // supplier delivering to two factories across two months therefore yields four groups.
        OrganizationExample oExample = new OrganizationExample();
        oExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT).andOrganizationNameEqualTo(FACTORY_TYPE);
        List<Organization> organs = ContextUtils.getOrganizationService().queryAllObjByExample(oExample);
        // One example object is reused for the existence check in every group. It is cleared each
        // time before new criteria are added.
        PerformanceReportExample example = new PerformanceReportExample();
        List<PerformanceReport> list = new ArrayList<>();
        // Every group holds at least one record, so get(0) is safe. That first record supplies the
        // supplier, factory and month shared by the whole group.
        for (List<Performance> performances : groupBy.values()) {
            Performance performance = performances.get(0);
            PerformanceReport performanceReport = new PerformanceReport();
            performanceReport.setSupCompanySapCode(performance.getSupCompanySapCode());
            performanceReport.setSupCompanyName(performance.getSupCompanyName());
            performanceReport.setFactoryCode(performance.getFactoryCode());
            performanceReport.setMonth(format.format(performance.getPerformanceBenchmarkTime()));
            performanceReport.setIsEnable(Constant.YES_INT);
            performanceReport.setCreateTime(new Date());
            // When several organizations share the code, the last match sets the name. With no
            // match the factory name stays unset.
            for (Organization organization : organs) {
                if (organization.getCode().equals(performance.getFactoryCode())) {
                    performanceReport.setFactoryName(organization.getDescription());
                }
            }
            // Company attributes are looked up once per group by supplier SAP code.
            Company company = ContextUtils.getCompanyService().queryCompanyBySapCode(performance.getSupCompanySapCode());
            performanceReport.setSupAccountGroup(company.getSupAccountGroup());
            performanceReport.setSupplyProperties(company.getSupplyProperties());
            // 准时交货率
            long qualified = performances.stream().filter(per -> PERFORMANCE_JUDGMENT.equals(per.getPerformanceJudgment())).count();
            // The on-time delivery rate is the number of passing judgments divided by the group
            // size, to 4 decimals rounded half-up, times 100. Example: 18 of 20 gives 0.9000,
            // stored as 90.0000.
            performanceReport.setDeliveryRate(new BigDecimal(qualified)
                    .divide(new BigDecimal(performances.size()), 4, 4).multiply(new BigDecimal(100)));
            // The three helpers write into the same report object. The response and change rates
            // use windows taken from the current date, not from startTime and endTime.
            getEmergencyOrderRate(performanceReport, performances);
            getSupResponseRate(performanceReport);
            getSupChangeRate(performanceReport);
            // A group with no enabled row for the same month, supplier and factory is queued for
            // insert. Otherwise the matching row is updated, so repeated runs refresh rows instead
            // of duplicating them.
            example.clear();
            example.createCriteria().andIsEnableEqualTo(Constant.YES_INT).andMonthEqualTo(performanceReport.getMonth())
                    .andSupCompanySapCodeEqualTo(performanceReport.getSupCompanySapCode())
                    .andFactoryCodeEqualTo(performanceReport.getFactoryCode());
            if (performanceReportMapper.selectByExample(example).isEmpty()) {
                list.add(performanceReport);
            } else {
                modifyPerformanceReportByExample(performanceReport, example);
            }
        }
        // Queued new rows are batch-inserted last, and addAll gives each a UUID.
        addAll(list);
    }

    /**
     * 协同反馈履约率
     *
     * @param performanceReport
     * @return
     */

    private PerformanceReport getSupResponseRate(PerformanceReport performanceReport) {

        // Field 5 is Calendar.DATE, so this is midnight today. Subtracting one second and then
        // three days gives 23:59:59 four days before today.
        Date endTime = DateUtils.truncate(new Date(), 5);
        endTime = DateUtils.addSeconds(endTime, -1);
        endTime = DateUtils.addDays(endTime, -3);
        // Field 2 is Calendar.MONTH, so the window starts on the 1st of the month containing
        // endTime. Example: on the 10th the window runs from the 1st at 00:00 to the 6th at
        // 23:59:59; on the 2nd it falls back into the previous month.
        Date startTime = DateUtils.truncate(endTime, 2);
        // Only plan-change, create-order and modify-order log types count toward the response
        // rate's base.
        List<Integer> orderOperationType = new ArrayList<>();
        orderOperationType.add(PurchaseOrderOperationTypeEnum.PLAN_CHANGE.getValue());
        orderOperationType.add(PurchaseOrderOperationTypeEnum.CREATE_ORDER.getValue());
        orderOperationType.add(PurchaseOrderOperationTypeEnum.MODIFY_ORDER.getValue());

        // The base set is checked purchase-side logs that have an order item, match this supplier
        // and factory, and were created inside the window.
        PurchaseOrderLogExample orderLogExample = new PurchaseOrderLogExample();
        orderLogExample.createCriteria().andIsCheckEqualTo(Constant.YES_INT).andPurOrderItemIdIsNotNull().andLogOperateTypeEqualTo("PUR")
                .andChangeTypeIn(orderOperationType)
                .andSupCompanySapCodeEqualTo(performanceReport.getSupCompanySapCode())
                .andFactoryCodeEqualTo(performanceReport.getFactoryCode()).andCreateTimeGreaterThanOrEqualTo(startTime).andCreateTimeLessThan(endTime);

        // The count is the denominator of the rate. If it is zero the rate is left unset, which
        // avoids dividing by zero.
        int count = ContextUtils.getPurchaseOrderLogService().countByExample(orderLogExample);
        if (count == 0) {
            return performanceReport;
        }
        // These are the logs the purchase-order log service returns for this supplier, factory and
        // window. An empty result means nothing counts against the supplier, so the rate is 100.
        List<PurchaseOrderLog> orderAndPlanLogs = ContextUtils.getPurchaseOrderLogService().queryOrderAndPlanItemBeyond(performanceReport.getSupCompanySapCode(), performanceReport.getFactoryCode(), startTime, endTime);
        if (CollectionUtils.isEmpty(orderAndPlanLogs)) {
            performanceReport.setSupResponseRate(new BigDecimal(100));
            return performanceReport;
        } else {

            List<PurchaseOrderLog> notOrderAndPlanLogs = new ArrayList<>();
            // Logs created on a Friday or Saturday can be excused by a reply within a few calendar
            // days. Excused logs are collected in notOrderAndPlanLogs and later subtracted.
            for (PurchaseOrderLog purchaseOrderLog : orderAndPlanLogs) {
                // A log with no reply time is never excused, so it stays counted against the rate.
                if (null == purchaseOrderLog.getReplyTime()) {
                    continue;
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(purchaseOrderLog.getCreateTime());
                // Both times are truncated to midnight, so the difference is whole days. Example:
                // created on a Friday and replied the next Monday gives 3 days, which is excused.
                if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                    Date createTime = DateUtils.truncate(purchaseOrderLog.getCreateTime(), 5);
                    Date replyTime = DateUtils.truncate(purchaseOrderLog.getReplyTime(), 5);
                    if ((replyTime.getTime() - createTime.getTime()) / 86400000L <= 3L) {
                        notOrderAndPlanLogs.add(purchaseOrderLog);

                    }
                }
                // For Saturday the allowance is 2 days: created on a Saturday and replied on
                // Monday gives 2 days, which is excused.
                if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    Date createTime = DateUtils.truncate(purchaseOrderLog.getCreateTime(), 5);
                    Date replyTime = DateUtils.truncate(purchaseOrderLog.getReplyTime(), 5);
                    if ((replyTime.getTime() - createTime.getTime()) / 86400000L <= 2L) {
                        notOrderAndPlanLogs.add(purchaseOrderLog);
                    }
                }
            }
            // If every listed log was excused, the rate is 100 and no division is done.
            if (orderAndPlanLogs.size() - notOrderAndPlanLogs.size() == 0) {
                performanceReport.setSupResponseRate(new BigDecimal(100));
                return performanceReport;
            }
            // The rate is 1 minus (remaining logs divided by count), to 4 decimals half-up, times
            // 100. Example: 5 listed, 1 excused and count 20 gives 1 − 0.2000 = 0.8000, stored as
            // 80.0000.
            BigDecimal divide = new BigDecimal(orderAndPlanLogs.size() - notOrderAndPlanLogs.size()).divide(new BigDecimal(count), 4, 4);
            performanceReport.setSupResponseRate(new BigDecimal(1).subtract(divide).multiply(new BigDecimal(100)));

            return performanceReport;
        }


    }

    /**
     * 供应商变更率
     *
     * @param performanceReport
     * @return
     */

    private PerformanceReport getSupChangeRate(PerformanceReport performanceReport) {

        // Midnight today minus one second is 23:59:59 yesterday. The window then runs from the 1st
        // of yesterday's month up to that moment.
        Date endTime = DateUtils.truncate(new Date(), 5);
        endTime = DateUtils.addSeconds(endTime, -1);
        Date startTime = DateUtils.truncate(endTime, 2);

        //获取修改过的计划数量(供应商修改计划才算)
        PurDeliveryPlanItemExample itemExample = new PurDeliveryPlanItemExample();
        //不是JIT 并且为启用的的计划
        itemExample.createCriteria().andIsJitEqualTo(Constant.NO_INT)
                .andIsEnableEqualTo(Constant.YES_INT)
                .andSupCompanySapCodeEqualTo(performanceReport.getSupCompanySapCode())
                .andFactoryCodeEqualTo(performanceReport.getFactoryCode())
                .andConfirmDeliveryDateGreaterThanOrEqualTo(startTime)
                .andConfirmDeliveryDateLessThan(endTime);
        // Selects enabled non-JIT plan items for this supplier and factory whose confirmed
        // delivery date falls in the window.
        List<PurDeliveryPlanItem> planItems = ContextUtils.getPurDeliveryPlanItemService().queryAllObjByExample(itemExample);
        // With no plan items the change rate is left unset, which avoids dividing by zero.
        if (CollectionUtils.isEmpty(planItems)) {
            return performanceReport;
        }
        // Order numbers and item numbers are collected as two separate lists. The log query below
        // tests each against its own list, not as matched pairs.
        List<String> purOrderNo = planItems.stream().map(PurDeliveryPlanItem::getPurOrderNo).collect(Collectors.toList());
        List<String> purOrderItemNo = planItems.stream().map(PurDeliveryPlanItem::getPurOrderItemNo).collect(Collectors.toList());

        PurchaseOrderLogExample orderLogExample = new PurchaseOrderLogExample();
        // Only plan-change logs with both change reason and operate type "SUP" are counted, that
        // is, changes made by the supplier. All plan items share one supplier and factory, so the
        // first item's values stand for all of them.
        orderLogExample.createCriteria().andOrderNoIn(purOrderNo).andOrderItemNoIn(purOrderItemNo)
                .andFactoryCodeEqualTo(planItems.get(0).getFactoryCode())
                .andSupCompanySapCodeEqualTo(planItems.get(0).getSupCompanySapCode())
                .andChangeReasonEqualTo("SUP")
                .andLogOperateTypeEqualTo("SUP").andChangeTypeEqualTo(PurchaseOrderOperationTypeEnum.PLAN_CHANGE.getValue());
        List<PurchaseOrderLog> orderLogs = ContextUtils.getPurchaseOrderLogService().queryAllObjByExample(orderLogExample);
        // The change rate is supplier change logs divided by plan items, to 4 decimals half-up,
        // times 100. Example: 3 logs against 12 plan items gives 0.2500, stored as 25.0000.
        performanceReport.setSupChangeRate(new BigDecimal(orderLogs.size())
                .divide(new BigDecimal(planItems.size()), 4, 4).multiply(new BigDecimal(100)));

        return performanceReport;
    }

    /**
     * 紧急订单达成率
     *
     * @param performanceReport
     * @param list
     * @return
     */

    private PerformanceReport getEmergencyOrderRate(PerformanceReport performanceReport, List<Performance> list) {
        // Emergency orders are records whose order sign equals Constant.YES_INT. The second list
        // keeps those that also pass the performance judgment.
        List<Performance> pers = list.stream().filter(per -> Constant.YES_INT.equals(per.getOrderSigns())).collect(Collectors.toList());
        List<Performance> NotPers = list.stream().filter(per -> Constant.YES_INT.equals(per.getOrderSigns())).filter(per -> PERFORMANCE_JUDGMENT.equals(per.getPerformanceJudgment())).collect(Collectors.toList());
        // With no emergency orders the rate is null, not 0. Otherwise it is passing emergency
        // orders divided by all emergency orders, as a percentage with 4 decimals rounded half-up.
        if (pers.size() == 0) {
            performanceReport.setEmergencyOrderRate(null);
        } else {
            performanceReport.setEmergencyOrderRate(new BigDecimal(NotPers.size())
                    .divide(new BigDecimal(pers.size()), 4, 4).multiply(new BigDecimal(100)));
        }
        return performanceReport;
    }
}
