/*
 * Serves a paged list of a company's users who hold the buyer role. The handler looks up roles
 * with code buyer and takes the user ids assigned to the first of them. It then builds a user
 * query limited to those ids, sorted newest first and optionally narrowed by caller conditions.
 * That query goes with the company id to the company-user service, which does the company
 * filtering and paging.
 */
package com.selbelor.liby.web.controller;

import com.selbelor.base.auth.entity.Role;
import com.selbelor.base.auth.entity.RoleExample;
import com.selbelor.base.auth.service.RoleService;
import com.selbelor.base.auth.service.UserRoleService;
import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.entity.user.UserExample;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @desc 查询采购员帐号
 * 
 */
@Api(tags = {"鑫源采购员帐号"})
@Controller
@RequestMapping("libyPurchase")
public class LibyPurchaseController {

	@Resource
	protected CompanyUserRefService companyUserRefService;
	
	@Resource
	protected UserRoleService userRoleService;
	
	@Resource
	protected RoleService roleService;
	
	
	@ApiOperation(httpMethod = "POST", value = "根据companyId查询公司下的所有帐号")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
			@ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
			@ApiImplicitParam(name = "companyId", required = true, value = "公司Id", paramType = "query", dataType = "String"),
			@ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 " + "DeliveryPlanItem", paramType = "body", dataType = "QueryParamWapper") })
	@RequestMapping("service/findUserOfCompany")
	@ResponseBody
	public ResponseResult<PageView<User>> findUserOfCompany(
			@RequestParam(defaultValue = "1") int pageNo,
			@RequestParam(defaultValue = "10") int pageSize,
			@RequestParam(required = true) String companyId,
			@RequestBody(required = false) QueryParamWapper queryParams) {
		RoleExample roleEx = new RoleExample();
		roleEx.createCriteria().andRoleCodeEqualTo("buyer");
		List<Role> roleList = roleService.queryAllObjByExample(roleEx);
		// Guards the get(0) below, because with no buyer role the list would be empty.
		Assert.isNotEmpty(roleList, "系统还没有设置采购的角色");
		List<String> roleIdList = roleList.stream().map(Role::getId).collect(Collectors.toList());
		// Only the first role's id is used, so users of any other role with code buyer are left
		// out.
		List<String> userIdList = userRoleService.queryUserIdsForRoleId(roleIdList.get(0));
		
		// With no buyer users, the response is an empty page built from the requested pageNo and
		// pageSize, and the user query is skipped.
		if (CollectionUtils.isEmpty(userIdList)) {
			return ResponseResult
					.success(new PageView<User>(pageNo, pageSize));
		}
		
		UserExample example = new UserExample();
		example.setPageView(new PageView<User>(pageNo, pageSize));
		// Sorting by create_time descending puts the most recently created accounts on the first
		// page.
		example.setOrderByClause("create_time DESC");
		example.createCriteria().andIdIn(userIdList);
		// Caller conditions are added to the same example only when a body is sent; without a
		// body, the query filters on the id list alone.
		if (queryParams != null) {
			CriteriaUtils.addExample(example, queryParams);
		}
		PageView<User> list = companyUserRefService.queryUserListOfCompanyByPage(companyId,
				example);
		return ResponseResult.success(list);
	}
}
