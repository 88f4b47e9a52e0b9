/*
 * Stores performance records through PerformanceMapper and runs their appeal workflow. Every read
 * is cached under "performance", and every write clears that whole cache. A supplier's send marks
 * rows sent, or re-sent after a refusal, and messages the planner. The planner's confirmPur moves
 * rows to ING_CONFIRM and messages each systemManager user, while refusePur marks them REFUSE.
 * handleConfirmPur then settles confirming rows as SCRAP_PUR_CONFIRM with a passing judgment, and
 * handlerefusePur refuses them. Each workflow step first checks every row's benchmark date against
 * a monthly appeal window and aborts on the first row that fails.
 */
package com.selbelor.liby.performance.service.impl;

import com.selbelor.base.auth.entity.Role;
import com.selbelor.base.auth.entity.RoleExample;
import com.selbelor.base.auth.entity.UserRole;
import com.selbelor.base.auth.entity.UserRoleExample;
import com.selbelor.base.auth.service.RoleService;
import com.selbelor.base.auth.service.UserRoleService;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.plan.utils.DeliveryPlanUesdStatusEnum;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.performance.dao.PerformanceMapper;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.service.PerformanceService;
import com.selbelor.liby.performance.utils.ConfirmStatus;
import com.selbelor.liby.performance.utils.PerformanceEnum;
import com.selbelor.liby.performance.utils.SendStatus;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPerformanceService")
public class PerformanceServiceImpl implements PerformanceService {

	@Resource
	protected PerformanceMapper performanceMapper;
	
	@Resource
	protected PerformanceService performanceService;

	/**
	 * Each write evicts all entries because cached queries are keyed by their arguments and cannot
	 * be matched to the row that changed.
	 */
	@Override
	@CacheEvict(value="performance",allEntries=true)
	public void addObj(Performance t) {
		performanceMapper.insertSelective(t);
	}
	
	@Override
	@Transactional
	@CacheEvict(value="performance",allEntries=true)
	public void addAll(List<Performance> list) {
		if (CollectionUtils.isEmpty(list))
			return;
		// Inserts go in chunks of at most 500 rows, one insertBatch per chunk; 1200 rows become
		// batches of 500, 500 and 200.
		List<List<Performance>> group = Lists.partition(list, 500);
		for(List<Performance> plist :group) {
			plist.stream().forEach(item->{
				// Only blank ids get a fresh UUID, so ids supplied by the caller are kept.
				// Partitions are views, so the id is set on the caller's own objects.
				if(StringUtils.isBlank(item.getId()))
					item.setId(UUIDGenerator.generateUUID());
			});
			performanceMapper.insertBatch(plist);
		}
	}

	@Override
	@CacheEvict(value="performance",allEntries=true)
	public void deleteObjById(String id) {
		performanceMapper.deleteByPrimaryKey(id);
	}

	@Override
	@CacheEvict(value="performance",allEntries=true)
	public void deleteByExample(PerformanceExample example) {
		Assert.isNotNull(example,"参数不能为空");
		// An example with no criteria would match every row, so it is rejected before reaching the
		// mapper.
		Assert.isNotEmpty(example.getOredCriteria(),"批量删除不能全表删除");
		performanceMapper.deleteByExample(example);
	}

	@Override
	@CacheEvict(value="performance",allEntries=true)
	public void modifyObj(Performance t) {
		// Selective update: only non-null fields of t are written, and the id picks the row.
		Assert.isNotBlank(t.getId(),"id 为空，无法修改");
		performanceMapper.updateByPrimaryKeySelective(t);
	}

	@Override
	@Cacheable(value="performance",keyGenerator="redisKeyGenerator")
	public Performance queryObjById(String id) {
		return performanceMapper.selectByPrimaryKey(id);
	}

	@Override
	@Cacheable(value="performance",keyGenerator="redisKeyGenerator")
	public List<Performance> queryAllObjByExample(PerformanceExample example) {
		return performanceMapper.selectByExample(example);
	}

