package com.selbelor.liby.service;

import com.selbelor.base.core.entity.project.Project;
import com.selbelor.base.core.entity.user.User;

import java.util.List;

/**
 * Fetching and saving are separate methods, so saveSapUser can be called on its own with any
 * prepared user list and project.
 */
public interface SapUserService {
	/**
	 * 定时器同步sap人员信息
	 */
	void synchronizeSapUseTimer();

	/**
	 * 同步用户方法
	 * @param post URL
	 * @param entityCode 账号体系编码
	 * @param password 加密密码
	 * @param project 项目
	 */
	void synchronizeSapUser(String post, String entityCode, String password, Project project);
	/**
	 * 用户入库方法
	 * @param userList 用户列表
	 * @param project 项目
	 */
	public void saveSapUser(List<User> userList, Project project);


}
