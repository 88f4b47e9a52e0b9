/*
 * Request body for synchronizing user information: check picks the kind of transfer, and begda and
 * endda bound the changed period. The Swagger annotations only document these fields.
 */
package com.selbelor.liby.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("同步用户信息请求实体")
public class SynchroSapUserRequest {
	
	@ApiModelProperty("传输状态,1 人事基础信息;2 人事历史变动信息;3 组织信息")
	private String check;
	
	@ApiModelProperty("修改开始日期,时间格式yyyymmdd")
	private Date begda;
	
	@ApiModelProperty("修改结束日期,时间格式yyyymmdd")
	private Date endda;

	public String getCheck() {
		return check;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	/**
	 * Both dates are held as Date objects; this class does no yyyymmdd formatting.
	 */
	public Date getBegda() {
		return begda;
	}

	public void setBegda(Date begda) {
		this.begda = begda;
	}

	public Date getEndda() {
		return endda;
	}

	public void setEndda(Date endda) {
		this.endda = endda;
	}
}
