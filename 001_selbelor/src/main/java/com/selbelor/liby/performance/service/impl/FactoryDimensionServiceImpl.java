/*
 * Builds and keeps the monthly summary rows for each factory. Besides the usual insert, update,
 * delete and query operations, create reads the enabled performance records in a recent date
 * window and groups them by factory and month. It then fills one FactoryDimension per group with
 * counts and rates, and upserts one row per group. Every write method here evicts the whole
 * factoryDimension cache, while reads are cached under keys from redisKeyGenerator. New rows from
 * create are gathered during the loop and inserted in one batch at the end; rows that already
 * exist are updated while the loop runs.
 */
package com.selbelor.liby.performance.service.impl;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.performance.dao.FactoryDimensionMapper;
import com.selbelor.liby.performance.entity.FactoryDimension;
import com.selbelor.liby.performance.entity.FactoryDimensionExample;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.service.FactoryDimensionService;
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

@Service("defaultFactoryDimensionService")
public class FactoryDimensionServiceImpl implements FactoryDimensionService {


    /**
     * FastDateFormat is thread-safe, so this one static instance can be shared by all calls. It
     * turns a benchmark time into the year-month text used both in the grouping key and in the
     * month column.
     */
    private final static FastDateFormat format = FastDateFormat.getInstance("yyyy-MM");

    @Resource
    protected FactoryDimensionMapper factoryDimensionMapper;

    @Resource
    protected PerformanceService performanceService;

    /**
     * This is the bean's own service interface injected into itself. The methods below call each
     * other directly on this instance instead of through this field.
     */
    @Resource
	protected FactoryDimensionService factoryDimensionService;

    @Override
    @CacheEvict(value = "factoryDimension", allEntries = true)
    public void addObj(FactoryDimension t) {
        factoryDimensionMapper.insertSelective(t);
    }