	@Override
	@Cacheable(value="performance",keyGenerator="redisKeyGenerator")
	public PageView<Performance> queryObjByPage(PerformanceExample example) {
		// The example must carry its PageView; the mapper's page query fills it and the same
		// object is returned.
		PageView<Performance> pageView = example.getPageView();
		pageView.setQueryResult(performanceMapper.selectByExampleByPage(example));
		return pageView;
	}

	@Override
	@Transactional
	@CacheEvict(value="performance",allEntries=true)
	public void modifyObj(List<Performance> perfor) {
		// Unlike the single-row modifyObj, ids are not checked here. All rows are updated one by
		// one inside one transaction.
		for(Performance performance : perfor){
			performanceMapper.updateByPrimaryKeySelective(performance);
		}
	}

	@Override
	@Transactional
	@CacheEvict(value="performance",allEntries=true)
	public void send(List<Performance> performanceList,User user) {
		// A first send is appeal 1. A refused row sent again counts one more than its own stored
		// appeals, whatever its place in the list.
		int i = 1;
		// Appeal window: start is midnight on the 1st of this month, endDate is the 1st of last
		// month, and the cutoff is the 1st plus 14 days, which is the 15th.
		Date now = new Date();
		Date starDate = DateUtils.truncate(now, Calendar.MONTH);
		Date endDate = DateUtils.addMonths(starDate, -1);
		Date addDays = DateUtils.addDays(starDate, 14);
		for(Performance performance :performanceList){
			// A row whose delivery status is UN_USED cannot be sent at all.
			if (DeliveryPlanUesdStatusEnum.UN_USED.getValue().equals(performance.getDelivryStatus())){
                throw new CommonException("所选表单中存在未发货不能发送");
            }
            String str = "";
            // The formatted date only feeds the exemption test below; rows whose date string
            // appears in the hard-coded literal skip both window checks.
            if (performance.getPerformanceBenchmarkTime() != null) {  //节点:绩效基准日期
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                str = sdf.format(performance.getPerformanceBenchmarkTime());
            }
            // After the cutoff, only benchmarks in this month or later pass. On the 20th, a
            // benchmark of the 28th of last month is rejected and one of the 2nd of this month
            // passes.
            if (now.getTime() > addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<starDate.getTime() && !"2019-01-24".contains(str)) {
                throw new CommonException("所选表单中存在已过申诉日期不能发送");
            }
            // Before the cutoff, last month is still open. On the 10th, the 28th of last month
            // passes, but any day of the month before is rejected. If now equals the cutoff
            // exactly, neither check fires.
            if (now.getTime() < addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<endDate.getTime() && !"2019-01-24".contains(str)) {
                throw new CommonException("所选表单中存在已过申诉日期不能发送");
            }
			 // Sent rows that are unconfirmed or being confirmed are refused. A sent row with any
			 // other confirm status falls through to the update below.
			 if(!performance.getSendStatus().equals(SendStatus.NOT_SEND.getCode()) && performance.getConfirmStatus().equals(ConfirmStatus.NO_CONFIRM.getCode())){
				    throw new CommonException("所选表单中存在已经发送的表单不能重复发送");
			    }else if(!performance.getSendStatus().equals(SendStatus.NOT_SEND.getCode()) && performance.getConfirmStatus().equals(ConfirmStatus.ING_CONFIRM.getCode())){        	
				    throw new CommonException("所选表单中存在确认中的表单不能重复发送");
			    }
			    // A not-sent row whose confirm status is REFUSE also enters the next block, ending
			    // as RESTART_SEND with its stored number plus one.
			    if(performance.getSendStatus().equals(SendStatus.NOT_SEND.getCode())){
			    	performance.setSendStatus(SendStatus.IS_SEND.getCode());
			    	performance.setSendTime(new Date());
			    	performance.setAllegeNumber(i);
				}			    
			    if(performance.getConfirmStatus().equals(ConfirmStatus.REFUSE.getCode())){
			    	performance.setSendStatus(SendStatus.RESTART_SEND.getCode());
			        performance.setConfirmStatus(ConfirmStatus.NO_CONFIRM.getCode());
			        performance.setSendTime(new Date());
			        // The count is read from the table, not from the incoming object. A stored 2
			        // becomes 3, and a stored null becomes i + 1, which is 2.
			        Integer allegeNumber = performanceMapper.selectByPrimaryKey(performance.getId()).getAllegeNumber();
			        performance.setAllegeNumber((allegeNumber == null ? i : allegeNumber) + 1);
			    }
			
			    // Writes the new send fields. A sent row that matched neither status block is
			    // written back as the caller passed it.
			    performanceMapper.updateByPrimaryKeySelective(performance);
		}
		// The list must be non-empty, since its first element carries all plan item ids into the
		// single message sent for the batch.
		List<String> planIds = performanceList.stream().map(Performance::getDeliveryPurItemId).collect(Collectors.toList());
		performanceList.get(0).setPlanItemIds(planIds);
		sendMessageToPlanOrder(performanceList.get(0),PerformanceEnum.SUP_SEND.getCode(),user);
	}
	
