/*
 * HTTP endpoints under organization/service that create, edit and delete organization records,
 * page through enabled ones, list the organizations of a type authorized to a user, and save a
 * user's authorizations. Each handler delegates to OrganizationService and wraps the outcome in
 * ResponseResult.success. Edit and delete check for a blank id with Assert before calling the
 * service. The query handlers share one pattern: build an OrganizationExample ordered by CODE
 * ascending and require the enabled flag. When a QueryParamWapper body is supplied, they let
 * CriteriaUtils add its conditions to that same example.
 */
package com.selbelor.liby.organization.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.organization.service.OrganizationService;
import com.selbelor.liby.organization.service.OrganizationUserRefService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "组织架构数据")
@Controller
@RequestMapping({ "organization" })
public class OrganizationController {

	@Resource
	protected OrganizationService organizationService;

	@Resource
	protected OrganizationUserRefService organizationUserRefService;

	@ApiOperation(httpMethod = "POST", value = "创建组织架构数据")
	@RequestMapping({ "service/create" })
	@ResponseBody
	public ResponseResult<String> create(@RequestBody Organization organization) {
		// The body goes to addObj without any id check, in contrast to edit.
		this.organizationService.addObj(organization);
		return ResponseResult.success();
	}

	@ApiOperation(httpMethod = "POST", value = "编辑组织架构数据")
	@RequestMapping({ "service/edit" })
	@ResponseBody
	public ResponseResult<String> edit(@RequestBody Organization organization) {
		// A blank id is rejected before modifyObj runs, because the update has to know which
		// record to change.
		Assert.isNotBlank(organization.getId(), "id 为空，保存失败");
		this.organizationService.modifyObj(organization);
		return ResponseResult.success();
	}

	@ApiOperation(httpMethod = "POST", value = "删除组织架构数据")
	@RequestMapping({ "service/deleteById" })
	@ResponseBody
	public ResponseResult<String> deleteById(@RequestParam(required = true) String id) {
		// A blank id fails here, because required=true alone only catches a missing parameter, not
		// an empty one.
		Assert.isNotBlank(id, "删除失败,id不能为空");
		this.organizationService.deleteObjById(id);
		return ResponseResult.success();
	}

	@ApiOperation(httpMethod = "POST", value = "查询组织架构数据")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
			@ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
			@ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 Organization", paramType = "body", dataType = "QueryParamWapper") })
	@RequestMapping({ "service/findByPage" })
	@ResponseBody
	public ResponseResult<PageView<Organization>> findByPage(
			@RequestParam(defaultValue = "0") int pageNo,
			@RequestParam(defaultValue = "10") int pageSize,
			@RequestBody(required = false) QueryParamWapper wapper) {
		OrganizationExample example = new OrganizationExample();
		// Sorting by code keeps page contents stable from one request to the next, and absent
		// query parameters give pageNo 0 and pageSize 10.
		example.setOrderByClause("CODE ASC");
		example.setPageView(new PageView(pageNo, pageSize));
		OrganizationExample.Criteria criteria = example.createCriteria();
		// Only rows with the enabled flag set to 1 are requested, and a missing body leaves this
		// as the only filter.
		criteria.andIsEnableEqualTo(1);
		if (wapper != null) {
			CriteriaUtils.addExample(example, wapper);
		}
		// queryObjByPage returns the matching rows together with their paging data in a PageView.
		PageView<Organization> pageData = this.organizationService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}
	@ApiOperation(httpMethod = "POST", value = "查询当前用户用于的组织架构数据")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 Organization", paramType = "body", dataType = "QueryParamWapper") })
	@RequestMapping({ "service/findForCurrentUser/{organizationType}" })
	@ResponseBody
	public ResponseResult<List<Organization>> findForCurrentUserByPage(
			@PathVariable(value = "organizationType", required = true) String organizationType,
			@RequestBody(required = false) QueryParamWapper wapper) {

		// No PageView is set here, so the results come back as one list without paging.
		OrganizationExample example = new OrganizationExample();
		example.setOrderByClause("CODE ASC");
		OrganizationExample.Criteria criteria = example.createCriteria();
		criteria.andIsEnableEqualTo(1);
		criteria.andOrganizationTypeEqualTo(organizationType);

		if (wapper != null) {
			CriteriaUtils.addExample(example, wapper);
		}
		// The user comes from the login session via SpringSecurityUtils, so this endpoint answers
		// only for the caller, while findForUser takes the id from the path instead.
		return ResponseResult.success(organizationService.queryByUser(SpringSecurityUtils.getLoginUserId(), example));
	}

	@ApiOperation(httpMethod = "POST", value = "查询当前用户用于的组织架构数据")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 Organization", paramType = "body", dataType = "QueryParamWapper") })
	@RequestMapping({ "service/findForUser/{organizationType}/{userId}" })
	@ResponseBody
	public ResponseResult<List<Organization>> findForUser(
			@PathVariable(value = "organizationType", required = true) String organizationType,
			@PathVariable(value = "userId", required = true) String userId,
			@RequestBody(required = false) QueryParamWapper wapper) {

		// Same query as findForCurrentUserByPage, except the user id comes from the path rather
		// than from the session.
		OrganizationExample example = new OrganizationExample();
		example.setOrderByClause("CODE ASC");
		OrganizationExample.Criteria criteria = example.createCriteria();
		criteria.andIsEnableEqualTo(1);
		criteria.andOrganizationTypeEqualTo(organizationType);

		if (wapper != null) {
			CriteriaUtils.addExample(example, wapper);
		}
		return ResponseResult.success(organizationService.queryByUser(userId, example));
	}


	@ApiOperation(httpMethod = "POST", value = "编辑组织架构数据")
	@RequestMapping({ "service/authDataRight/{organizationType}/{userId}" })
	@ResponseBody
	public ResponseResult<String> authDataRight(@RequestBody List<Organization> organizations,
			@PathVariable(value = "organizationType", required = true) String organizationType,
			@PathVariable(value = "userId", required = true) String userId) {
		// The body lists the organizations to authorize for the user within the given type, and
		// the service's authDataRight decides how existing grants are treated.
		organizationService.authDataRight(userId, organizationType, organizations);
		return ResponseResult.success();
	}
}
