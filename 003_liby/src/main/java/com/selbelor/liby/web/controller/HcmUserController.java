/*
 * Exposes one endpoint, hcmUser/service/synchronizeHcmUser. It binds the JSON body to a
 * SynchroHcmUserRequest and hands it to HcmUserService. The mapping names no HTTP method, so
 * Spring accepts any method; the POST in the Swagger annotation only documents it.
 */
package com.selbelor.liby.web.controller;

import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.liby.entity.SynchroHcmUserRequest;
import com.selbelor.liby.service.HcmUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
* @Title: HcmUserController hcm
* @Description: HcmUserController 控制器类
*/
@Api(value = "hcm用户管理")
@Controller
@RequestMapping("hcmUser")
public class HcmUserController {

	@Resource
    private HcmUserService hcmUserService;

    /**
	 * @Title: synchronizeHcmUser 同步hcm用户数据到srm
	 * @Description: 同步hcm用户数据到srm
	 * @param hcmUserRequest 请求实体
	 * @return ResponseResult 最基本返回对象
	 */
	@ApiOperation(value = "同步hcm用户数据到srm", httpMethod = "POST")
	@RequestMapping(value = "service/synchronizeHcmUser")
	@ResponseBody
	public ResponseResult<String> synchronizeHcmUser(@RequestBody SynchroHcmUserRequest hcmUserRequest){
		// Success is returned only when the sync completes; an exception from the service leaves
		// this method instead.
		hcmUserService.synchronizeHcmUser(hcmUserRequest);
		return ResponseResult.success();
	}

}
