/*
 * Builds and keeps monthly supplier performance summary rows (PerformanceReportSup) from enabled
 * Performance records, alongside plain create, read, update and delete calls on the same table.
 * createByTime and create both load Performance rows in a date window and group them by supplier
 * SAP code and month. For each group, createPerformanceReport and complete build one summary, then
 * getSupChangeRate, getSupResponseRate and setQualityRate fill rates from delivery plan items,
 * purchase order logs and mapper counting queries. A summary updates the row already stored for
 * that month and supplier, or else joins one batch insert. Every write clears the whole
 * "performanceReportSup" cache; reads are cached under keys from "redisKeyGenerator".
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
import com.selbelor.liby.entity.RequestVoucherDate;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.performance.dao.PerformanceReportSupMapper;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.entity.PerformanceReportSup;
import com.selbelor.liby.performance.entity.PerformanceReportSupExample;
import com.selbelor.liby.performance.service.PerformanceReportSupService;
import com.selbelor.liby.performance.service.PerformanceService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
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
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPerformanceReportSupService")
public class PerformanceReportSupServiceImpl implements PerformanceReportSupService {
    
    /**
     * Only the pattern of this shared formatter is read: complete builds a fresh SimpleDateFormat
     * from it on each call, so this instance itself never formats anything.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
    
    @Resource
    protected PerformanceReportSupMapper performanceReportSupMapper;
    
    @Resource
    protected PerformanceService performanceService;
    
    @Override
    @CacheEvict(value = {"performanceReportSup"}, allEntries = true)
    public void addObj(PerformanceReportSup t) {
        performanceReportSupMapper.insertSelective(t);
    }


    @Transactional
    @Override
    @CacheEvict(value = {"performanceReportSup"}, allEntries = true)
    public void addAll(List<PerformanceReportSup> list) {
        // A null or empty list returns before any id is set or anything is inserted; the method
        // still ends normally, so the cache is still cleared.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            // Only blank ids get a new UUID; ids the caller already set are kept as they are.
            if (StringUtils.isBlank(item.getId())){
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        performanceReportSupMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = {"performanceReportSup"}, allEntries = true)
    public void deleteObjById(String id) {
        performanceReportSupMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = {"performanceReportSup"}, allEntries = true)
    public void deleteByExample(PerformanceReportSupExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example with no criteria is refused, so this call can never delete the whole table.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        performanceReportSupMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = {"performanceReportSup"}, allEntries = true)
    public void modifyObj(PerformanceReportSup t) {
        // Selective update by primary key: fields left null on t are not written.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        performanceReportSupMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = {"performanceReportSup"}, keyGenerator="redisKeyGenerator")
    public PerformanceReportSup queryObjById(String id) {
        return performanceReportSupMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = {"performanceReportSup"}, keyGenerator="redisKeyGenerator")
    public List<PerformanceReportSup> queryAllObjByExample(PerformanceReportSupExample example) {
        return performanceReportSupMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = {"performanceReportSup"}, keyGenerator="redisKeyGenerator")
    public PageView<PerformanceReportSup> queryObjByPage(PerformanceReportSupExample example) {
        // The page settings travel inside the example, so it must carry a PageView; that same
        // object is filled with the page of rows and returned.
        PageView<PerformanceReportSup> pageView = example.getPageView();
        pageView.setQueryResult(performanceReportSupMapper.selectByExampleByPage(example));
        return pageView;
    }

    /**
     * @Description 供应商绩效看板 中间报表生成
    **/
    @Transactional
    @Override
    @CacheEvict(value = {"performanceReportSup"}, allEntries = true)
    public void createByTime(RequestVoucherDate date) {
        // Window is half-open: benchmark time from the start time inclusive up to the end time
        // exclusive, enabled rows only.
        PerformanceExample performanceExample = new PerformanceExample();
        performanceExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT).andPerformanceBenchmarkTimeGreaterThanOrEqualTo(date.getStartTime())
                .andPerformanceBenchmarkTimeLessThan(date.getEndTime());
        List<Performance> performanceList = performanceService.queryAllObjByExample(performanceExample);
        if (performanceList.isEmpty()){
            return;
        }
        // Key joins SAP code and month with a dash, e.g. code "S100" and month "3" give "S100-3";
        // each key yields exactly one summary row.
        Map<String, List<Performance>> groupBy = performanceList.stream().collect(Collectors.groupingBy(performance -> performance.getSupCompanySapCode() + "-" + performance.getMonth()));
        PerformanceReportSupExample reportSupExample = new PerformanceReportSupExample();
        reportSupExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT);
        List<PerformanceReportSup> reportSupList = new ArrayList<>();

        for (String keyString : groupBy.keySet()) {
            List<Performance> list = groupBy.get(keyString);
            PerformanceReportSup performanceReportSup = createPerformanceReport(list);
            // Each rate step changes and returns the same object, and gets the caller's window, so
            // the rates cover the same range as the query above.
            performanceReportSup = getSupChangeRate(performanceReportSup,date);
            performanceReportSup = getSupResponseRate(performanceReportSup,date);
            performanceReportSup = setQualityRate(performanceReportSup,date);
            // clear() drops the previous criteria, so each lookup matches only this group's month
            // and supplier.
            reportSupExample.clear();
            reportSupExample.createCriteria().andMonthEqualTo(performanceReportSup.getMonth()).andSupCompanySapCodeEqualTo(performanceReportSup.getSupCompanySapCode());
            // This is a call on this, not through the Spring proxy, so the @Cacheable on
            // queryAllObjByExample does not apply and the database is read each time.
            if (queryAllObjByExample(reportSupExample).size() == 0){
                reportSupList.add(performanceReportSup);
                continue;
            }
            // Overwrites the non-null fields on every row that matches this month and supplier.
            performanceReportSupMapper.updateByExampleSelective(performanceReportSup,reportSupExample);
        }
        // New rows are inserted in one batch after the loop; a runtime exception anywhere rolls
        // back the updates above as well, because of @Transactional.
        if (CollectionUtils.isNotEmpty(reportSupList)){
            performanceReportSupMapper.insertBatch(reportSupList);
        }
    }

    @Transactional
    @Override
    @CacheEvict(value = {"performanceReportSup"}, allEntries = true)
    public void create() {
        Date startTime1 = null;
        // Today at midnight; every window here ends there, exclusive.
        Date now = DateUtils.truncate(new Date(), Calendar.DATE);
        Date date16 = DateUtils.setDays(now,16);

        // Before the 16th the window starts on the 1st of last month, from the 16th on it starts
        // on the 1st of this month; e.g. run on the 10th, start is the 1st of the previous month;
        // run on the 20th, start is the 1st of this month.
        if (now.getTime() < date16.getTime()){
            startTime1 = DateUtils.setDays(DateUtils.addMonths(now,-1),1);
        }else {
            startTime1 = DateUtils.setDays(now,1);
        }
        List<Performance> performanceList = null;
        if (now.getTime() < startTime1.getTime()){
            PerformanceExample perExample = new PerformanceExample();
            perExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT).andPerformanceBenchmarkTimeLessThan(now).andPerformanceBenchmarkTimeGreaterThanOrEqualTo(startTime1);
            performanceList = performanceService.queryAllObjByExample(perExample);
        }else {
            PerformanceExample performanceExample = new PerformanceExample();
            performanceExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT).andPerformanceBenchmarkTimeGreaterThanOrEqualTo(startTime1).andPerformanceBenchmarkTimeLessThan(now);
            performanceList = performanceService.queryAllObjByExample(performanceExample);
        }
        if (performanceList.isEmpty()){
            return;
        }
        PerformanceReportSupExample performaceReportSupExample = new PerformanceReportSupExample();
        performaceReportSupExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT);
        Map<String, List<Performance>> groupBy = performanceList.stream().collect(Collectors.groupingBy(performance -> performance.getSupCompanySapCode() + "-" + performance.getMonth()));
        List<PerformanceReportSup> performanceReportSupList = new ArrayList<>();
        for (String key : groupBy.keySet()) {
            List<Performance> list = groupBy.get(key);
            PerformanceReportSup performanceReportSup = createPerformanceReport(list);
            // An empty RequestVoucherDate has no start or end, so each rate helper falls back to
            // its own default window worked out from today.
            performanceReportSup = getSupChangeRate(performanceReportSup,new RequestVoucherDate());
            performanceReportSup = getSupResponseRate(performanceReportSup,new RequestVoucherDate());
            performanceReportSup = setQualityRate(performanceReportSup,new RequestVoucherDate());
            performaceReportSupExample.clear();
            // Same month and supplier lookup as in createByTime, deciding between update and
            // insert.
            performaceReportSupExample.createCriteria().andMonthEqualTo(performanceReportSup.getMonth()).andSupCompanySapCodeEqualTo(performanceReportSup.getSupCompanySapCode());
            if (queryAllObjByExample(performaceReportSupExample).size() == 0){
                performanceReportSupList.add(performanceReportSup);
                continue;
            }
            performanceReportSupMapper.updateByExampleSelective(performanceReportSup,performaceReportSupExample);
        }
        if (CollectionUtils.isNotEmpty(performanceReportSupList)){
            performanceReportSupMapper.insertBatch(performanceReportSupList);
        }
    }

    /**
     * Quality rate is the molecule count divided by the denominator count, rounded to four places,
     * times 100; e.g. 45 of 50 gives 0.9000, then 90.0000.
     */
    private PerformanceReportSup setQualityRate(PerformanceReportSup performanceReportSup,RequestVoucherDate date) {
        Date startTime = null;
        Date endTime = null;
        Date now = DateUtils.truncate(new Date(), Calendar.DATE);
        Date date16 = DateUtils.setDays(now,16);
        // Both dates must be set to use the caller's window; if either is missing, the default
        // window from create is used instead.
        if (date.getStartTime() != null && date.getEndTime() != null){
            startTime = date.getStartTime();
            endTime = date.getEndTime();
        }else {
            if (now.getTime() < date16.getTime()){
                startTime = DateUtils.setDays(DateUtils.addMonths(now,-1),1);
            }else {
                startTime = DateUtils.setDays(now,1);
            }
            endTime = now;
        }
        int denominatorTesting = performanceReportSupMapper.queryDenominatorTestingData(startTime, endTime, performanceReportSup.getMonth(), performanceReportSup.getSupCompanySapCode());
        // With no denominator the rate is set to null rather than dividing by zero.
        if (denominatorTesting == 0){
            performanceReportSup.setQualityRate(null);
            return performanceReportSup;
        }
        int moleculeQualityTesting = performanceReportSupMapper.queryMoleculeTestingData(startTime, endTime, performanceReportSup.getMonth(), performanceReportSup.getSupCompanySapCode());
        BigDecimal qualityRate = new BigDecimal(moleculeQualityTesting).divide(new BigDecimal(denominatorTesting), 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
        performanceReportSup.setQualityRate(qualityRate);
        return performanceReportSup;
    }

    /**
     * Response rate is 100 minus the percentage of late replies among all checked purchase-side
     * logs for the supplier.
     */
    private PerformanceReportSup getSupResponseRate(PerformanceReportSup performanceReportSup,RequestVoucherDate date) {
        Date endTime = null;
        Date startTime = null;
        if (date.getStartTime() != null && date.getEndTime() != null){
            // Explicit end moves back one second and then three more days, so logs from the last
            // three days are left out, presumably still within their reply time.
            endTime = DateUtils.addSeconds(date.getEndTime(),-1);
            endTime = DateUtils.addDays(endTime, -3);
            startTime = date.getStartTime();
        }else {
            // Default: yesterday at 23:59:59, minus three days, starting on the 1st of that month;
            // e.g. run on the 10th gives the 6th at 23:59:59 back to the 1st, and run on the 2nd
            // falls into the previous month.
            endTime  = DateUtils.truncate(new Date(), Calendar.DATE);
            endTime = DateUtils.addSeconds(endTime,-1);
            endTime = DateUtils.addDays(endTime, -3);
            startTime = DateUtils.truncate(endTime,Calendar.MONTH);
        }

        List<Integer> orderOperationType = new ArrayList<>();
        orderOperationType.add(PurchaseOrderOperationTypeEnum.PLAN_CHANGE.getValue());
        orderOperationType.add(PurchaseOrderOperationTypeEnum.CREATE_ORDER.getValue());
        orderOperationType.add(PurchaseOrderOperationTypeEnum.MODIFY_ORDER.getValue());

        //供应商应答总数
        PurchaseOrderLogExample orderLogExample = new PurchaseOrderLogExample();
        // Denominator: checked logs of type "PUR" for plan change, order creation or order change,
        // created in the window.
        orderLogExample.createCriteria().andIsCheckEqualTo(Constant.YES_INT).andLogOperateTypeEqualTo("PUR").andChangeTypeIn(orderOperationType)
                .andSupCompanySapCodeEqualTo(performanceReportSup.getSupCompanySapCode()).andCreateTimeGreaterThanOrEqualTo(startTime).andCreateTimeLessThan(endTime);
        int count = ContextUtils.getPurchaseOrderLogService().countByExample(orderLogExample);

        // No logs at all: the rate is left as it was, which is null on a newly built summary.
        if (count == 0){
            return performanceReportSup;
        }

        // Logs the service reports as beyond the reply limit; none of them means every reply was
        // on time, so the rate is 100.
        List<PurchaseOrderLog> orderAndPlanLogs = ContextUtils.getPurchaseOrderLogService().queryOrderAndPlanItemBeyondForPer(performanceReportSup.getSupCompanySapCode(), startTime, endTime);

        if (CollectionUtils.isEmpty(orderAndPlanLogs)){
            performanceReportSup.setSupResponseRate(new BigDecimal(100));
            return performanceReportSup;
        }
        //周五、周六创建且按周末顺延仍按时应答的记录，不计为超时
        List<PurchaseOrderLog> notOrderAndPlanLogs = new ArrayList<>();
        for (PurchaseOrderLog purchaseOrderLog : orderAndPlanLogs) {
            // A log without a reply time is never excused, so it stays counted as late.
            if ( null == purchaseOrderLog.getReplyTime()){
                continue;
            }
            // Day of week is read from the exact create time in the default time zone.
            Calendar cal = Calendar.getInstance();
            cal.setTime(purchaseOrderLog.getCreateTime());
            // Both dates are cut to midnight, so the difference is whole calendar days; e.g.
            // created Friday 17:00 and replied Monday 09:00 gives 3 days, which is excused.
            Date createTime = DateUtils.truncate(purchaseOrderLog.getCreateTime(), Calendar.DATE);
            Date replyTime = DateUtils.truncate(purchaseOrderLog.getReplyTime(), Calendar.DATE);
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && ((replyTime.getTime() - createTime.getTime()) / (1000*3600*24) <= 3)){
                notOrderAndPlanLogs.add(purchaseOrderLog);
            }
            // Saturday records are excused when replied within two days, that is by Monday.
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && ((replyTime.getTime() - createTime.getTime()) / (1000*3600*24) <= 2)){
                notOrderAndPlanLogs.add(purchaseOrderLog);
            }
        }
        // If every late record was excused, the rate is 100 with no division.
        if (orderAndPlanLogs.size() - notOrderAndPlanLogs.size() == 0){
            performanceReportSup.setSupResponseRate(new BigDecimal(100));
            return performanceReportSup;
        }
        // Late count is returned logs minus excused ones; e.g. 5 returned, 1 excused, 40 in total
        // gives 4/40 = 0.1000, then (1 - 0.1000) × 100 = 90.0000.
        BigDecimal divide = new BigDecimal(orderAndPlanLogs.size() - notOrderAndPlanLogs.size()).divide(new BigDecimal(count), 4, BigDecimal.ROUND_HALF_UP);
        performanceReportSup.setSupResponseRate(new BigDecimal("1").subtract(divide).multiply(new BigDecimal(100)));
        return performanceReportSup;
    }

    /** 
     * @Description 获取供应商变更率 
    **/
    private PerformanceReportSup getSupChangeRate(PerformanceReportSup performanceReportSup,RequestVoucherDate date) {
        Date endTime = null;
        Date startTime = null;
        // Explicit window ends one second before the caller's end time; the default runs from the
        // 1st of yesterday's month to yesterday at 23:59:59.
        if (date.getStartTime() != null && date.getEndTime() != null){
            endTime = DateUtils.addSeconds(date.getEndTime(),-1);
            startTime = date.getStartTime();
        }else {
            endTime  = DateUtils.truncate(new Date(), Calendar.DATE);
            endTime = DateUtils.addSeconds(endTime,-1);
            startTime = DateUtils.truncate(endTime,Calendar.MONTH);
        }
        //到货计划总数
        PurDeliveryPlanItemExample itemExample = new PurDeliveryPlanItemExample();
        // Denominator: enabled, non-JIT plan items for the supplier whose confirmed delivery date
        // falls in the window.
        itemExample.createCriteria().andIsJitEqualTo(Constant.NO_INT).andIsEnableEqualTo(Constant.YES_INT).andSupCompanySapCodeEqualTo(performanceReportSup.getSupCompanySapCode())
                .andConfirmDeliveryDateGreaterThanOrEqualTo(startTime).andConfirmDeliveryDateLessThan(endTime);
        List<PurDeliveryPlanItem> planItems = ContextUtils.getPurDeliveryPlanItemService().queryAllObjByExample(itemExample);
        // No plan items means the change rate is left unset instead of dividing by zero.
        if (CollectionUtils.isEmpty(planItems)){
            return performanceReportSup;
        }
        List<String>  purOrderNo = planItems.stream().map(PurDeliveryPlanItem::getPurOrderNo).collect(Collectors.toList());
        List<String> purOrderItemNo = planItems.stream().map(PurDeliveryPlanItem::getPurOrderItemNo).collect(Collectors.toList());
        PurchaseOrderLogExample orderLogExample = new PurchaseOrderLogExample();
        // Order numbers and item numbers are matched as two separate IN lists, and the supplier
        // code comes from the first plan item, which equals the summary's code through the filter
        // above.
        orderLogExample.createCriteria().andOrderNoIn(purOrderNo).andOrderItemNoIn(purOrderItemNo).andSupCompanySapCodeEqualTo(planItems.get(0).getSupCompanySapCode())
                        .andChangeReasonEqualTo("SUP").andLogOperateTypeEqualTo("SUP").andChangeTypeEqualTo(PurchaseOrderOperationTypeEnum.PLAN_CHANGE.getValue());
        List<PurchaseOrderLog> orderLogs = ContextUtils.getPurchaseOrderLogService().queryAllObjByExample(orderLogExample);

        // Change rate is supplier-caused plan-change logs per plan item, rounded to four places,
        // times 100; e.g. 3 logs over 60 items gives 0.0500, then 5.0000.
        performanceReportSup.setSupChangeRate(new BigDecimal(orderLogs.size()).divide(new BigDecimal(planItems.size()),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
        return performanceReportSup;
    }

    /**
     * Among records with orderSigns set to yes, the share judged "合格" becomes the emergency order
     * rate; e.g. 8 of 10 gives 80.0000; no flagged records gives null.
     */
    private PerformanceReportSup createPerformanceReport(List<Performance> list) {
        BigDecimal qualified = BigDecimal.ZERO;
        BigDecimal whole = BigDecimal.ZERO;
        PerformanceReportSup performanceReportSup = new PerformanceReportSup();

        List<Performance> pers = list.stream().filter(per -> Constant.YES_INT.equals(per.getOrderSigns())).collect(Collectors.toList());
        List<Performance> NotPers = list.stream().filter(per -> Constant.YES_INT.equals(per.getOrderSigns())).filter(per -> "合格".equals(per.getPerformanceJudgment())).collect(Collectors.toList());
        if (pers.size() == 0){
            performanceReportSup.setEmergencyOrderRate(null);
        }else {
            performanceReportSup.setEmergencyOrderRate(new BigDecimal(NotPers.size()).divide(new BigDecimal(pers.size()), 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
        }
        // Every record needs a non-null judgment and demand quantity, or this loop throws.
        for (Performance performance : list) {
            if (performance.getPerformanceJudgment().equals("合格")){
                qualified = qualified.add(performance.getDemandQuantity());
            }
            whole = whole.add(performance.getDemandQuantity());
        }
        // Identity fields come from the group's first record; grouping ensures all records share
        // its SAP code and month.
        return complete(list.get(0),performanceReportSup);
    }

    private PerformanceReportSup complete(Performance performance, PerformanceReportSup performanceReportSup) {
        // Each build gets a new UUID.
        performanceReportSup.setId(UUIDGenerator.generateUUID());
        // Month is formatted from the benchmark time as year-dash-month, not copied from getMonth.
        performanceReportSup.setMonth(new SimpleDateFormat(format.toPattern()).format(performance.getPerformanceBenchmarkTime()));
        performanceReportSup.setSupCompanySapCode(performance.getSupCompanySapCode());
        performanceReportSup.setSupCompanyName(performance.getSupCompanyName());
        performanceReportSup.setSupCompanyFullName(performance.getSupCompanyFullName());
        performanceReportSup.setSupCompanyId(performance.getSupCompanyId());
        performanceReportSup.setSupCompanySrmCode(performance.getSupCompanySrmCode());
        performanceReportSup.setMakingTime(new Date());
        performanceReportSup.setIsEnable(Constant.YES_INT);
        // The SAP code must resolve to a company, otherwise reading the account group below throws
        // and the surrounding transaction rolls back.
        Company company = ServiceUtils.getCompanyService().queryCompanyBySapCode(performanceReportSup.getSupCompanySapCode());
        performanceReportSup.setSupAccountGroup(company.getSupAccountGroup());
        performanceReportSup.setSupplyProperties(company.getSupplyProperties());
        return performanceReportSup;
    }


}
