package com.selbelor.liby.service;

import com.selbelor.liby.entity.SynchroHcmUserRequest;
import com.selbelor.liby.entity.Tbasi;

import java.util.List;

/**
 * @Title: hcm用户信息同步service
 * @Description: HcmUserService
 */
public interface HcmUserService {

	/**
	 * @Title: selectHcmUser hcm用户信息同步service
	 * @Description: 根据条件查询hcm用户信息列表
	 * @param check 传入类型
	 * @param begda 开始日期
	 * @param endda 结束日期
	 * @return List<Tbasi> hcmUser列表
	 */
	List<Tbasi> selectHcmUser(String check, String begda, String endda) ;

	/**
	 * @Title: synchronizeHcmUser hcm用户信息同步service
	 * @Description: 同步hcm用户信息
	 * @param hcmUserRequest 请求实体
	 */
	void synchronizeHcmUser(SynchroHcmUserRequest hcmUserRequest) ;

}
