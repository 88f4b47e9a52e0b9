/*
 * Serves the HTTP endpoints for receiving-instead records. The two paged queries are always
 * limited to the current company, and optional caller filters are added on top. Create, edit,
 * confirm and write-off are each wrapped in a command and run through OrderCommandInvoker, while
 * delete goes straight to the service. Where a command stamps the acting user, the login user is
 * attached with setSupUser before invoke. The two confirm endpoints turn the integer count a
 * command returns into a full, partial or failed response.
 */
package com.selbelor.liby.receiving.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.ResponseCode;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInsteadExample;
import com.selbelor.liby.delivery.service.OemDeliveryInsteadService;
import com.selbelor.liby.receiving.command.CollectedCommand;
import com.selbelor.liby.receiving.command.CreateAndCollectedReceivingInsteadCmd;
import com.selbelor.liby.receiving.command.CreateReceivingInsteadCommand;
import com.selbelor.liby.receiving.command.ModifyReceivingInsteadCommand;
import com.selbelor.liby.receiving.command.WriteOffCommand;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInsteadExample;
import com.selbelor.liby.receiving.service.OemReceivingInsteadService;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemReceivingStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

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

@Api(value = "OEM代收货表")
@Controller
@RequestMapping("oemReceivingInstead")
public class OemReceivingInsteadController {

	/**
	 * Injected by the container; the two services serve the queries and delete, and the invoker
	 * runs the commands.
	 */
	@Resource
	protected OemReceivingInsteadService oemReceivingInsteadService;
	@Resource
	protected OemDeliveryInsteadService oemDeliveryInsteadService;
	@Resource
	protected OrderCommandInvoker invoker;
	@ApiOperation(httpMethod = "POST" ,value="查询OEM代收货凭证")
	@ApiImplicitParams({@ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"), @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
					    @ApiImplicitParam(name="wapper",required=false,value="查询条件,属性名请参考 OemReceivingInstead",paramType="body",dataType="QueryParamWapper")})
	@RequestMapping("service/findByPage")
	@ResponseBody
	public ResponseResult<PageView<OemReceivingInstead>> findByPage(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper){
		// The company filter is added first and wapper criteria are merged into the same example,
		// so caller filters can narrow results but the company limit stays.
		OemReceivingInsteadExample example = new OemReceivingInsteadExample();
		example.setPageView(new PageView<>(pageNo, pageSize));
		OemReceivingInsteadExample.Criteria criteria = example.createCriteria();
		Company company = CompanyUtils.currentCompany();
		criteria.andReceivingCompanyIdEqualTo(company.getId());
		if (wapper != null) {
			CriteriaUtils.addExample(example, wapper);
		}
		PageView<OemReceivingInstead> pageData = oemReceivingInsteadService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}
	@ApiOperation(httpMethod = "POST" ,value="查询OEM代收货数据")
	@ApiImplicitParams({@ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"), @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
						@ApiImplicitParam(name="wapper",required=false,value="查询条件,属性名请参考 OemDeliveryInstead",paramType="body",dataType="QueryParamWapper")})
	@RequestMapping("service/findDeliveryInsteadByPage")
	@ResponseBody
	public ResponseResult<PageView<OemDeliveryInstead>> findDeliveryInsteadByPage(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper){
		// Lists delivery rows that are ready to be received: they belong to the current company,
		// are confirmed (COLLECTED), are not written off and are still UNRECEIVE.
		OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
		example.setPageView(new PageView<>(pageNo, pageSize));
		OemDeliveryInsteadExample.Criteria criteria = example.createCriteria();
		Company company = CompanyUtils.currentCompany();
		criteria.andReceivingCompanyIdEqualTo(company.getId()).andConfirmStatusEqualTo(OemConfirmStatusEnum.COLLECTED.getValue()).andWriteoffFlagEqualTo(OemWriteOffEnum.UN_WRITE_OFF.getValue())
			    .andReceivingStatusEqualTo(OemReceivingStatusEnum.UNRECEIVE.getValue());
		// Caller filters only narrow this set further.
		if (wapper != null) {
			CriteriaUtils.addExample(example, wapper);
		}
		PageView<OemDeliveryInstead> pageData = oemDeliveryInsteadService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}
	@ApiOperation(httpMethod = "POST" ,value = "创建OEM代收货表")
	@RequestMapping("service/create")
	@ResponseBody
	public ResponseResult<String> create(@RequestBody List<OemReceivingInstead> oemReceivingInsteads){
		// The login user is attached before invoke so the command can read it through getSupUser.
		CreateReceivingInsteadCommand command = new CreateReceivingInsteadCommand(oemReceivingInsteads);
		command.setSupUser(SpringSecurityUtils.getLoginUser());
		invoker.invoke(command);
		return ResponseResult.success();
	}
	@ApiOperation(httpMethod = "POST" ,value = "编辑OEM代收货表")
	@RequestMapping("service/edit")
	@ResponseBody
	public ResponseResult<String> edit(@RequestBody List<OemReceivingInstead> oemReceivingInsteads){
		// The user is required here because ModifyReceivingInsteadCommand stamps the update user
		// id and name from getSupUser.
		ModifyReceivingInsteadCommand command = new ModifyReceivingInsteadCommand(oemReceivingInsteads);
		command.setSupUser(SpringSecurityUtils.getLoginUser());
		invoker.invoke(command);
		return ResponseResult.success();
	}
	@ApiOperation(httpMethod = "POST" ,value="删除OEM代收货表")
	@RequestMapping("service/deleteByIds")
	@ResponseBody
	public ResponseResult<String> deleteByIds( @RequestBody(required = true) List<String> ids){
		// An empty list is rejected. The company filter means ids belonging to another company
		// match nothing and are left in place with no error.
		Assert.isNotEmpty(ids, "删除失败,id不能为空");
		OemReceivingInsteadExample example = new OemReceivingInsteadExample();
		Company company = CompanyUtils.currentCompany();
		example.createCriteria().andIdIn(ids).andReceivingCompanyIdEqualTo(company.getId());
		oemReceivingInsteadService.deleteByExample(example);
		return ResponseResult.success();
	}
	