	/**
	 * 供应商发送消息给计划员
	 * @param performance
	 */
	private void sendMessageToPlanOrder(Performance performance, String code,User user) {
		// The message goes to the row's placeOrderId, under the supplier's company code, with the
		// whole Performance as payload.
		Message<Performance> message =
				Message.init(performance)
						.setCompanyCode(performance.getSupCompanySrmCode())
						.setBusinessTypeCode(code)
						.setMsgLevel(MessageLevelEnum.HIGH)
						.addReceiverId(performance.getPlaceOrderId());
		MessageSendUtils.sendMessage(message);
	}

	/**
	 * 确认按钮
	 * @param performanceList
	 * @param user 当前登陆人
	 */
	@Override
	@Transactional
	@CacheEvict(value="performance",allEntries=true)
	public void confirmPur(List<Performance> performanceList,User user) {
		Date now = new Date();
		// Same window as in send, but the cutoff here is the 1st plus 15 days, which is the 16th,
		// so planners get one day more than suppliers.
		Date starDate = DateUtils.truncate(now, Calendar.MONTH);    //当月第一天,MONTH:取当前月
		Date endDate = DateUtils.addMonths(starDate, -1);     // 上月第一天
		Date addDays = DateUtils.addDays(starDate, 15);       // 当月第一天+15
		for(Performance performance :performanceList){
			String str = "";
			if (performance.getPerformanceBenchmarkTime() != null) {   //节点:绩效基准日期
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				str = sdf.format(performance.getPerformanceBenchmarkTime());
			}
			// After the cutoff, benchmarks before this month are refused unless the date is
			// exempt.
			if (now.getTime() > addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<starDate.getTime() && !"2019-01-24".contains(str)) {
				throw new CommonException("所选表单中存在已过期限数据，不能进行确认");
			}
			if (now.getTime() < addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<endDate.getTime() && !"2019-01-24".contains(str)) {
				throw new CommonException("所选表单中存在已过期限数据，不能进行确认");
			}
			// Rows are accepted only after the supplier has sent them. Refused, confirming and
			// finally confirmed rows are all blocked, so NO_CONFIRM rows, among others, reach the
			// next step.
			if(performance.getSendStatus().equals(SendStatus.NOT_SEND.getCode())){
				throw new CommonException("供应商尚未申诉，无法发送");
			}
		    if(performance.getConfirmStatus().equals(ConfirmStatus.REFUSE.getCode())){
					throw new CommonException("已经拒绝的表单不能发送");
		    }
		    if(performance.getConfirmStatus().equals(ConfirmStatus.ING_CONFIRM.getCode())){
		    	    throw new CommonException("确认中的表单不能重复发送");
		    }
		    if(performance.getConfirmStatus().equals(ConfirmStatus.SCRAP_PUR_CONFIRM.getCode())){
		    	throw new CommonException("已经确认的表单不能重复发送");
			}
		    // Confirmation is two-stage: the planner sets ING_CONFIRM here, and handleConfirmPur
		    // finishes it.
		    performance.setConfirmStatus(ConfirmStatus.ING_CONFIRM.getCode());
		    performanceMapper.updateByPrimaryKeySelective(performance);
		}
		List<String> planIds = performanceList.stream().map(Performance::getDeliveryPurItemId).collect(Collectors.toList());
		performanceList.get(0).setPlanItemIds(planIds);
		// As in send, the list must be non-empty because the first element carries the ids and
		// drives the message.
		sendMessageToManager(performanceList.get(0),PerformanceEnum.PLAC_ORDER_CONFIRM.getCode(),user);
	}

