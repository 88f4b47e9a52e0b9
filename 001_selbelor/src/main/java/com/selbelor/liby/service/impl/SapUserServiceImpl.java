/*
 * Creates local user accounts for SAP employees. The scheduled run asks SAP, with check "1", for
 * users changed from the previous day to today and uses a project loaded by a fixed id. The manual
 * run takes the check, date range and project from its caller. Both read the tbasis list from the
 * reply, turn each entry into a User and hand the list to saveSapUser. saveSapUser calls
 * createUser per user and logs any failure without stopping the loop. createUser skips login names
 * that already exist. Otherwise it stores the user with a generated id and the configured default
 * password, then links it to the project's company through a CompanyUserRef. On an empty SAP list
 * the timer returns quietly, while the manual run passes the list to Assert.isNotEmpty.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.company.entity.CompanyUserRef;
import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.core.entity.project.Project;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.service.project.ProjectService;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetSapUserCommand;
import com.selbelor.liby.sap.user.SapUserResult;
import com.selbelor.liby.sap.user.Tbasi;
import com.selbelor.liby.service.SapUserService;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class SapUserServiceImpl implements SapUserService {

	private static final Logger logger = LoggerFactory.getLogger(SapUserServiceImpl.class);

	private static final Gson json = new Gson();

	/**
	 * Cached by getProject once it has been loaded.
	 */
	private static Project PROJECT = null;

	/**
	 * The check value the scheduled run sends to SAP.
	 */
	private static final String DEFALUT_CHECK = "1";

	@Resource
	private ProjectService projectService;
	@Resource
	private UserService userService;
	@Resource
	private CompanyUserRefService companyUserRefService;
	@Resource
	private CommandInvoker mainSapComandInvoker;
	/**
	 * The configured password given to every newly created account.
	 */
	@Value("${sap.user.default.password}")
	private String defaultPassword;

	private static Project getProject() {
		if (PROJECT == null) {
			// The project is looked up only while the cache is null. A null result is therefore
			// looked up again on the next call.
			PROJECT = SpringContextHolder.getOneBean(ProjectService.class).queryObjById("20180521121350-39be1c82d75a4fbf9");
		}
		return PROJECT;
	}

	/**
	 * 定时同步SAP用户
	 */
	@Override
	@Scheduled(cron = "${timer.synchronizeSapUser.cron}")
	public void synchronizeSapUseTimer() {

		// Start of the query window: one day before now.
		Calendar calendar = Calendar.getInstance();

		// 查询前一天以来变动的用户
		calendar.add(Calendar.DATE, -1);

		// SAP receives both bounds as yyyyMMdd strings, covering the previous calendar day through
		// today.
		String begda = DateFormatUtils.format(calendar.getTime(), "yyyyMMdd");
		String endda = DateFormatUtils.format(new Date(), "yyyyMMdd");

		// 获取 sap 用户数据
		SapUserResult sapUserResult = mainSapComandInvoker.invoke(new GetSapUserCommand(DEFALUT_CHECK, begda, endda));

		// 用户数据
		String resultCode = sapUserResult.getResultCode();
		String resultMessage = sapUserResult.getResultMessage();
		// The user rows sit three levels deep in the reply.
		List<Tbasi> tbasis = sapUserResult.getEipdata().getEiptablesparameter().getTbasis();

		// An empty list only logs and returns, so a quiet day ends the timer run without error.
		if (CollectionUtils.isEmpty(tbasis)) {
			logger.info("EVENT=获取SAP用户数据为空");
			return;
		}

		logger.info(String.format("EVENT=获取SAP用户数据|RESULT_CODE=%s|RESULT_MESSAGE=%s|RESULT_SIZE=%d", resultCode, resultMessage, tbasis.size()));

		// 用户数据
		List<User> userList = transformToUserList(tbasis, getProject());
		// 保存用户数据
		saveSapUser(userList, getProject());
	}

	/**
	 *  check 同步类型
	 *  begda 同步开始时间
	 *  endda 同步结束时间
	 * @param check
	 * @param begda
	 * @param endda
	 */
	@Override
	public void synchronizeSapUser(String check, String begda, String endda, Project project) {

		SapUserResult sapUserResult = mainSapComandInvoker.invoke(new GetSapUserCommand(check, begda, endda));

		// 用户数据
		String resultCode = sapUserResult.getResultCode();
		String resultMessage = sapUserResult.getResultMessage();
		List<Tbasi> tbasis = sapUserResult.getEipdata().getEiptablesparameter().getTbasis();

		// Unlike the timer, the manual run hands an empty list to Assert.isNotEmpty instead of
		// returning quietly.
		Assert.isNotEmpty(tbasis, "从sap获取的用户数据为空");

		logger.info(String.format( "EVENT=获取SAP用户数据|RESULT_CODE=%s|RESULT_MESSAGE=%s|RESULT_SIZE=%d", resultCode, resultMessage, tbasis.size()));

		// 用户数据
		List<User> userList = transformToUserList(tbasis, project);
		// 保存用户数据
		saveSapUser(userList, project);

	}

	@Override
	public  void saveSapUser(List<User> userList, Project project) {
		// Each user is created on its own, so one failure does not stop the others.
		for (User user : userList) {
			try {
				createUser(user, project);
			} catch (Exception e) {
				// The failing user is logged as JSON together with the exception message.
				logger.error(String.format("EVENT=SAP用户创建SRM账号异常|USER=%s|DESC=%s", json.toJson(user), e.getMessage()));
				e.printStackTrace();
			}
		}
	}

	/**
	 * 转换为 user格式的数据
	 * @param tbasis
	 * @param project
	 * @return
	 */
	private List<User> transformToUserList(List<Tbasi> tbasis, Project project) {
		// 用户数据
		List<User> userList = tbasis.stream().map(tbasi -> {
			// 员工名称
			String nickName = tbasi.getSname();
			// 员工工号
			String workNumber = tbasi.getPernr();
			// 手机号码
			String mobilePhone = tbasi.getMobile();

			User user = new User();

			user.setNickName(nickName);
			// The work number doubles as the login name. createUser uses it to decide whether the
			// account already exists.
			user.setLoginName(workNumber);
			user.setMobilePhone(mobilePhone);
			user.setWorkNum(workNumber);
			// Email is explicitly left empty, since the SAP row supplies none here.
			user.setEmail(null);
			user.setProjectCode(project.getProjectCode());
			return user;

		}).collect(Collectors.toList());
		return userList;
	}

	private void createUser(User user, Project project) {

		User userRecord = userService.findByUserLoginName(user.getLoginName());

		// An existing login name ends the call. The existing account is not updated with the new
		// SAP data.
		if (userRecord != null) {
			return;
		}

		String projectId = project.getId();
		String projectCode = project.getProjectCode();
		String companyId = project.getCompanyId();

		// The id must be set before addObj, because the company link below refers to it.
		user.setId(UUIDGenerator.generateUUID());
		user.setPassword(defaultPassword);
		user.setIsEnable(Constant.YES_INT);
		user.setProjectCode(projectCode);

		// The user is stored first and the CompanyUserRef afterwards, so the link always points at
		// a saved user id.
		userService.addObj(user);

		CompanyUserRef userRef = new CompanyUserRef();

		// The link ties the new user to the project's company and to the project itself.
		userRef.setCompanyId(companyId);
		userRef.setProjectId(projectId);
		userRef.setUserId(user.getId());
		companyUserRefService.addObj(userRef);
	}

}
