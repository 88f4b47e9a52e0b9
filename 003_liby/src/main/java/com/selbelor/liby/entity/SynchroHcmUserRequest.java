/*
 * Request body that the controller binds from JSON. Its three strings are sent unchanged as the
 * i_check, i_begda and i_endda query parameters of the hcm call.
 */
package com.selbelor.liby.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Title: SynchroHcmUserRequest 同步用户信息请求实体
 * @Description: SynchroHcmUserRequest
 */
@ApiModel("同步用户信息请求实体")
public class SynchroHcmUserRequest {

	/**
	 * The value is sent as given; nothing here limits it to 1, 2 or 3.
	 */
	@ApiModelProperty(value = "传输状态,1 人事基础信息;2 人事历史变动信息;3 组织信息")
	private String check;

	@ApiModelProperty(value = "修改开始日期,时间格式yyyymmdd")
    private String begda;

	@ApiModelProperty(value ="修改结束日期,时间格式yyyymmdd")
    private String endda;

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getBegda() {
        return begda;
    }

    public void setBegda(String begda) {
        this.begda = begda;
    }

    public String getEndda() {
        return endda;
    }

    public void setEndda(String endda) {
        this.endda = endda;
    }

}
