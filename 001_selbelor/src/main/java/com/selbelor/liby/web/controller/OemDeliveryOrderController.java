/*
 * Exposes three SAP-backed operations on OEM delivery orders: pulling delivery orders for a
 * start-end window, writing off by SAP reversal documents over a window, and printing one delivery
 * order to a file. All of the work is delegated to OemDeliveryOrderSapServiceImpl. The controller
 * only checks the required input, and the print call also passes the configured font path and the
 * current project id.
 */
package com.selbelor.liby.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.liby.entity.RequestFrom;
import com.selbelor.liby.service.impl.OemDeliveryOrderSapServiceImpl;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * 描述： OEM发货单获取、凭证冲销
 */
@Api(tags = { "OEM发货单获取、凭证冲销" })
@RestController
@RequestMapping("oemDeliveryOrder")
public class OemDeliveryOrderController {

	@Resource
	OemDeliveryOrderSapServiceImpl oemDeliveryOrderSapService;

	// Filled from delivery.order.print.font.path at startup; the print endpoint refuses to run
	// when it is blank.
	@Value("${delivery.order.print.font.path}")
	protected String fontPathStr;
	
    private static Logger log = LoggerFactory.getLogger(OemDeliveryOrderController.class);

	@ApiOperation(httpMethod = "POST", value = "获取SAP的OEM发货单数据")
	@RequestMapping("service/getOemDeliveryOrderBySap")
	public ResponseResult<String> getSafetyBomBySap(@RequestBody RequestFrom from) throws Exception {
		// Both window bounds are required, and the service receives them as given.
		Assert.isNotNull(from.getStart(), "开始时间不能为空");
		Assert.isNotNull(from.getEnd(), "结束时间不能为空");
		int count = oemDeliveryOrderSapService.getOemDeliveryOrderBySap(from.getStart(), from.getEnd());
		// The count the service returns is sent back as a string.
		return ResponseResult.success(String.valueOf(count));
	}

	@ApiOperation(httpMethod = "POST", value = "根据SAP冲销凭证冲销")
	@RequestMapping("service/writeOffBySap")
	public ResponseResult<String> writeOffBySap(@RequestBody RequestFrom from) {
		Assert.isNotNull(from.getStart(), "开始时间不能为空");
		Assert.isNotNull(from.getEnd(), "结束时间不能为空");
		oemDeliveryOrderSapService.writeOffBySap(from.getStart(), from.getEnd());
		return ResponseResult.success();

	}

	@ApiOperation(httpMethod = "POST", value = "oem发货单打印")
	@RequestMapping(value = "service/oemPrint")
	@ResponseBody
	public ResponseResult<FileData> oemPrint(@RequestParam(required = true) String deliveryOrderNo) throws Exception {
		Assert.isNotBlank(deliveryOrderNo, "发货单不能为空");
		// Checking the font here means a blank setting fails only print requests, with a message
		// for the user, and leaves the other endpoints working.
		Assert.isNotBlank(fontPathStr, "打印的字体还没有设置，请联系管理员");
		
		log.info("字体为[{}]", fontPathStr);

		String projectId = ProjectUtils.getProjectId();
		SpringSecurityUtils.getLoginUserId();

		FileData fileData = oemDeliveryOrderSapService.oemPrint(deliveryOrderNo, fontPathStr, projectId);
		return ResponseResult.success(fileData);

	}

}