    /**
     * Runs in one transaction. Any item without an id gets a generated UUID before the batch
     * insert, so callers such as create can pass in new objects with no id set.
     */
    @Override
    @Transactional
    @CacheEvict(value = "factoryDimension", allEntries = true)
    public void addAll(List<FactoryDimension> list) {
        // An empty or null list returns early, so no empty batch insert reaches the mapper.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        factoryDimensionMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "factoryDimension", allEntries = true)
    public void deleteObjById(String id) {
        factoryDimensionMapper.deleteByPrimaryKey(id);
    }

    /**
     * The two checks below need a non-null example with at least one OR-criteria group. An example
     * with no criteria would match the whole table.
     */
    @Override
    @CacheEvict(value = "factoryDimension", allEntries = true)
    public void deleteByExample(FactoryDimensionExample example) {
        Assert.isNotNull(example, "参数不能为空");
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        factoryDimensionMapper.deleteByExample(example);
    }

    /**
     * Requires a non-blank id, because the update is keyed by primary key.
     */
    @Override
    @CacheEvict(value = "factoryDimension", allEntries = true)
    public void modifyObj(FactoryDimension t) {
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        factoryDimensionMapper.updateByPrimaryKeySelective(t);
    }

    /**
     * Updates every row the example matches, and nothing checks the example first. In create the
     * example always limits the match by enabled flag, month and factory code.
     */
    @Override
    @CacheEvict(value = "factoryDimension", allEntries = true)
    public void modifyFactoryDimensionExample(FactoryDimension factoryDimension, FactoryDimensionExample example) {
        factoryDimensionMapper.updateByExampleSelective(factoryDimension, example);
    }

    @Override
    @Cacheable(value = "factoryDimension", keyGenerator = "redisKeyGenerator")
    public FactoryDimension queryObjById(String id) {
        return factoryDimensionMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "factoryDimension", keyGenerator = "redisKeyGenerator")
    public List<FactoryDimension> queryAllObjByExample(FactoryDimensionExample example) {
        return factoryDimensionMapper.selectByExample(example);
    }

    /**
     * Fills the PageView carried by the example with the page query result and returns that same
     * object. The result is cached like the other reads.
     */
    @Override
    @Cacheable(value = "factoryDimension", keyGenerator = "redisKeyGenerator")
    public PageView<FactoryDimension> queryObjByPage(FactoryDimensionExample example) {
        PageView<FactoryDimension> pageView = example.getPageView();
        pageView.setQueryResult(factoryDimensionMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @Transactional
    @CacheEvict(value = "factoryDimension", allEntries = true)
    public void create() {
        // 16日前统计上月1日至今，之后统计本月1日至今
        Date newDate = new Date();
        // Truncating to Calendar.MONTH gives midnight on the 1st of the current month. Adding 16
        // days gives midnight on the 17th.
        Date starDate = DateUtils.truncate(newDate, Calendar.MONTH);
        // Example: on the 10th, now is before the 17th, so the window starts on the 1st of the
        // previous month. On the 20th it starts on the 1st of the current month. Moving back a
        // month lets late data for the previous month still be folded into its summary during the
        // first half of the next month.
        if (newDate.getTime() < DateUtils.addDays(starDate, 16).getTime()) {
            starDate = DateUtils.addMonths(starDate, -1);
        }
        // The window is half-open: benchmark time from starDate inclusive up to the current moment
        // exclusive. Only enabled records are counted.
        PerformanceExample perExample = new PerformanceExample();
        perExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
                .andPerformanceBenchmarkTimeGreaterThanOrEqualTo(starDate)
                .andPerformanceBenchmarkTimeLessThan(newDate);
        List<Performance> perList = performanceService.queryAllObjByExample(perExample);
        // With no performance records there is nothing to summarise, so no rows are inserted or
        // updated.
        if (CollectionUtils.isEmpty(perList)) return;
        // The key is factory code, a dash, then year-month. A window that spans two months
        // therefore gives separate groups for the same factory, one for each month.
        Map<String, List<Performance>> groupBy = perList.stream().collect(Collectors.groupingBy(
                performance -> performance.getFactoryCode() + "-" + format.format(performance.getPerformanceBenchmarkTime())));
        // Loads the enabled organizations whose name is "工厂". Their code is matched against the
        // factory code to find the display name.
        OrganizationExample oExample = new OrganizationExample();
        oExample.createCriteria().andIsEnableEqualTo(Constant.YES_INT).andOrganizationNameEqualTo("工厂");
        List<Organization> organs = ContextUtils.getOrganizationService().queryAllObjByExample(oExample);
        // A single example object is reused for the existence check in every iteration. It is
        // cleared at the start of each one, so criteria from an earlier group never carry over.
        FactoryDimensionExample example = new FactoryDimensionExample();
        List<FactoryDimension> list = new ArrayList<>();
        // groupingBy never makes an empty group, so performances.get(0) is always safe and the
        // plan count used as a divisor is at least 1.
        for (List<Performance> performances : groupBy.values()) {
            FactoryDimension factoryDimension = new FactoryDimension();
            // Both helpers fill fields on the same factoryDimension object; their return values
            // are not used.
            cretaeReportDimension(performances, factoryDimension);
            getEmergencyOrderRate(factoryDimension, performances);
            factoryDimension.setFactoryCode(performances.get(0).getFactoryCode());
            factoryDimension.setMonth(format.format(performances.get(0).getPerformanceBenchmarkTime()));
            factoryDimension.setIsEnble(Constant.YES_INT);
            factoryDimension.setCreateTime(new Date());
            // If several organizations share the code, the last one decides the name. If none
            // match, the factory name is left unset.
            organs.stream().filter(o -> o.getCode().equals(performances.get(0).getFactoryCode()))
                    .forEach(o -> factoryDimension.setFactoryName(o.getDescription()));
            example.clear();
            example.createCriteria().andIsEnbleEqualTo(Constant.YES_INT)
                    .andMonthEqualTo(factoryDimension.getMonth())
                    .andFactoryCodeEqualTo(factoryDimension.getFactoryCode());
            // A group is inserted only when no enabled row exists for the same month and factory.
            // Otherwise that row is updated with the new values, so running create again within a
            // month refreshes rows instead of duplicating them.
            if (factoryDimensionMapper.selectByExample(example).isEmpty()) {
                list.add(factoryDimension);
            } else {
                // Called directly on this instance, so it runs inside create's transaction.
                modifyFactoryDimensionExample(factoryDimension, example);
            }
        }
        // New rows are batch-inserted last. addAll assigns their UUIDs, since none were set in the
        // loop.
        addAll(list);
    }

    /**
     * 生成工厂维度报表需要的数据
     *
     * @param performances
     * @param factoryDimension
     * @return
     */
    private FactoryDimension cretaeReportDimension(List<Performance> performances, FactoryDimension factoryDimension) {

        /**
         * 发货计划数
         */
        factoryDimension.setDeliveryPlanNumber(new BigDecimal(performances.size()));
        /**
         * 延迟到货数
         */
        List<Performance> delays = performances.stream().filter(Performance1 -> StringUtils.equals("延迟", Performance1.getTimeJudgment())).collect(Collectors.toList());
        // Each count is a BigDecimal taken from the size of a filtered list. StringUtils.equals
        // returns false for a null judgment, so records with no judgment fall into none of these
        // buckets.
        factoryDimension.setDelayTimeNumber(new BigDecimal(delays.size()));
        /**
         * 提前到货数
         */
        List<Performance> advances = performances.stream().filter(Performance1 -> StringUtils.equals("提前", Performance1.getTimeJudgment())).collect(Collectors.toList());
        factoryDimension.setAdvanceTimeNumber(new BigDecimal(advances.size()));
        /**
         * 到货单数量不合格数
         */
        List<Performance> quantitys = performances.stream().filter(Performance1 -> StringUtils.equals("不合格", Performance1.getQuantityJudgment())).collect(Collectors.toList());
        factoryDimension.setQuantityFailNumber(new BigDecimal(quantitys.size()));

        /**
         * 发货达成数（履约判定合格数）
         */
        List<Performance> performancJudgments = performances.stream().filter(Performance1 -> StringUtils.equals("合格", Performance1.getPerformanceJudgment())).collect(Collectors.toList());
        // The number of deliveries achieved is the number of records whose performance judgment is
        // "合格". It is the numerator of the delivery rate below.
        factoryDimension.setDeliverySchedulNumber(new BigDecimal(performancJudgments.size()));
        /**
         * 交货达成率
         */
        BigDecimal divide = factoryDimension.getDeliverySchedulNumber().divide(factoryDimension.getDeliveryPlanNumber(), 4, 4);
        // The quotient is taken to 4 decimals with rounding mode 4 (ROUND_HALF_UP), then scaled to
        // a percentage. Example: 45 achieved of 50 planned gives 0.9000, stored as 90.0000.
        factoryDimension.setDeliveryRate(divide.multiply(new BigDecimal(100)));

        return factoryDimension;
    }

    /**
     * 紧急订单达成率
     *
     * @param factoryDimension
     * @param performances
     * @return
     */

    private FactoryDimension getEmergencyOrderRate(FactoryDimension factoryDimension, List<Performance> performances) {
        // Emergency orders are records whose order sign equals Constant.YES_INT. The second list
        // keeps only those that also have a "合格" performance judgment.
        List<Performance> pers = performances.stream().filter(per -> Constant.YES_INT.equals(per.getOrderSigns())).collect(Collectors.toList());
        List<Performance> NotPers = performances.stream().filter(per -> Constant.YES_INT.equals(per.getOrderSigns())).filter(per -> "合格".equals(per.getPerformanceJudgment())).collect(Collectors.toList());
        // With no emergency orders in the group, the rate is set to null rather than 0, which also
        // avoids dividing by zero.
        if (pers.size() == 0) {
            factoryDimension.setEmergencyOrderRate(null);
        } else {
            // Example: 3 qualified out of 4 emergency orders gives 0.7500, stored as 75.0000,
            // rounded half-up at 4 decimals.
            factoryDimension.setEmergencyOrderRate(new BigDecimal(NotPers.size())
                    .divide(new BigDecimal(pers.size()), 4, 4).multiply(new BigDecimal(100)));
        }
        return factoryDimension;
    }


}
