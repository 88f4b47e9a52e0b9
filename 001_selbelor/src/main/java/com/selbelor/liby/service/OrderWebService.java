/*
 * SOAP contract through which SAP pushes purchase orders as one JSON string and gets a
 * ResponseResult back.
 */
package com.selbelor.liby.service;

import com.selbelor.base.core.entity.ResponseResult;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService
public interface OrderWebService {
	/**
	 * 接收SAP采购订单
	 * @param orders 订单JSON
	 * @return
	 */
	@WebMethod
	public ResponseResult<String> getSapOrder(@WebParam String orders);
				
}
