/*
 * Exposes HTTP endpoints for category quota item records: create, edit, delete by id list and
 * paged query. Each endpoint reads the request body and hands it to the injected
 * CategoryQuotaItemService, then wraps the outcome in a ResponseResult. Deletes and queries are
 * first expressed as a CategoryQuotaItemExample criteria object. The controller holds no state
 * apart from the service reference.
 */
package com.selbelor.liby.quota.web.controller;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;
import com.selbelor.liby.quota.service.CategoryQuotaItemService;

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

@Api(value="品类配额明细表")
@Controller
@RequestMapping(value="categoryQuotaItem")
public class CategoryQuotaItemController {

	@Resource
	protected CategoryQuotaItemService categoryQuotaItemService;

	@ApiOperation(value="创建品类配额明细表",httpMethod="POST")
	@RequestMapping("service/create")
	@ResponseBody
	public ResponseResult<String> create(@RequestBody CategoryQuotaItem categoryQuotaItem){
		// The id in the response is read from the same object after addObj returns, so it is
		// whatever id the object carries at that point; the controller assigns none itself.
		categoryQuotaItemService.addObj(categoryQuotaItem);
		return ResponseResult.success(categoryQuotaItem.getId());
	}

	@ApiOperation(value="编辑品类配额明细表",httpMethod="POST")
	@RequestMapping("service/edit")
	@ResponseBody
	public ResponseResult<String> edit(@RequestBody CategoryQuotaItem categoryQuotaItem){
		// A blank id is rejected before modifyObj is called, so an edit request cannot reach the
		// service without an id.
		Assert.isNotBlank(categoryQuotaItem.getId(),"id 为空，保存失败");
		categoryQuotaItemService.modifyObj(categoryQuotaItem);
		return ResponseResult.success();
	}

	@ApiOperation(value="删除品类配额明细表",httpMethod="POST")
	@RequestMapping("service/deleteByIds")
	@ResponseBody
	public ResponseResult<String> deleteByIds(@RequestBody(required=true) List<String> ids){
		// A null or empty list is rejected here, so andIdIn is only ever built from at least one
		// id.
		Assert.isNotEmpty(ids, "删除失败,id不能为空");
		CategoryQuotaItemExample example = new CategoryQuotaItemExample();
		example.createCriteria().andIdIn(ids);
		categoryQuotaItemService.deleteByExample(example);
		return ResponseResult.success();
	}

	@ApiOperation(value="查询品类配额明细表",httpMethod="POST")
	@ApiImplicitParams({
		@ApiImplicitParam(name="pageNo",required=false,value="所在页",paramType="query", dataType = "String", defaultValue="0"),
		@ApiImplicitParam(name="pageSize",required=false,value="每页数量",paramType="query", dataType = "String", defaultValue="10"),
		@ApiImplicitParam(name="wapper",required=false,value="查询条件,属性名请参考 CategoryQuotaItem",paramType="body", dataType = "QueryParamWapper")
	})
	@RequestMapping("service/findByPage")
	@ResponseBody
	public ResponseResult<PageView<CategoryQuotaItem>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
			@RequestParam(defaultValue = "10") int pageSize,
			@RequestBody(required=false) QueryParamWapper wapper){
		CategoryQuotaItemExample example = new CategoryQuotaItemExample();
		// pageNo defaults to 0 and pageSize to 10 when the query parameters are absent.
		// createCriteria runs even without a filter, so the example already has a criteria group
		// when CriteriaUtils adds the wrapper's conditions.
		example.setPageView(new PageView(pageNo, pageSize));
		example.createCriteria();
		if(wapper != null){
			CriteriaUtils.addExample(example, wapper);
		}
		PageView<CategoryQuotaItem> pageData = categoryQuotaItemService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}

}