	/**
	 * 确认按钮，然后发消息给告知当前系统管理
	 * @param performance
	 * @param user 当前登陆人
	 */
	private void sendMessageToManager(Performance performance, String code,User user) {
		// Services are fetched from the Spring context on each call rather than injected.
		RoleService roleService = SpringContextHolder.getOneBean(RoleService.class);
		UserRoleService userRoleService = SpringContextHolder.getOneBean(UserRoleService.class);
		RoleExample roleExample = new RoleExample();
		roleExample.createCriteria().andRoleCodeEqualTo("systemManager");
		List<Role> roleList = roleService.queryAllObjByExample(roleExample);
		UserRoleExample useRoleExample = new UserRoleExample();
		// At least one role with code systemManager must exist; only the first one found is used.
		useRoleExample.createCriteria().andRoleIdEqualTo(roleList.get(0).getId());
		List<UserRole> userRoleList = userRoleService.queryAllObjByExample(useRoleExample);
		// The text joins every plan item id collected by confirmPur, for example "[a,b]".
		String data = "计划员"+performance.getPlaceOrderName()+"确认了绩效明细申述," + "送货通知单包括[" + String.join(",",performance.getPlanItemIds()) +"]";
		if(CollectionUtils.isNotEmpty(userRoleList)){
			// One message per user holding that role, each marked as sent by the current user. No
			// role holders means no messages.
			for(UserRole userRole : userRoleList){
				Message<String> message =
						Message.init(data)
								.setCompanyCode("51000000")
						        .setBusinessTypeCode(code)
								.setMsgLevel(MessageLevelEnum.HIGH)
								.setSenderId(user.getId())
								.addReceiverId(userRole.getUserId());
				MessageSendUtils.sendMessage(message);
			}
		}
	}

	/**
	 * 拒绝按钮
	 * @param performanceList
	 */
	@Override
	@Transactional
	@CacheEvict(value="performance",allEntries=true)
	public void refusePur(List<Performance> performanceList) {
		// Works on the caller's objects, with the same 16th cutoff as confirmPur.
		Date now = new Date();
		Date starDate = DateUtils.truncate(now, Calendar.MONTH);    //当月第一天
		Date endDate = DateUtils.addMonths(starDate, -1);     // 上月第一天
		Date addDays = DateUtils.addDays(starDate, 15);       // 当月第一天+15
		for(Performance performance :performanceList){
			String str = "";
			if (performance.getPerformanceBenchmarkTime() != null) {   //节点:绩效基准日期
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				str = sdf.format(performance.getPerformanceBenchmarkTime());
			}
			if (now.getTime() > addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<starDate.getTime() && !"2019-01-24".contains(str)) {
				throw new CommonException("所选表单中存在已过期限数据，不能进行拒绝");
			}
			if (now.getTime() < addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<endDate.getTime() && !"2019-01-24".contains(str)) {
				throw new CommonException("所选表单中存在已过期限数据，不能进行拒绝");
			}
			// Unlike confirmPur, ING_CONFIRM rows are not blocked, so both unconfirmed and
			// confirming rows can be refused.
			if(performance.getSendStatus().equals(SendStatus.NOT_SEND.getCode())){
				throw new CommonException("供应商尚未申诉，无法发送");
			}
		    if(performance.getConfirmStatus().equals(ConfirmStatus.REFUSE.getCode())){
					throw new CommonException("已经拒绝的表单不能发送");
		    }
		    if(performance.getConfirmStatus().equals(ConfirmStatus.SCRAP_PUR_CONFIRM.getCode())){
				throw new CommonException("已经确认的表单不能发送");
			}
		    // Refusal sends no message. A REFUSE row may later be re-sent through send, which
		    // resets it to NO_CONFIRM.
		    performance.setConfirmStatus(ConfirmStatus.REFUSE.getCode());
		    performanceMapper.updateByPrimaryKeySelective(performance);
		}
	}
	
