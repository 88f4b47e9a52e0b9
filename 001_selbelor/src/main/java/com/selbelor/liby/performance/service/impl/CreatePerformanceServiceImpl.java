/*
 * Turns enabled delivery plan items into performance records by passing them to a
 * CreatePerformanceCommand through the CommandInvoker, and runs a GetDeliveryCommand for the
 * update pass. Plan items come from two queries merged into one list: non-JIT items filtered by
 * confirmed delivery date and JIT items by delivery date, both over a half-open window. create
 * uses a fixed one-day window two days back, and manualCreate uses a window the caller gives as
 * strings. The three generating methods are transactional and clear the whole performance cache.
 */
package com.selbelor.liby.performance.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.entity.PurDeliveryPlanItemExample;
import com.selbelor.base.plan.service.PurDeliveryPlanItemService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.performance.command.CreatePerformanceCommand;
import com.selbelor.liby.performance.command.GetDeliveryCommand;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.service.CreatePerformanceService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/** 
 * @description: 绩效单接口
 */

@Service("createDefaultPerformanceService")
public class CreatePerformanceServiceImpl implements CreatePerformanceService {

	private static final Logger logger = LoggerFactory.getLogger(CreatePerformanceServiceImpl.class);

	/**
	 * SimpleDateFormat is not thread-safe, so this shared instance serves only as a template that
	 * manualCreate clones before parsing.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Resource
	private PurDeliveryPlanItemService purDeliveryPlanItemService;

	@Resource
	private CommandInvoker invoker;

	@Override
	@Transactional
	@CacheEvict(value = "performance",allEntries = true)
	public void updatePerformance() {
		// The command does all the update work; this method only adds the transaction and the
		// cache eviction.
		invoker.invoke(new GetDeliveryCommand());
	}
	@Override
	@Transactional
	@CacheEvict(value = "performance",allEntries = true)
	public void create() {
		// The window is the whole day before yesterday, built by queryPlanItem().
		List<PurDeliveryPlanItem> plans = queryPlanItem(); 
		/**没有符合条件的送货计划单*/
		if(CollectionUtils.isEmpty(plans)) return;
		logger.info("获取到了" + plans.size() + "条送货计划");
		invoker.invoke(new CreatePerformanceCommand(plans));
	}
	
	@Override
	@Transactional
	@CacheEvict(value = "performance",allEntries = true)
	public void manualCreate(String startTime, String endTime) throws ParseException {
		// Both bounds are required; a blank one aborts with CommonException before any query.
		if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime))  throw new CommonException("请选择日期");
		// The clone gives each call its own parser, so concurrent requests share no
		// SimpleDateFormat state. Input must match yyyy-MM-dd HH:mm:ss, or the ParseException
		// propagates.
		SimpleDateFormat parser = (SimpleDateFormat) format.clone();
		Date startDate = parser.parse(startTime);
		Date endDate = parser.parse(endTime);
		List<PurDeliveryPlanItem> plans = queryPlanItem(startDate, endDate);
		invoker.invoke(new CreatePerformanceCommand(plans));
	}
	
	/**
	 * Non-JIT items are matched on confirmDeliveryDate and JIT items on deliveryDate, both enabled
	 * and within [startDate, endDate). Non-JIT items come first in the merged list.
	 */
	private List<PurDeliveryPlanItem> queryPlanItem(Date startDate,Date endDate) {
		/*非JIT*/
		List<PurDeliveryPlanItem> notJitplans = new ArrayList<PurDeliveryPlanItem>();
		/*JIT*/
		List<PurDeliveryPlanItem> jitPlans = new ArrayList<PurDeliveryPlanItem>();
		/*合并*/
		List<PurDeliveryPlanItem> plans = new ArrayList<PurDeliveryPlanItem>();
		
		PurDeliveryPlanItemExample planExample = new PurDeliveryPlanItemExample();
		planExample.createCriteria()
			.andIsEnableEqualTo(Constant.YES_INT)
			.andIsJitEqualTo(Constant.NO_INT)
			.andConfirmDeliveryDateGreaterThanOrEqualTo(startDate)
			.andConfirmDeliveryDateLessThan(endDate);
		notJitplans = purDeliveryPlanItemService.queryAllObjByExample(planExample);
		// The example is reused, so clearing it drops the non-JIT criteria before the JIT query is
		// built.
		planExample.clear();
		planExample.createCriteria()
			.andIsEnableEqualTo(Constant.YES_INT)
			.andIsJitEqualTo(Constant.YES_INT)
			.andDeliveryDateGreaterThanOrEqualTo(startDate)
			.andDeliveryDateLessThan(endDate);
		jitPlans = purDeliveryPlanItemService.queryAllObjByExample(planExample);
		plans.addAll(notJitplans);
		plans.addAll(jitPlans);
		return plans;
	}
	
	/**
	 * Runs the same two queries over a fixed window from midnight two days ago to midnight one day
	 * later. For example, run at 08:00 on the 10th, it covers 00:00 on the 8th up to 00:00 on the
	 * 9th.
	 */
	private List<PurDeliveryPlanItem> queryPlanItem() {
		/*非JIT*/
		List<PurDeliveryPlanItem> notJitplans = new ArrayList<PurDeliveryPlanItem>();
		/*JIT*/
		List<PurDeliveryPlanItem> jitPlans = new ArrayList<PurDeliveryPlanItem>();
		/*合并*/
		List<PurDeliveryPlanItem> plans = new ArrayList<PurDeliveryPlanItem>();
		Date startDate = DateUtils.addDays(new Date(), -2); 
		startDate = DateUtils.truncate(startDate, Calendar.DAY_OF_MONTH);
		Date endDate = DateUtils.addDays(startDate, 1);
		/**获取有效的送货计划单*/
		PurDeliveryPlanItemExample planExample = new PurDeliveryPlanItemExample();
		planExample.createCriteria()
			.andIsEnableEqualTo(Constant.YES_INT)
			.andIsJitEqualTo(Constant.NO_INT)
			.andConfirmDeliveryDateGreaterThanOrEqualTo(startDate)
			.andConfirmDeliveryDateLessThan(endDate);
		notJitplans = purDeliveryPlanItemService.queryAllObjByExample(planExample);
		planExample.clear();
		planExample.createCriteria()
			.andIsEnableEqualTo(Constant.YES_INT)
			.andIsJitEqualTo(Constant.YES_INT)
			.andDeliveryDateGreaterThanOrEqualTo(startDate)
			.andDeliveryDateLessThan(endDate);
		jitPlans = purDeliveryPlanItemService.queryAllObjByExample(planExample);
		plans.addAll(notJitplans);
		plans.addAll(jitPlans);
		return plans;
	}
	@Override
	public void addObj(Performance t) {
		

	}

	@Override
	public void addAll(List<Performance> list) {
		

	}

	@Override
	public void deleteObjById(String id) {
		

	}

	@Override
	public void deleteByExample(PerformanceExample example) {
		

	}

	@Override
	public void modifyObj(Performance t) {
		

	}

	@Override
	public Performance queryObjById(String id) {
		return null;
	}

	@Override
	public List<Performance> queryAllObjByExample(PerformanceExample example) {
		return null;
	}

	@Override
	public PageView<Performance> queryObjByPage(PerformanceExample example) {
		return null;
	}
}
