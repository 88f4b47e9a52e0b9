/*
 * Lists six quota statuses, each pairing a stored integer code from 1 to 6 with a display label.
 */
package com.selbelor.liby.quota.util;

public enum QuotaStatusEnum {
	INIT(1, "未回写"), SUCCESS(2, "已回写"), ERROR(3, "回写失败"), EDITINIT(4, "修改未回写"), EDITSUCCESS(5, "修改已回写"), INVALIDED(6, "已失效");
	
	private Integer code;
	private String value;
	private QuotaStatusEnum(Integer code, String value) {
		this.code = code;
		this.value = value;
	}
	
	public Integer getCode() {
		return code;
	}
	public String getValue() {
		return value;
	}
}