	@Override
	@Transactional
	@CacheEvict(value="performance",allEntries=true)
	public void handleConfirmPur(List<String> ids) {
		// Rows are reloaded by id instead of trusting caller objects, so statuses checked below
		// come from storage or the cache.
		PerformanceExample example = new PerformanceExample();
		example.createCriteria().andIdIn(ids);
		// This goes through the proxy, so a cached list may be returned; any write in this class
		// clears the cache.
		List<Performance> list = performanceService.queryAllObjByExample(example);
		Assert.isNotEmpty(list, "沒有找到对应的绩效明细表");
		Date now = new Date();
		Date starDate = DateUtils.truncate(now, Calendar.MONTH);    //当月第一天
		Date endDate = DateUtils.addMonths(starDate, -1);     // 上月第一天
		Date addDays = DateUtils.addDays(starDate, 15);       // 当月第一天+15
		for(Performance performance :list){
			String str = "";
			if (performance.getPerformanceBenchmarkTime() != null) {   //节点:绩效基准日期
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				str = sdf.format(performance.getPerformanceBenchmarkTime());
			}
			if (now.getTime() > addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<starDate.getTime() && !"2019-01-24".contains(str)) {
				throw new CommonException("所选表单中存在已过期限数据，不能进行确认");
			}
			if (now.getTime() < addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<endDate.getTime() && !"2019-01-24".contains(str)) {
				throw new CommonException("所选表单中存在已过期限数据，不能进行确认");
			}
			if(performance.getSendStatus().equals(SendStatus.NOT_SEND.getCode())){
				throw new CommonException("供应商尚未申诉，无法发送");
			}
		    if(performance.getConfirmStatus().equals(ConfirmStatus.REFUSE.getCode())){
					throw new CommonException("已经拒绝的表单不能发送");
		    }
		    // Rows still NO_CONFIRM have not passed confirmPur, so they cannot be settled yet.
		    if(performance.getConfirmStatus().equals(ConfirmStatus.NO_CONFIRM.getCode())){
		    	throw new CommonException("计划员未确认的表单不能发送");
		    }
		    if(performance.getConfirmStatus().equals(ConfirmStatus.SCRAP_PUR_CONFIRM.getCode())){
				throw new CommonException("已经确认的表单不能重复发送");
			} 
		    // Rows clearing every check, such as ING_CONFIRM ones, get the final confirm status
		    // and the fixed judgment text.
		    performance.setConfirmStatus(ConfirmStatus.SCRAP_PUR_CONFIRM.getCode());
		    performance.setPerformanceJudgment("合格");

		    performanceMapper.updateByPrimaryKeySelective(performance);
		}
	}
	
