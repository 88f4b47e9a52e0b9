/*
 * Fetches SAP user data with a GET request that carries i_check, i_begda and i_endda as query
 * parameters, then parses the JSON reply into SapUserResult. A failed call or a failed parse
 * becomes CommonException.
 */
package com.selbelor.liby.command;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.utils.http.HttpGetClient;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.sap.user.SapUserResult;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 调用sap,获取用户数据
 */
public class GetSapUserCommand extends AbstractCommand<SapUserResult> {

	/**
	 * Looked up in the service_data_sap resource bundle when the class is initialised; a missing
	 * bundle or key makes class initialisation fail.
	 */
	private static final String requestUrl = ResourceBundle.getBundle("service_data_sap").getString("sap.user.inforecord.url");
	
	private String check;
	
	private String begda;
	
	private String endda;

	public GetSapUserCommand(String check,String begda,String endda) {
		this.begda = begda;
		this.check = check;
		this.endda = endda;
	}

	@Override
	public SapUserResult execute(CommandInvoker context) {
		List<NameValuePair> nvpList = Lists.newArrayList();
		nvpList.add(new NameValuePair("i_check", check));
		nvpList.add(new NameValuePair("i_begda", begda));
		nvpList.add(new NameValuePair("i_endda", endda));
		NameValuePair[] queryParams = new NameValuePair[3];
		// toArray fills the three-slot array in the order the pairs were added.
		queryParams = nvpList.toArray(queryParams);
		String httpResultContent = "";
		SapUserResult sapUserResult;
		try {
			logger.info(String.format("EVENT=获取sap用户数据|URL=%s|PARAMS=%s", 
					requestUrl, ToStringBuilder.reflectionToString(nvpList)));
			httpResultContent = HttpGetClient.send(requestUrl,queryParams);
		} catch (Exception e) {
			e.printStackTrace();
			throw new CommonException("调用sap用户接口异常");
		}
		try {
			sapUserResult = (SapUserResult)JsonUtils.convertValue(httpResultContent, SapUserResult.class);
		} catch (IOException e) {
			e.printStackTrace();
			throw new CommonException("反序列化sap用户数据失败");
		}
		
		return sapUserResult;
	}

}
