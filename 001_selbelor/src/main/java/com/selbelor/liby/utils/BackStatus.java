package com.selbelor.liby.utils;

/**
 * State of writing a material's JIT flag back to SAP: 1 未回写, 2 已回写, 3 回写失败.
 */
public enum BackStatus {

	INIT(1), SUCCESS(2), ERROR(3);

	private final Integer code;

	BackStatus(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
