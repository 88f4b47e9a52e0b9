/*
 * Serves the HTTP endpoints for the consumption-batch records that belong to OEM purchase order
 * BOMs. Create and edit put the posted list into a command, stamp it with the logged-in user and
 * run it through the shared OrderCommandInvoker. Delete, paged search and the lookup by voucher
 * call OemOrderInsteadBatchService directly, building an Example criteria where needed. The two
 * BOM endpoints also go through the invoker and cast its return value to a list of
 * PurOrderItemBom. Every endpoint wraps its outcome in ResponseResult.
 */
package com.selbelor.liby.collection.oem.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.liby.collection.oem.command.batch.CreateBatchCommand;
import com.selbelor.liby.collection.oem.command.batch.GetBomByOrderItemIdCommand;
import com.selbelor.liby.collection.oem.command.batch.ModifyBatchCommand;
import com.selbelor.liby.collection.oem.command.batch.ViewBomCommand;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatchExample;
import com.selbelor.liby.collection.oem.service.OemOrderInsteadBatchService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "OEM采购订单-bom的消耗批次表")
@Controller
@RequestMapping("oemOrderInsteadBatch")
public class OemOrderInsteadBatchController {

    /**
     * Used directly by delete, paged search and the voucher lookup, without going through a
     * command.
     */
    @Resource
	protected OemOrderInsteadBatchService oemOrderInsteadBatchService;
    
	/**
	 * Runs the command objects for create, edit and both BOM queries; the BOM endpoints rely on
	 * its return value being a List<PurOrderItemBom>.
	 */
	@Resource
	private OrderCommandInvoker invoker;

	@ApiOperation(httpMethod = "POST", value = "创建OEM采购订单-bom的消耗批次表")
	@RequestMapping(value = "service/create")
	@ResponseBody
	public ResponseResult<String> create(@RequestBody List<OemOrderInsteadBatch> oemOrderInsteadBatchs) {
		CreateBatchCommand command = new CreateBatchCommand(oemOrderInsteadBatchs);
		// The current login user is attached before the invoker runs, so the command knows who
		// made the change.
		command.setSupUser(SpringSecurityUtils.getLoginUser());
		invoker.invoke(command);
		return ResponseResult.success();
	}

	@ApiOperation(httpMethod = "POST", value = "编辑OEM采购订单-bom的消耗批次表")
	@RequestMapping(value = "service/edit")
	@ResponseBody
	public ResponseResult<String> edit(@RequestBody List<OemOrderInsteadBatch> oemOrderInsteadBatchs) {
		ModifyBatchCommand command = new ModifyBatchCommand(oemOrderInsteadBatchs);
		// Same order as in create: the user is set before the command is invoked.
		command.setSupUser(SpringSecurityUtils.getLoginUser());
		invoker.invoke(command);
		return ResponseResult.success();
	}

	@ApiOperation(httpMethod = "POST", value = "删除OEM采购订单-bom的消耗批次表")
	@RequestMapping(value = "service/deleteByIds")
	@ResponseBody
	public ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> ids) {
		// The ids are checked before any criteria is built, so no delete is attempted for a
		// missing or empty list.
		Assert.isNotEmpty(ids, "删除失败,id不能为空");
		OemOrderInsteadBatchExample example = new OemOrderInsteadBatchExample();
		// Matches every batch whose id is in the list; ids that match no record remove nothing.
		example.createCriteria().andIdIn(ids);
		this.oemOrderInsteadBatchService.deleteByExample(example);
		return ResponseResult.success();
	}

	@ApiOperation(httpMethod = "POST", value = "查询OEM采购订单-bom的消耗批次表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
			@ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
			@ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemOrderInsteadBatch", paramType = "body", dataType = "QueryParamWapper") })
	@RequestMapping(value = "service/findByPage")
	@ResponseBody
	public ResponseResult<PageView<OemOrderInsteadBatch>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
			@RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {
		OemOrderInsteadBatchExample example = new OemOrderInsteadBatchExample();
		// 设置分页参数
		example.setPageView(new PageView<>(pageNo, pageSize));
		// The criteria is created here even when no wapper is sent, so the example holds a
		// criteria before any conditions are added from the query body.
		example.createCriteria();
		// The wapper body is optional; when it is null only the paging from pageNo and pageSize
		// applies, for example page 0 with 10 rows when both are left at their defaults.
		if (wapper != null) {
			CriteriaUtils.addExample(example,wapper);
		}
		PageView<OemOrderInsteadBatch> pageData = this.oemOrderInsteadBatchService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}
	
	@ApiOperation(value = "根据代收凭证记录查询有没有指定消耗批次",httpMethod = "POST")
	@RequestMapping(value = "service/findBatchByInsteadId")
	@ResponseBody
	public ResponseResult<List<OemOrderInsteadBatch>> findBatchByInsteadId(@RequestBody OemOrderInstead oemOrderInstead) {
		//查询批次
		List<OemOrderInsteadBatch> batches = oemOrderInsteadBatchService.queryAllObjByInsteadId(oemOrderInstead.getId());
		// An empty result is turned into a rejection rather than returned as an empty list, since
		// a voucher without assigned consumption batches may not have its batches modified.
		Assert.isNotEmpty(batches, "当前代收凭证没有指定消耗批次，不允许修改批次");
		return ResponseResult.success(batches);
	}
	
	@ApiOperation(value = "根据采购订单行ID查询BOM",httpMethod = "POST")
	@RequestMapping(value = "service/findBomByOemInstead")
	@ResponseBody
	public ResponseResult<List<PurOrderItemBom>> findBomByOemInstead(@RequestBody OemOrderInstead oemOrderInstead) {
		//查询Bom
		GetBomByOrderItemIdCommand command = new GetBomByOrderItemIdCommand(oemOrderInstead);
		// Unchecked cast: this command's invoke result must be a list of PurOrderItemBom, or the
		// cast fails at runtime.
		List<PurOrderItemBom> bomList = (List<PurOrderItemBom>) invoker.invoke(command);
		// As with the batch lookup, a voucher with no BOM rows is rejected instead of answered
		// with an empty list.
		Assert.isNotEmpty(bomList, "当前代收凭证不存在BOM");
		return ResponseResult.success(bomList);
	}
	
	@ApiOperation(value = "收货预览BOM",httpMethod = "POST")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "quantity", required = true, value = "填入的收货数量", dataType = "BigDecimal"),
		@ApiImplicitParam(name = "receivedQuantity", required = true, value = "采购订单数量", dataType = "BigDecimal"),
		@ApiImplicitParam(name = "orderItemId", required = true, value = "采购订单行ID", dataType = "String"),
	})
	@RequestMapping(value = "service/ViewBom")
	@ResponseBody
	public ResponseResult<List<PurOrderItemBom>> ViewBom(@RequestParam BigDecimal quantity,
			@RequestParam BigDecimal receivedQuantity, @RequestParam String orderItemId) {
		
		// All three request values are checked before the preview command is built from them.
		Assert.isNotNull(receivedQuantity, "代收数量为空");
		Assert.isNotBlank(orderItemId, "采购订单行ID为空");
		Assert.isNotNull(quantity, "订单数量为空");
		
		//预览BOM
		ViewBomCommand command = new ViewBomCommand(quantity, receivedQuantity, orderItemId);
		// Unlike findBomByOemInstead, the preview has no emptiness check, so an empty list is
		// returned to the caller unchanged.
		List<PurOrderItemBom> bomList = (List<PurOrderItemBom>) invoker.invoke(command);
		return ResponseResult.success(bomList);
	}
}
