/*
 * Holds fixed identifiers as static constants; the private constructor stops instantiation.
 */
package com.selbelor.liby.utils;

public class ProjectConstant {
	
	private ProjectConstant() {
		
	}
	
	public static final String PUR_COMPANY_ID = "20170623111117-7147d39a28ad40e8a";
	
	public static final String PROJECT_ID = "20180521121350-39be1c82d75a4fbf9"; // 项目编码
	
	public static final String COMPANY_SRM_CODE = "51000000";
	
}
