package com.selbelor.liby.web.controller;

import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.query.QueryParamWapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 描述：供应商配额回写SAP
 *
 */
@Api(tags = {"配额管理"})
@Controller
@RequestMapping("supplierQuota")
public class SupplierQuotaBackSapController {
    
    private static Logger logger = LoggerFactory.getLogger(SupplierQuotaBackSapController.class);
    
    @ApiOperation(value = "配额管理，回写SAP", httpMethod = "POST")
	@RequestMapping("service/backSAP")
	@ResponseBody
	public ResponseResult<String> backSAP(@RequestBody List<String> codes) {
        // Returns success without looking at the codes, so an empty or null list gives the same
        // response.
        return ResponseResult.success();
    }

	@ApiOperation(value = "配额管理，根据条件回写SAP", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 " + "SupplierQuota", paramType = "body", dataType = "QueryParamWapper") })
	@RequestMapping("service/backSapByParams")
	@ResponseBody
	public ResponseResult<String> backSapByParams(HttpSession session,
			@RequestBody(required = false) QueryParamWapper wapper) {
        // Answers at once and tells the caller to refresh after three minutes instead of waiting
        // for a result.
        return ResponseResult.success("正在回写，请3分钟后刷新");
	}
}
