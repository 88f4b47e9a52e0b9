/*
 * Maintains performance time tolerance settings under the timeTolerance path, with create, edit,
 * delete and paged query endpoints. Create and edit pass the logged-in user from
 * SpringSecurityUtils to the service together with the entity. Deletes go through a
 * TimeToleranceExample limited to the given ids. Queries add no enabled-only filter and sort by
 * most recent update.
 */
package com.selbelor.liby.performance.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.performance.entity.TimeTolerance;
import com.selbelor.liby.performance.entity.TimeToleranceExample;
import com.selbelor.liby.performance.service.TimeToleranceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = {"绩效时间容差设置表"})
@Controller
@RequestMapping("timeTolerance")
public class TimeToleranceController {

	// Injected by name; it does the saving, updating, deleting and paging.
	@Resource
	protected TimeToleranceService timeToleranceService;
	
	@ApiOperation(
	        httpMethod = "POST" ,
	        value = "创建绩效时间容差设置表"
	)
	@RequestMapping("service/create")
	@ResponseBody
	public ResponseResult<String> create(@RequestBody TimeTolerance timeTolerance){
		// Only the presence of the body is checked; the field contents are left to the service.
		Assert.isNotNull(timeTolerance, "信息不能为空");
		timeToleranceService.save(timeTolerance, SpringSecurityUtils.getLoginUser());
		return ResponseResult.success();
	}
	
	@ApiOperation(
	        httpMethod = "POST" ,
	        value = "编辑绩效时间容差设置表"
	)
	@RequestMapping("service/edit")
	@ResponseBody
	public ResponseResult<String> edit(@RequestBody TimeTolerance timeTolerance){
		// An edit needs the id of the row to change, and a blank id is refused before reaching the
		// service.
		Assert.isNotBlank(timeTolerance.getId(), "id 为空，保存失败");
		this.timeToleranceService.updateTimeTolerance(timeTolerance, SpringSecurityUtils.getLoginUser());
		return ResponseResult.success();
	}
	
	@ApiOperation(
	        httpMethod = "POST" ,
	        value = "删除绩效时间容差设置表"
	)
	@RequestMapping("service/deleteByIds")
	@ResponseBody
	public ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> ids){
		// Makes sure at least one id is given before the id-in condition is built and the delete
		// runs.
		Assert.isNotEmpty(ids, "删除失败,id不能为空");
		TimeToleranceExample example = new TimeToleranceExample();
		example.createCriteria().andIdIn(ids);
		timeToleranceService.deleteByExample(example);
		return ResponseResult.success();
	}
	
	@ApiOperation(
	        httpMethod = "POST" ,
	        value = "查询绩效时间容差设置表"
	)
    @ApiImplicitParams({
        @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
        @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
        @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 TimeTolerance", paramType = "body", dataType = "QueryParamWapper")
    })
	@RequestMapping("service/findByPage")
	@ResponseBody
	public ResponseResult<PageView<TimeTolerance>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                              @RequestParam(defaultValue = "10") int pageSize,
                                                              @RequestBody(required =false) QueryParamWapper wapper) {
		TimeToleranceExample example = new TimeToleranceExample();
		example.setPageView(new PageView(pageNo, pageSize));
		// Most recently updated settings come first.
		example.setOrderByClause("UPDATE_TIME DESC");
		// The returned criteria is not kept, so the example starts with an empty criteria and no
		// fixed filter before any wrapper conditions are applied.
		example.createCriteria();
		if (wapper != null) {
			// Applied only when a body is sent; otherwise every setting is paged.
			CriteriaUtils.addExample(example, wapper);
		}
		PageView<TimeTolerance> pageData = timeToleranceService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}

    
}
