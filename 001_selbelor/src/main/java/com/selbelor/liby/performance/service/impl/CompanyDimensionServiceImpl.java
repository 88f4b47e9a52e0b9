/*
 * Builds one monthly delivery-performance summary per supplier from enabled Performance rows, and
 * notifies suppliers once a month's summaries exist. create selects performances by benchmark time
 * and groups them by supplier SAP code and month. It fills each summary through
 * getEmergencyOrderRate, createCompanyDimension and then complete, and either updates the existing
 * enabled row for that supplier and month or queues the summary for one batch insert. Every write
 * method evicts the whole companyDimension cache, and the three query methods are cached.
 * sendCronMsg runs on a configured cron, reads the previous month's rows and messages each
 * supplier's main user.
 */
package com.selbelor.liby.performance.service.impl;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.performance.dao.CompanyDimensionMapper;
import com.selbelor.liby.performance.entity.CompanyDimension;
import com.selbelor.liby.performance.entity.CompanyDimensionExample;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.service.CompanyDimensionService;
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
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultCompanyDimensionService")
public class CompanyDimensionServiceImpl implements CompanyDimensionService {
	
	/**
	 * The same yyyy-MM pattern builds both the month part of the grouping key in create and the
	 * stored month in complete, so the two always agree; FastDateFormat instances can be shared
	 * across threads.
	 */
	private static final FastDateFormat format = FastDateFormat.getInstance("yyyy-MM");
	/**
	 * Business type code attached to the reminder message sent by sendCronMsg.
	 */
	private static final String BUSINESS_TYPE = "COMPANY_DIMENSION_MSG";
	
    @Resource
    protected CompanyDimensionMapper companyDimensionMapper;
    @Resource
    protected  PerformanceService performanceService;
	@Resource
	protected CompanyUserRefService companyUserRefService;
	
    @Override
    @CacheEvict(value = "companyDimension",allEntries = true)
    public void addObj(CompanyDimension t) {
        companyDimensionMapper.insertSelective(t);
    }

    /**
     * Ids are generated only where blank, so ids the caller set are kept; a null or empty list
     * returns before any insert.
     */
    @Override
    @Transactional
    @CacheEvict(value = "companyDimension",allEntries = true)
    public void addAll(List<CompanyDimension> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        companyDimensionMapper.insertBatch(list);
    }


    @Override
    @CacheEvict(value = "companyDimension",allEntries = true)
    public void deleteObjById(String id) {
        companyDimensionMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "companyDimension",allEntries = true)
    public void deleteByExample(CompanyDimensionExample example) {
        // Rejects a null example and an example with no criteria, so an empty condition can never
        // delete the whole table.
        Assert.isNotNull(example, "参数不能为空");
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        companyDimensionMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "companyDimension",allEntries = true)
    public void modifyObj(CompanyDimension t) {
        // The update goes by primary key, so a blank id is refused before the mapper is reached.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        companyDimensionMapper.updateByPrimaryKeySelective(t);
    }
    
    @Override
    @CacheEvict(value = "companyDimension",allEntries = true)
    public void modifyCompanyDimensionExample(CompanyDimension companyDimension,
			CompanyDimensionExample example) {
    	companyDimensionMapper.updateByExampleSelective(companyDimension, example);		
	}

    @Override
    @Cacheable(value = "companyDimension", keyGenerator = "redisKeyGenerator")
    public CompanyDimension queryObjById(String id) {
        return companyDimensionMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "companyDimension", keyGenerator = "redisKeyGenerator")
    public List<CompanyDimension> queryAllObjByExample(CompanyDimensionExample example) {
        return companyDimensionMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "companyDimension", keyGenerator = "redisKeyGenerator")
    public PageView<CompanyDimension> queryObjByPage(CompanyDimensionExample example) {
        // Paging settings travel inside the example; the mapper result is stored on that same
        // PageView, which is then returned.
        PageView<CompanyDimension> pageView = example.getPageView();
        pageView.setQueryResult(companyDimensionMapper.selectByExampleByPage(example));
        return pageView;
    }

