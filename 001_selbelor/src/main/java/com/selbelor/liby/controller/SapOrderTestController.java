/*
 * Exposes HTTP endpoints under sapOrderTest that start order jobs by hand. sendSapOrder and
 * sendCategoryQuota follow one path: they obtain purchase orders (converted from posted SAP
 * orders, or queried for the current project), then run ImportOrderCommand and after it
 * CreateCategoryQuotaItemCommand through the same OrderCommandInvoker. The other endpoints refresh
 * received quantities, push supplier order lines through UpdateReceiveQuantityAndOrderInfoCommand
 * on the shared thread pool, pull master orders from SAP, or build the unclear report. Each
 * endpoint returns ResponseResult.success() when it returns normally.
 */
package com.selbelor.liby.controller;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.purchase.command.order.pur.ImportOrderCommand;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItemExample;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;
import com.selbelor.base.purchase.service.PurchaseOrderService;
import com.selbelor.base.purchase.service.SupplierOrderItemService;
import com.selbelor.liby.command.UpdateReceiveQuantityAndOrderInfoCommand;
import com.selbelor.liby.command.categoryQuota.CreateCategoryQuotaItemCommand;
import com.selbelor.liby.entity.SapOrder;
import com.selbelor.liby.masterOrder.service.MasterOrderService;
import com.selbelor.liby.masterOrder.service.MasterOrderUnclearService;
import com.selbelor.liby.masterOrder.service.MasterSap2SrmService;
import com.selbelor.liby.service.impl.OrderWebServiceImpl;
import com.selbelor.liby.service.impl.SapReceiveQuantityService;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("sapOrderTest")
public class SapOrderTestController {
	private static final Logger logger = LoggerFactory.getLogger(SapOrderTestController.class);

	@Resource
	private MasterSap2SrmService masterSap2SrmService;
	@Resource
	protected OrderWebServiceImpl orderWebService;

	@Resource
	private OrderCommandInvoker invoker;

	@Resource
	private PurchaseOrderItemService purchaseOrderItemService;

	@Resource
	private SupplierOrderItemService supplierOrderItemService;

	@Resource
	protected SapReceiveQuantityService sapReceiveQuantityService;

	@Resource
	protected ThreadPoolTaskExecutor defaultThreadPool;

	@Resource
	protected MasterOrderService masterOrderService;

	@Resource
	protected MasterOrderUnclearService masterOrderUnclearService;

	@Resource
	protected PurchaseOrderService purchaseOrderHeaderService;

	/**
	 * @desc 获取接口数据
	 */
	@RequestMapping("front/sendSapOrder")
	@ResponseBody
	public ResponseResult<String> sendSapOrder(@RequestBody List<SapOrder> sapOrderList) {
		Assert.isNotEmpty(sapOrderList, "数据不能为空");
		List<PurchaseOrder> orderList = orderWebService.transfer(sapOrderList);

		ImportOrderCommand command = new ImportOrderCommand(orderList);
		invoker.invoke((AbstractCommand) command);

		// Runs after the import because the quota command reads order lines back through the item
		// service by order number rather than from orderList, so it works from what is stored once
		// the import has run.
		CreateCategoryQuotaItemCommand cmd = new CreateCategoryQuotaItemCommand(orderList);
		invoker.invoke(cmd);

		return ResponseResult.success();
	}

	/**
	 * @desc 获取接口数据
	 */
	@RequestMapping("front/sendSapOrderByString")
	@ResponseBody
	public ResponseResult<String> sendSapOrderByString(@RequestBody String orders) {
		Assert.isNotBlank(orders, "数据不能为空");
		// Conversion and handling of the raw string are left entirely to getSapOrder; this method
		// invokes no import or quota command itself.
		orderWebService.getSapOrder(orders);

		return ResponseResult.success();
	}

	/**
	 * @desc 根据采购订单更新收货数量
	 */
	@RequestMapping("front/updateOrderReceiveQuantity")
	@ResponseBody
	public ResponseResult<String> updateOrderReceiveQuantity(String orderNo, String orderItemNo) {
		Assert.isNotBlank(orderNo, "订单号不能为空");
		PurchaseOrderItemExample example = new PurchaseOrderItemExample();
		PurchaseOrderItemExample.Criteria cri = example.createCriteria().andOrderNoEqualTo(orderNo);
		// Without orderItemNo every line of the order is refreshed; with it, only that one line is
		// refreshed.
		if (StringUtils.isNotBlank(orderItemNo)) {
			cri.andOrderItemNoEqualTo(orderItemNo);
		}
		List<PurchaseOrderItem> itemList = purchaseOrderItemService.queryAllObjByExample(example);
		sapReceiveQuantityService.executeQuery(itemList);
		return ResponseResult.success();
	}

