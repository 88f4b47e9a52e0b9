/*
 * Plain serializable bean for one material voucher row. It holds the voucher number and time, the
 * purchase order, purchase order line and delivery order it refers to by number, a factory code, a
 * bill type and a creation time. PurVoucherExample queries these rows by voucher number, bill type
 * and creation time range, and PurVoucherService stores them in batches.
 */
package com.selbelor.base.delivery.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A goods-receipt (material) voucher from SAP; billType 122 marks a return voucher.
 */
public class PurVoucher implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Voucher number; PurVoucherExample can select rows by an exact match on it.
     */
    private String materialVoucherNo;

    private Date voucherTime;

    private String purchaseOrderNo;

    private String purchaseOrderItemNo;

    /**
     * Links the voucher to a delivery order by number, not by id.
     */
    private String deliveryOrderNo;

    private String factory;

    /**
     * Kept as a String, so the criteria compare it as text.
     */
    private String billType;

    /**
     * Time the row was created, distinct from voucherTime; PurVoucherExample filters on this field
     * by range.
     */
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialVoucherNo() {
        return materialVoucherNo;
    }

    public void setMaterialVoucherNo(String materialVoucherNo) {
        this.materialVoucherNo = materialVoucherNo;
    }

    public Date getVoucherTime() {
        return voucherTime;
    }

    public void setVoucherTime(Date voucherTime) {
        this.voucherTime = voucherTime;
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

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