    /**
     * Summarises enabled performances benchmarked from a window start up to now. Before the 17th
     * the window starts on the first day of the previous month, so the previous month is
     * summarised again; from the 17th on, only the current month is. Example: run at noon on the
     * 10th, starDate is the 1st at 00:00, addDays is the 17th at 00:00, and the query covers the
     * whole previous month plus the current month so far, which gives up to two groups per
     * supplier.
     */
    @Override
    @Transactional
    @CacheEvict(value = "companyDimension",allEntries = true)
	public void create() {
		Date newDate  = new Date();
		Date starDate = DateUtils.truncate(newDate, Calendar.MONTH);
		// Despite its name, this is 00:00 on the first day of the previous month, and it is the
		// lower bound in the early-month branch.
		Date endDate  = DateUtils.addMonths(starDate, -1);
		// Cut-off at 00:00 on the 17th of the current month (the 1st plus 16 days).
		Date addDays  = DateUtils.addDays(starDate, 16);
		List<Performance> perList = null;
		if (newDate.getTime() < addDays.getTime()) {
			PerformanceExample perExample = new PerformanceExample();
	    	perExample.createCriteria()
	    	.andIsEnableEqualTo(Constant.YES_INT)
	    	.andPerformanceBenchmarkTimeGreaterThanOrEqualTo(endDate)
	    	.andPerformanceBenchmarkTimeLessThan(newDate);
	    	perList = performanceService.queryAllObjByExample(perExample);
		}else {
			PerformanceExample perExample = new PerformanceExample();
	    	perExample.createCriteria()
	    	.andIsEnableEqualTo(Constant.YES_INT)
	    	.andPerformanceBenchmarkTimeGreaterThanOrEqualTo(starDate)
	    	.andPerformanceBenchmarkTimeLessThan(newDate);
	    	perList = performanceService.queryAllObjByExample(perExample);
		}
    	// Nothing was benchmarked in the window, so no rows are written.
    	if (CollectionUtils.isEmpty(perList)) return;
    	// The key is the SAP code, a dash and the yyyy-MM of the benchmark time, so each supplier
    	// gets one group per month in the window, and no group is ever empty.
    	Map<String,List<Performance>> groupBy = perList.stream().collect(Collectors.groupingBy(
    			performance -> (performance.getSupCompanySapCode()+"-")+format.format(performance.getPerformanceBenchmarkTime())));
    	CompanyDimensionExample example = new CompanyDimensionExample();
    	List<CompanyDimension> list = new ArrayList<CompanyDimension>();
    	for (String key : groupBy.keySet()) {
			List<Performance> performances = groupBy.get(key);
			CompanyDimension companyDimension = new CompanyDimension();
			// All three steps fill the same object. complete runs last and takes the supplier
			// fields and the month from the group's first performance; the SAP code and month hold
			// for the whole group because of the grouping key.
			companyDimension = getEmergencyOrderRate(companyDimension,performances);
			companyDimension = createCompanyDimension(companyDimension,performances);
			companyDimension = complete(companyDimension,performances.get(0));
			// One example is reused for every group, so it is cleared before this supplier's month
			// criteria are set.
			example.clear();
	    	example.createCriteria().andIsEnbleEqualTo(Constant.YES_INT)
	    	.andMonthEqualTo(companyDimension.getMonth())
	    	.andSupCompanySapCodeEqualTo(companyDimension.getSupCompanySapCode());
	    	// With no enabled row for this supplier and month, the summary is queued for the batch
	    	// insert at the end. Otherwise the matching rows are overwritten now with the fresh
	    	// values, inside create's transaction.
	    	if (queryAllObjByExample(example).size() == 0) {
	    			list.add(companyDimension);
				}else {
					modifyCompanyDimensionExample(companyDimension, example);
				}
		}
    	// The ids were already set by complete, and an empty list returns early inside addAll.
    	addAll(list);
	}
    
    /**
     * Orders whose orderSigns equals YES_INT form the denominator, and those among them judged 合格
     * form the numerator. The quotient is rounded half-up to four places before it is scaled by
     * 100. For example, 2 of 3 gives 0.6667, stored as 66.6700.
     */
    private CompanyDimension getEmergencyOrderRate(CompanyDimension companyDimension, List<Performance> performances) {
		//应平急单
    	List<Performance> pers = performances.stream()
		.filter(per->Constant.YES_INT.equals(per.getOrderSigns()))
		.collect(Collectors.toList());
		//合格平急单
		List<Performance> NotPers = performances.stream()
		.filter(per->Constant.YES_INT.equals(per.getOrderSigns()))
		.filter(per->"合格".equals(per.getPerformanceJudgment()))
		.collect(Collectors.toList());
		// With no emergency orders, the rate stays null instead of dividing by zero.
		if (pers.size() == 0) {
			companyDimension.setEmergencyOrderRate(null);
		}else{
			companyDimension.setEmergencyOrderRate(
				new BigDecimal(NotPers.size())
				.divide(new BigDecimal(pers.size()),4,BigDecimal.ROUND_HALF_UP)
				.multiply(new BigDecimal(100)));
		}
    	return companyDimension;
	}

