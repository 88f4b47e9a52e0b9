/*
 * Holds one voucher record in 40 private fields, each with a plain getter and setter and no other
 * logic, for BillVoucherMapper.insertSelective and for Java serialization. Every field starts
 * null. Nothing here checks that the fields are set or agree with each other, and setting one
 * field never changes another.
 */
package com.selbelor.base.voucher.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The accounting voucher written for each received delivery line.
 */
public class BillVoucher implements Serializable {

    /**
     * Fixed at 1, so serialized instances still load after fields are added or removed; fields
     * missing from the stream become null and unknown ones are dropped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A String key that nothing in this class creates; it stays null until a caller sets it.
     */
    private String id;

    /**
     * The four purCompany fields are independent strings, so changing purCompanyId does not update
     * the name fields; the supCompany fields below work the same way.
     */
    private String purCompanyId;

    private String purCompanySrmCode;

    private String purCompanyName;

    private String purCompanyFullName;

    private String supCompanyId;

    private String supCompanySrmCode;

    private String supCompanyName;

    private String supCompanyFullName;

    /**
     * The order and delivery numbers are Strings, so a value such as "00010" keeps its leading
     * zeros and compares as text.
     */
    private String purchaseOrderNo;

    private String purchaseOrderItemNo;

    private String deliveryOrderNo;

    private String deliveryOrderItemNo;

    private String materialId;

    private String materialNo;

    private String materialDesc;

    /**
     * BigDecimal keeps quantities exact, but equals also compares scale, so 1.0 and 1.00 are not
     * equal; compareTo treats them as equal.
     */
    private BigDecimal materialQuantity;

    private String materialUnit;

    private String currencyType;

    private String taxCode;

    private BigDecimal orderPrice;

    /**
     * orderAmount is not derived from the price and quantity: with quantity 3 and price 2.50 it
     * stays null until it is set.
     */
    private BigDecimal orderAmount;

    /**
     * Date is mutable and stored by reference, so a caller that changes the Date after setting it
     * also changes this voucher.
     */
    private Date inputDate;

    private String stockSpaceCode;

    private String stockSpaceRemark;

    private String userName;

    /**
     * The flags are Integer, so an unset flag is null, not 0; a comparison such as getBillFlag()
     * == 1 unboxes and throws a NullPointerException when the flag is null.
     */
    private Integer billFlag;

    private Integer isEnable;

    private Integer isLatest;

    /**
     * Each id field and its matching name field are set separately, so they can disagree.
     */
    private String totalGroupId;

    private String totalGroupName;

    private String accountCode;

    private String accountSetId;

    private String accountSetName;

    private String institutionsId;

    private String institutionsName;

    private String inTheOrganizationId;

    private String inTheOrganizationName;

    private String departId;

    private String departName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPurCompanyId() {
        return purCompanyId;
    }

    public void setPurCompanyId(String purCompanyId) {
        this.purCompanyId = purCompanyId;
    }

    public String getPurCompanySrmCode() {
        return purCompanySrmCode;
    }

    public void setPurCompanySrmCode(String purCompanySrmCode) {
        this.purCompanySrmCode = purCompanySrmCode;
    }

    public String getPurCompanyName() {
        return purCompanyName;
    }

    public void setPurCompanyName(String purCompanyName) {
        this.purCompanyName = purCompanyName;
    }

    public String getPurCompanyFullName() {
        return purCompanyFullName;
    }

    public void setPurCompanyFullName(String purCompanyFullName) {
        this.purCompanyFullName = purCompanyFullName;
    }

    public String getSupCompanyId() {
        return supCompanyId;
    }

    public void setSupCompanyId(String supCompanyId) {
        this.supCompanyId = supCompanyId;
    }

    public String getSupCompanySrmCode() {
        return supCompanySrmCode;
    }

    public void setSupCompanySrmCode(String supCompanySrmCode) {
        this.supCompanySrmCode = supCompanySrmCode;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public String getSupCompanyFullName() {
        return supCompanyFullName;
    }

    public void setSupCompanyFullName(String supCompanyFullName) {
        this.supCompanyFullName = supCompanyFullName;
    }

    public String getPurchaseOrderNo() {
        return purchaseOrderNo;
    }

    public void setPurchaseOrderNo(String purchaseOrderNo) {
        this.purchaseOrderNo = purchaseOrderNo;
    }

    public String getPurchaseOrderItemNo() {
        return purchaseOrderItemNo;
    }

    public void setPurchaseOrderItemNo(String purchaseOrderItemNo) {
        this.purchaseOrderItemNo = purchaseOrderItemNo;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public String getDeliveryOrderItemNo() {
        return deliveryOrderItemNo;
    }

    public void setDeliveryOrderItemNo(String deliveryOrderItemNo) {
        this.deliveryOrderItemNo = deliveryOrderItemNo;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public BigDecimal getMaterialQuantity() {
        return materialQuantity;
    }

    public void setMaterialQuantity(BigDecimal materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Returns the stored Date object itself, so changes to it reach this voucher.
     */
    public Date getInputDate() {
        return inputDate;
    }

    public void setInputDate(Date inputDate) {
        this.inputDate = inputDate;
    }

    public String getStockSpaceCode() {
        return stockSpaceCode;
    }

    public void setStockSpaceCode(String stockSpaceCode) {
        this.stockSpaceCode = stockSpaceCode;
    }

    public String getStockSpaceRemark() {
        return stockSpaceRemark;
    }

    public void setStockSpaceRemark(String stockSpaceRemark) {
        this.stockSpaceRemark = stockSpaceRemark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getBillFlag() {
        return billFlag;
    }

    public void setBillFlag(Integer billFlag) {
        this.billFlag = billFlag;
    }

    /**
     * Because the type is Integer and not boolean, the bean property behind this getter is
     * "isEnable"; the same holds for getIsLatest.
     */
    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Integer getIsLatest() {
        return isLatest;
    }

    public void setIsLatest(Integer isLatest) {
        this.isLatest = isLatest;
    }

    public String getTotalGroupId() {
        return totalGroupId;
    }

    public void setTotalGroupId(String totalGroupId) {
        this.totalGroupId = totalGroupId;
    }

    public String getTotalGroupName() {
        return totalGroupName;
    }

    public void setTotalGroupName(String totalGroupName) {
        this.totalGroupName = totalGroupName;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountSetId() {
        return accountSetId;
    }

    public void setAccountSetId(String accountSetId) {
        this.accountSetId = accountSetId;
    }

    public String getAccountSetName() {
        return accountSetName;
    }

    public void setAccountSetName(String accountSetName) {
        this.accountSetName = accountSetName;
    }

    public String getInstitutionsId() {
        return institutionsId;
    }

    public void setInstitutionsId(String institutionsId) {
        this.institutionsId = institutionsId;
    }

    public String getInstitutionsName() {
        return institutionsName;
    }

    public void setInstitutionsName(String institutionsName) {
        this.institutionsName = institutionsName;
    }

    public String getInTheOrganizationId() {
        return inTheOrganizationId;
    }

    public void setInTheOrganizationId(String inTheOrganizationId) {
        this.inTheOrganizationId = inTheOrganizationId;
    }

    public String getInTheOrganizationName() {
        return inTheOrganizationName;
    }

    public void setInTheOrganizationName(String inTheOrganizationName) {
        this.inTheOrganizationName = inTheOrganizationName;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
