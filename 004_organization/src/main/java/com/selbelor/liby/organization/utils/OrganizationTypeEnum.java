/*
 * Fixed set of organization types, each pairing a Chinese display label with the type code that
 * organization records store and that queries filter on.
 */
package com.selbelor.liby.organization.utils;

public enum OrganizationTypeEnum {

	COMPANY("公司","T001"),
	PRUDOCUT_GROUP("产品组","TSPAT"),
	FACTORY("工厂","T001W"),
	DISTRIBUTION_CHANNEL("分销渠道","TVTWT"),
	SALE_GROUP("销售组","TVGRT"),
	PURCHAE_GROUP("采购组","T024"),
	SALE_ORGANZITION("销售组织","TVKOT"),
	SALE_OFFICE("销售办公室","TVKBT"),
	WAREHOUSE("仓库","T001L"),
	PURCHASE_ORGANIZATION("采购组织","T024E");

	private final String value;
	private final String desc;

	/**
	 * Arguments arrive label first, code second, the reverse of the field order above.
	 */
	private OrganizationTypeEnum(String desc, String value) {
		this.value = value;
		this.desc = desc;
	}

	/**
	 * 查询数据库时使用的组织类型编码
	 */
	public String getValue() {
		return value;
	}

	public String getDesc() {
		return desc;
	}
}
