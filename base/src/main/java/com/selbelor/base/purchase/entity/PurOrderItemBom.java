/*
 * Holds one BOM component row, both as it arrives with an imported order and as it is stored.
 * ImportOrderCommand reads orderItemNo to find the line within the order and writes that line's id
 * into orderItemId. Rows whose line number the order lacks are dropped with a warning.
 */
package com.selbelor.base.purchase.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A BOM component of a purchase order line (the material the purchaser supplies for it).
 */
public class PurOrderItemBom implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Not used for matching: saveBoms attaches the row to a line of the order being imported,
     * whatever order number is set here.
     */
    private String orderNo;

    private String orderItemNo;

    /**
     * Overwritten by saveBoms with the resolved line id. It is also the column that BOM rows are
     * deleted by before each re-import.
     */
    private String orderItemId;

    private String bomNo;

    private String bomItemNo;

    private String bomItemUnit;

    private String materialCode;

    private String materialDesc;

    /**
     * A mutable java.util.Date, and the getter hands out this same object.
     */
    private Date deliveredDate;

    private BigDecimal requiredQuantity;

    /**
     * An Integer, so null is a possible state alongside any flag values.
     */
    private Integer isVirtual;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(String orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getBomNo() {
        return bomNo;
    }

    public void setBomNo(String bomNo) {
        this.bomNo = bomNo;
    }

    public String getBomItemNo() {
        return bomItemNo;
    }

    public void setBomItemNo(String bomItemNo) {
        this.bomItemNo = bomItemNo;
    }

    public String getBomItemUnit() {
        return bomItemUnit;
    }

    public void setBomItemUnit(String bomItemUnit) {
        this.bomItemUnit = bomItemUnit;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public Date getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(Date deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public BigDecimal getRequiredQuantity() {
        return requiredQuantity;
    }

    public void setRequiredQuantity(BigDecimal requiredQuantity) {
        this.requiredQuantity = requiredQuantity;
    }

    public Integer getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(Integer isVirtual) {
        this.isVirtual = isVirtual;
    }
}