	/**
	 * Assigns a fresh id, copies the supplier identity and month from the given performance, and
	 * sets the enabled flag and creation time. It then loads the Company by SAP code to copy its
	 * account group and supply properties.
	 */
	private CompanyDimension complete(CompanyDimension companyDimension, Performance performance) {
    	companyDimension.setId(UUIDGenerator.generateUUID());
    	companyDimension.setSupCompanyId(performance.getSupCompanyId());
    	companyDimension.setSupCompanySapCode(performance.getSupCompanySapCode());
    	companyDimension.setSupCompanySrmCode(performance.getSupCompanySrmCode());
    	companyDimension.setSupCompanyName(performance.getSupCompanyName());
    	companyDimension.setMonth(format.format(performance.getPerformanceBenchmarkTime()));
    	companyDimension.setIsEnble(Constant.YES_INT);
    	companyDimension.setCreateTime(new Date());
    	Company company = ServiceUtils.getCompanyService().queryCompanyBySapCode(companyDimension.getSupCompanySapCode());
    	companyDimension.setSupAccountGroup(company.getSupAccountGroup());
    	companyDimension.setSupplyProperties(company.getSupplyProperties());
		return companyDimension;
	}

	/**
	 * Counts the group's orders. All of them give the plan count. Those with time judgment 延迟 or
	 * 提前, or quantity judgment 不合格, give the other counts. Those with performance judgment 合格
	 * count as on-time deliveries.
	 */
	private CompanyDimension createCompanyDimension(CompanyDimension companyDimension, List<Performance> performances) {
		//送货计划单数<CD>
		companyDimension.setDeliveryPlanNumber(new BigDecimal(performances.size()));   	
		List<Performance> delays = performances.stream()
				.filter(performance -> StringUtils.equals("延迟", performance.getTimeJudgment()))
				.collect(Collectors.toList());
		//延迟时间单数 <DS>
		companyDimension.setDelayTimeNumber(new BigDecimal(delays.size()));
		List<Performance> advances = performances.stream()
				.filter(performance -> StringUtils.equals("提前", performance.getTimeJudgment()))
				.collect(Collectors.toList());
		//提前时间单数 <AS>
		companyDimension.setAdvanceTimeNumber(new BigDecimal(advances.size()));
		List<Performance> quantitys = performances.stream()
				.filter(performance -> StringUtils.equals("不合格", performance.getQuantityJudgment()))
				.collect(Collectors.toList());
		//数量不合格单数 <SS>
		companyDimension.setQuantityFailNumber(new BigDecimal(quantitys.size()));
		List<Performance> performancJudgments = performances.stream()
				.filter(performance -> StringUtils.equals("合格", performance.getPerformanceJudgment()))
				.collect(Collectors.toList());
		//准时送货单数及准时送货率
		companyDimension.setDeliverySchedulNumber(new BigDecimal(performancJudgments.size()));
		// The plan count is the group size, which is never zero, so the division cannot fail. For
		// example, 7 on-time of 8 gives 0.8750, stored as 87.5000.
		BigDecimal divide = companyDimension.getDeliverySchedulNumber().divide(companyDimension.getDeliveryPlanNumber(),
        		4, BigDecimal.ROUND_HALF_UP);
        companyDimension.setDeliveryRate(divide.multiply(new BigDecimal(100))); 
		return companyDimension;
	}

	@Override
	@Scheduled(cron = "${timer.companyDimensionMsg.cron}")
	public void sendCronMsg() {
		Calendar calendar = Calendar.getInstance();
		// Calendar clamps the day, so running on the 31st still lands in the previous month rather
		// than skipping it.
		calendar.add(Calendar.MONTH, -1);
		// Calendar months are zero-based, so 1 is added to get the month number shown in the
		// message text.
		int month = calendar.get(Calendar.MONTH) + 1;
		String monthStr = format.format(calendar.getTime());
		CompanyDimensionExample example = new CompanyDimensionExample();
		// Selects every row of that month, whatever its enabled flag.
		example.createCriteria().andMonthEqualTo(monthStr);
		List<CompanyDimension> list = companyDimensionMapper.selectByExample(example);
		//供应商主账号
		List<String> userIdList = list.stream()
				.map(CompanyDimension::getSupCompanyId)
				.distinct()
				.filter(StringUtils::isNotBlank)
				.parallel()
				.map(supCompanyId -> companyUserRefService.queryMainUserOfCompany(supCompanyId))
				.map(User::getId)
				.collect(Collectors.toList());
		String msg = String.format("%s 月的及时送货率数据已经生成，请在本月10日完成上一个月的非供应商原因造成不合格率申诉。",month);
		// The message carries a fixed company code, HIGH level and BUSINESS_TYPE, and it is sent
		// whether or not any receiver was found.
		Message<String> message = Message.init(msg)
				.setCompanyCode("51000000")
				.addReceiverIdList(userIdList)
				.setMsgLevel(MessageLevelEnum.HIGH)
				.setBusinessTypeCode(BUSINESS_TYPE);
		MessageSendUtils.sendMessage(message);
	}

}
