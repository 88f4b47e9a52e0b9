/*
 * Static helpers that find, for a given user, the enabled organizations of one type that the user
 * is authorized for. Each method fetches the OrganizationService bean from the Spring context on
 * first use and builds an OrganizationExample filtered on the enabled flag and a type code. It
 * then delegates to the service, getting back either codes or full records. The company and
 * factory variants fix the type from OrganizationTypeEnum, while the other two take any type code
 * string.
 */
package com.selbelor.liby.organization.utils;

import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.organization.service.OrganizationService;

import java.util.List;

public abstract class UserOrganizationUtils {

	/**
	 * Filled by the first call of any method and reused by all of them afterwards.
	 */
	private static OrganizationService service;

	public static List<String> getUserCompanyCode(String userId){
		if(service==null) {
			service = SpringContextHolder.getOneBean(OrganizationService.class);
		}
		OrganizationExample example = new OrganizationExample();
		example.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
				.andOrganizationTypeEqualTo(OrganizationTypeEnum.COMPANY.getValue());
		return service.queryCodeByUser(userId,example);
	}

	public static List<String> getUserFactoryCode(String userId){
		if(service==null) {
			service = SpringContextHolder.getOneBean(OrganizationService.class);
		}
		OrganizationExample example = new OrganizationExample();
		example.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
				.andOrganizationTypeEqualTo(OrganizationTypeEnum.FACTORY.getValue());
		return service.queryCodeByUser(userId,example);
	}

	/**
	 * 根据用户，查询该用户被授权的组织架构数据，返回code
	 */
	public static List<String> getUserAuthedCode(String userId, String organizationType){
		if(service==null) {
			service = SpringContextHolder.getOneBean(OrganizationService.class);
		}
		OrganizationExample example = new OrganizationExample();
		example.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
				.andOrganizationTypeEqualTo(organizationType);
		return service.queryCodeByUser(userId,example);
	}

	/**
	 * 根据用户，查询该用户被授权的组织架构数据，返回查询结果Organization
	 */
	public static List<Organization> getUserAuthedData(String userId, String organizationType){
		if(service==null) {
			service = SpringContextHolder.getOneBean(OrganizationService.class);
		}
		OrganizationExample example = new OrganizationExample();
		example.createCriteria().andIsEnableEqualTo(Constant.YES_INT)
				.andOrganizationTypeEqualTo(organizationType);
		// Same filter as getUserAuthedCode, but queryByUser returns whole Organization records
		// instead of just their codes.
		return service.queryByUser(userId,example);
	}
}