	@Override
	@Transactional
	@CacheEvict(value="performance",allEntries=true)
	public void handlerefusePur(List<String> ids) {
		PerformanceExample example = new PerformanceExample();
		example.createCriteria().andIdIn(ids);
		// Same reload path as handleConfirmPur; no matching rows aborts through the assert.
		List<Performance> list = performanceService.queryAllObjByExample(example);
		Assert.isNotEmpty(list, "沒有找到对应的绩效明细表");
		Date now = new Date();
		Date starDate = DateUtils.truncate(now, Calendar.MONTH);    //当月第一天
		Date endDate = DateUtils.addMonths(starDate, -1);     // 上月第一天
		Date addDays = DateUtils.addDays(starDate, 15);       // 当月第一天+15
		for(Performance performance :list){
			String str = "";
			if (performance.getPerformanceBenchmarkTime() != null) {   //节点:绩效基准日期
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				str = sdf.format(performance.getPerformanceBenchmarkTime());
			}
			if (now.getTime() > addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<starDate.getTime() && !"2019-01-24".contains(str)) {
				throw new CommonException("所选表单中存在已过期限数据，不能进行拒绝");
			}
			if (now.getTime() < addDays.getTime() && performance.getPerformanceBenchmarkTime().getTime()<endDate.getTime() && !"2019-01-24".contains(str)) {
				throw new CommonException("所选表单中存在已过期限数据，不能进行拒绝");
			}
			if(performance.getSendStatus().equals(SendStatus.NOT_SEND.getCode())){
				throw new CommonException("供应商尚未申诉，无法拒绝");
			}
		    if(performance.getConfirmStatus().equals(ConfirmStatus.REFUSE.getCode())){
					throw new CommonException("已经拒绝的表单不能重复拒绝");
		    }
		    if(performance.getConfirmStatus().equals(ConfirmStatus.NO_CONFIRM.getCode())){
		    	throw new CommonException("计划员未确认的表单不能拒绝");
		    }
		    if(performance.getConfirmStatus().equals(ConfirmStatus.SCRAP_PUR_CONFIRM.getCode())){
				throw new CommonException("已经确认的表单不能拒绝");
			}
		    // A refused row here can also be re-sent by the supplier through send, which raises
		    // its allege number.
		    performance.setConfirmStatus(ConfirmStatus.REFUSE.getCode());
		    performanceMapper.updateByPrimaryKeySelective(performance);
		}
	}
	
	@Override
	@Transactional
	@Cacheable(value="performance",keyGenerator="redisKeyGenerator")
	public List<Performance> queryNeedUpdatingData(Date startTime, Date endTime) {
		Assert.isNotNull(startTime, "开始时间不能为空");
		Assert.isNotNull(endTime, "结束时间不能为空");
		List<Performance> pers = new ArrayList<>();
		// JIT rows come first in the result, then non-JIT rows, each as the mapper orders them.
		List<Performance> jitPers = performanceMapper.selectJITNeedUpdatingData(startTime, endTime);
		List<Performance> notJitPers = performanceMapper.selectNoneJITNeedUpdatingData(startTime, endTime);
		pers.addAll(jitPers);
		pers.addAll(notJitPers);
		return pers;
	}
	
	@Override
	@Transactional
	@CacheEvict(value="performance",allEntries=true)
	public void modifyFromDeliveryPlanItem(Date startTime, Date endTime) {
		Assert.isNotNull(startTime, "开始时间不能为空");
		Assert.isNotNull(endTime, "结束时间不能为空");
		// Non-JIT rows are updated before JIT rows, both for the same time range.
		performanceMapper.updateNoneJitDeliveryPlanItem(startTime, endTime);
		performanceMapper.updateFromJitDeliveryPlanItem(startTime, endTime);
	}
	
	@Override
	@CacheEvict(value="performance",allEntries=true)
	public void deleteNotPerformance(Date startTime, Date now) {
		Assert.isNotNull(startTime, "开始时间不能为空");
		Assert.isNotNull(now, "结束时间不能为空");
		// Both bounds are required; the mapper decides which rows in the range count as
		// non-performance.
		performanceMapper.deleteNotPerformance(startTime, now);
	}
	
	@Override
    @CacheEvict(value="performance",allEntries=true)
	public void deletePerformanceByFreeOrder(Date startTime, Date now) {
        Assert.isNotNull(startTime, "开始时间不能为空");
        Assert.isNotNull(now, "结束时间不能为空");
        // JIT and non-JIT free-order rows are deleted in two separate mapper calls over the same
        // range.
        performanceMapper.deleteJitPerformanceByFreeOrder(startTime, now);
        performanceMapper.deleteNotJitPerformanceByFreeOrder(startTime, now);
    }
}
