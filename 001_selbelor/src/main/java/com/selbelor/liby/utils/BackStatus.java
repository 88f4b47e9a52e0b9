package com.selbelor.liby.utils;

/**
 * Status of writing a material extension back to SAP: 1 not written back, 2 written back,
 * 3 write-back failed.
 */
public enum BackStatus {

	INIT(1), SUCCESS(2), ERROR(3);

	private Integer code;

	BackStatus(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