	@ApiOperation(httpMethod = "POST" ,value="批量确认")
	@RequestMapping("service/collectedInsteads")
	@ResponseBody
	public ResponseResult<String> collectedInsteads(@RequestBody List<OemReceivingInstead> oemReceivingInsteads){
		Assert.isNotEmpty(oemReceivingInsteads, "确认失败,确认数据不能为空");
		CollectedCommand command = new CollectedCommand(oemReceivingInsteads);
		// A null count counts as failure. With more than one row, a count below the list size
		// gives a partial success. For example, 5 rows with a count of 3 report 3 succeeded and 2
		// failed. With a single row, any count other than 1 is an error, and every other case
		// reports full success.
		Integer results = (Integer) invoker.invoke(command);
		ResponseResult<String> error = new ResponseResult<>(ResponseCode.Fail.getCode(),"确认失败",null);
		if(results == null)return error;
		if(oemReceivingInsteads.size() > 1) {
			if(results < oemReceivingInsteads.size()) {
				return ResponseResult.success("部分确认成功，成功："+results+"条，失败："+(oemReceivingInsteads.size()-results));
			}
		}else {
			if(results != 1)return error;
		}
		return ResponseResult.success("确认成功");
	}
	
	@ApiOperation(httpMethod = "POST" ,value="创建且确认代发货")
	@RequestMapping("service/createAndCollected")
	@ResponseBody
	public ResponseResult<String> createAndSend(@RequestBody List<OemReceivingInstead> oemReceivingInsteads){
		CreateAndCollectedReceivingInsteadCmd command = new CreateAndCollectedReceivingInsteadCmd(oemReceivingInsteads);
		command.setSupUser(SpringSecurityUtils.getLoginUser());
		// The count is read the same way as for batch confirm, but the messages state that the
		// save itself succeeded and only the confirm step may have failed.
		Integer results = (Integer) invoker.invoke(command);
		ResponseResult<String> error = new ResponseResult<>(ResponseCode.Fail.getCode(),"保存成功，确认失败",null);
		if(results == null)return error;
		// Example: 4 rows with a count of 4 skip the partial branch and fall through to the
		// full-success message.
		if(oemReceivingInsteads.size() > 1) {
			if(results < oemReceivingInsteads.size()) {
				return ResponseResult.success("保存成功，部分确认成功，成功："+results+"条，失败："+(oemReceivingInsteads.size()-results));
			}
		}else {
			if(results != 1)return error;
		}
		return ResponseResult.success("保存且确认成功");
	}
	
	
	@ApiOperation(httpMethod = "POST" ,value="批量冲销")
	@RequestMapping("service/WriteOff")
	@ResponseBody
	public ResponseResult<String> WriteOff( @RequestBody(required = true) List<OemReceivingInstead> oemReceivingInsteads){
		// An empty list is rejected before the command is built; the user is attached because
		// WriteOffCommand records the write-off user.
		Assert.isNotEmpty(oemReceivingInsteads, "冲销失败,id不能为空");
		WriteOffCommand command = new WriteOffCommand(oemReceivingInsteads);
		command.setSupUser(SpringSecurityUtils.getLoginUser());
		invoker.invoke(command);
		return ResponseResult.success();
		
	}
	
}
