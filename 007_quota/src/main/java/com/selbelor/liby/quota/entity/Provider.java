/*
 * Serializable bean for one supplier line, holding supplier code and name, a quota percentage, a
 * maximum number, minimum and maximum batch sizes and remarks. Each field is exposed by a plain
 * getter and setter, and SupplierQuotaForm carries a list of these.
 */
package com.selbelor.liby.quota.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class Provider implements Serializable{
	@ApiModelProperty(value="供应商SAP#")
	private String companyCode;
	@ApiModelProperty(value="供应商名称")
	private String companyName;
	/**
	 * The quota is a whole-number Integer here, so fractional percentages cannot be held, unlike
	 * the BigDecimal quota of SupplierCategoryQuota.
	 */
	@ApiModelProperty(value="配额%")
	private Integer quota;
	@ApiModelProperty(value="最大数量")
	private Integer maxNumber;
	/**
	 * Batch sizes use BigDecimal and are stored as given, with no check that the minimum does not
	 * exceed the maximum.
	 */
	@ApiModelProperty(value="最大批量尺寸")
	private BigDecimal maxBatchSize;
	@ApiModelProperty(value="最小批量尺寸")
	private BigDecimal minBatchSize;
	@ApiModelProperty(value="备注")
	private String remarks;

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Integer getQuota() {
		return quota;
	}

	public void setQuota(Integer quota) {
		this.quota = quota;
	}

	public Integer getMaxNumber() {
		return maxNumber;
	}

	public void setMaxNumber(Integer maxNumber) {
		this.maxNumber = maxNumber;
	}


	public BigDecimal getMaxBatchSize() {
		return maxBatchSize;
	}

	public void setMaxBatchSize(BigDecimal maxBatchSize) {
		this.maxBatchSize = maxBatchSize;
	}

	public BigDecimal getMinBatchSize() {
		return minBatchSize;
	}

	public void setMinBatchSize(BigDecimal minBatchSize) {
		this.minBatchSize = minBatchSize;
	}

}
