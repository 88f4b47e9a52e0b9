/*
 * Holds one charge-back row as DeductionServiceImpl fills it. The row carries identifying values
 * of the delivery order, the delivery line and the purchase order line, plus the supplier and
 * material. It also holds the quantity charged, its unit price and the resulting amount. All
 * fields are plain values set once at receipt time, with no references back to the order or line
 * objects.
 */
package com.selbelor.base.deduction.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A charge-back on the supplier for the quantity of a delivery line that was delivered but not received.
 */
public class Deduction implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Row key; DeductionServiceImpl never sets it.
     */
    private String id;

    /**
     * Key of the delivery order header; the readable number sits in the next field.
     */
    private String deliveryOrderId;

    private String deliveryOrderNo;

    /**
     * Key of the delivery line whose shortfall is charged; its line number follows.
     */
    private String deliveryOrderItemId;

    private String deliveryOrderItemNo;

    /**
     * Purchase order number and line number, taken from the delivery line rather than from the
     * order header.
     */
    private String purOrderNo;

    private String purOrderItemNo;

    /**
     * Supplier being charged, filled from the delivery line's company id, code and name.
     */
    private String supCompanyId;

    private String supCompanyCode;

    private String supCompanyName;

    /**
     * Material of the delivery line, number and description.
     */
    private String materialNo;

    private String materialDesc;

    /**
     * Delivered minus received quantity. It is always positive, because DeductionServiceImpl
     * writes no row otherwise.
     */
    private BigDecimal deductionQuantity;

    /**
     * Tax-inclusive unit price from the delivery line; it may be null.
     */
    private BigDecimal taxPrice;

    /**
     * deductionQuantity times taxPrice with the scales added, e.g. 3 × 12.50 = 37.50. It is null
     * when taxPrice is null.
     */
    private BigDecimal deductionAmount;

    /**
     * Currency of the line's price and therefore of deductionAmount.
     */
    private String currency;

    /**
     * The operator name passed to DeductionServiceImpl, stored as text rather than as a user id.
     */
    private String createUserName;

    /**
     * Server time at which the row was built.
     */
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public String getDeliveryOrderItemId() {
        return deliveryOrderItemId;
    }

    public void setDeliveryOrderItemId(String deliveryOrderItemId) {
        this.deliveryOrderItemId = deliveryOrderItemId;
    }

    public String getDeliveryOrderItemNo() {
        return deliveryOrderItemNo;
    }

    public void setDeliveryOrderItemNo(String deliveryOrderItemNo) {
        this.deliveryOrderItemNo = deliveryOrderItemNo;
    }

    public String getPurOrderNo() {
        return purOrderNo;
    }

    public void setPurOrderNo(String purOrderNo) {
        this.purOrderNo = purOrderNo;
    }

    public String getPurOrderItemNo() {
        return purOrderItemNo;
    }

    public void setPurOrderItemNo(String purOrderItemNo) {
        this.purOrderItemNo = purOrderItemNo;
    }

    public String getSupCompanyId() {
        return supCompanyId;
    }

    public void setSupCompanyId(String supCompanyId) {
        this.supCompanyId = supCompanyId;
    }

    public String getSupCompanyCode() {
        return supCompanyCode;
    }

    public void setSupCompanyCode(String supCompanyCode) {
        this.supCompanyCode = supCompanyCode;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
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

    public BigDecimal getDeductionQuantity() {
        return deductionQuantity;
    }

    public void setDeductionQuantity(BigDecimal deductionQuantity) {
        this.deductionQuantity = deductionQuantity;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public BigDecimal getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