	/**
	 * @desc 分批异步更新订单项的收货数量和订单信息
	 */
	@RequestMapping("front/updateAllOrderInfo")
	@ResponseBody
	public ResponseResult<String> updateAllOrderInfo(String orderNo, String orderItemNo) {
		SupplierOrderItemExample example = new SupplierOrderItemExample();
		example.setOrderByClause("ORDER_NO DESC, ORDER_ITEM_NO ASC");
		SupplierOrderItemExample.Criteria cri = example.createCriteria();
		// Both filters are optional; with neither given, every supplier order line is loaded and
		// refreshed.
		if (StringUtils.isNotBlank(orderNo)) {
			cri.andOrderNoEqualTo(orderNo);
		}
		if (StringUtils.isNotBlank(orderItemNo)) {
			cri.andOrderItemNoEqualTo(orderItemNo);
		}
		List<SupplierOrderItem> itemList = supplierOrderItemService.queryAllObjByExample(example);

		// Batches of 500 lines each go to the shared pool as separate tasks; for example, 1,200
		// lines give tasks of 500, 500 and 200. The response returns before the tasks finish, and
		// a failing batch is only logged without stopping the others.
		List<List<SupplierOrderItem>> groups = Lists.partition(itemList, 500);
		for(List<SupplierOrderItem> list : groups) {
			defaultThreadPool.execute(new Runnable(){
				@Override
				public void run() {
					try {
						invoker.invoke(new UpdateReceiveQuantityAndOrderInfoCommand(list));
					} catch (Exception e) {
						logger.error("更新订单数据失败", e);
					}
				}
			});
		}

		return ResponseResult.success();
	}

	/**
	 * @desc 从SAP获取总控订单数据
	 */
	@RequestMapping("front/sendSapMasterOrder")
	@ResponseBody
	public ResponseResult<String> sendSapMasterOrder(String agreementNo,String agreementItemNo, @RequestParam(defaultValue = "0") int startDateNumber, @RequestParam(defaultValue = "0") int endDateNumber) {
		try {
			// An agreement number selects that agreement and leaves the date range null. Otherwise
			// the range runs from today plus startDateNumber days to today plus endDateNumber
			// days, so -7 and 0 cover the last week up to now, and the defaults give today only.
			if (StringUtils.isNotBlank(agreementNo)){
				masterSap2SrmService.masterlDataBySap(null, null, agreementNo, agreementItemNo);
			} else {
				masterSap2SrmService.masterlDataBySap(DateUtils.addDays(new Date(), startDateNumber),DateUtils.addDays(new Date(), endDateNumber), null, null);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ResponseResult.success();
	}

	/**
	 * @desc 根据总控订单生成未清报表数据
	 */
	@ApiOperation(httpMethod = "POST", value = "根据总控订单生成未清报表数据")
	@RequestMapping("front/masterOrderItemByTimer")
	@ResponseBody
	public ResponseResult<String> masterOrderItemByTimer() {
		masterOrderUnclearService.masterOrderItemByTimer();
		return ResponseResult.success();
	}

	/**
	 * @desc 根据采购订单生成品类配额执行明细数据
	 */
	@ApiOperation(httpMethod = "POST", value = "根据采购订单生成品类配额执行明细数据")
	@RequestMapping("front/sendCategoryQuota")
	@ResponseBody
	public ResponseResult<String> sendCategoryQuota(@ApiParam("生成条件,属性名请参考 PurchaseOrderHeader")
	@RequestBody(required = false) QueryParamWapper wapper) {
		// Only orders of the current project whose isEnable is 1 or 2 are picked. A posted wrapper
		// adds further conditions, and with no body every such order is reprocessed.
		List<Integer> isEnableValues = new ArrayList<>();
		isEnableValues.add(1);
		isEnableValues.add(2);
		PurchaseOrderExample example = new PurchaseOrderExample();
		PurchaseOrderExample.Criteria criteria = example.createCriteria();
		criteria.andProjectIdEqualTo(ProjectUtils.getProjectId());
		criteria.andIsEnableIn(isEnableValues);
		if (wapper != null) {
			CriteriaUtils.addCriterion(criteria, wapper);
		}
		List<PurchaseOrder> orderList = purchaseOrderHeaderService.queryAllObjByExample(example);

		// Uses the same import-then-quota sequence as sendSapOrder, applied to orders already
		// stored rather than newly posted ones; the quota command deletes and rebuilds the quota
		// rows of every order selected.
		ImportOrderCommand command = new ImportOrderCommand(orderList);
		invoker.invoke((AbstractCommand) command);

		CreateCategoryQuotaItemCommand cmd = new CreateCategoryQuotaItemCommand(orderList);
		invoker.invoke(cmd);

		return ResponseResult.success();
	}
}
