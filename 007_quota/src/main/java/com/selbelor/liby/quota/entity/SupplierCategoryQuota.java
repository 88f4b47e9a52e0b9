/*
 * Serializable bean pairing one supplier with its category quota: an id, supplier code and name, a
 * decimal quota percentage, a maximum number, remarks and a timestamp. All are held without
 * validation behind plain getters and setters.
 */
package com.selbelor.liby.quota.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SupplierCategoryQuota implements Serializable {

    @ApiModelProperty(value ="id")
    private String id;

    @ApiModelProperty(value ="供应商SAP#")
    private String companyCode ;
    @ApiModelProperty(value ="供应商名称")
    private String companyName;
    /**
     * BigDecimal keeps fractional percentages exactly, whereas Provider stores its quota as an
     * Integer.
     */
    @ApiModelProperty(value ="配额%")
    private BigDecimal quota;
    /**
     * A Long, wider than the Integer maxNumber in Provider.
     */
    @ApiModelProperty(value ="最大数量")
    private Long maxNumber;
    @ApiModelProperty(value ="备注")
    private String remarks;
    private Date descTime;

    public Date getDescTime() {
        return descTime;
    }

    public void setDescTime(Date descTime) {
        this.descTime = descTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public BigDecimal getQuota() {
        return quota;
    }

    public void setQuota(BigDecimal quota) {
        this.quota = quota;
    }

    public Long getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(Long maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }




}
