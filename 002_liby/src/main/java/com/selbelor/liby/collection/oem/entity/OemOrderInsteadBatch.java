/*
 * Records one component line of an instead receipt: which receipt and voucher line it belongs to,
 * where it is stored, material and unit, the batch it is drawn from, two quantities and creation
 * audit fields. It has no logic. OemOrderInsteadBatchExample selects rows by id, by oemInsteadId
 * or by a like match on materialCode, and OemOrderInstead can carry a list of these in its
 * batchList.
 */
package com.selbelor.liby.collection.oem.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A BOM component consumed by an OEM instead receipt, with the batch it is taken from.
 */
public class OemOrderInsteadBatch implements Serializable {

    /**
     * Fixed at 1L; OemOrderInstead serializes its batchList, so changing this breaks reading
     * receipts serialized with the old value.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Matched with = by andOemInsteadIdEqualTo, the only receipt-level criterion the Example
     * offers; a row with a null value matches no such query.
     */
    private String oemInsteadId;

    /**
     * Voucher number and item are stored beside oemInsteadId; nothing here keeps them consistent
     * with the receipt that id names.
     */
    private String insteadVoucherNo;

    private String insteadVoucherItemNo;

    private String factory;

    /**
     * Two separate location strings; neither is derived from the other.
     */
    private String warehouseLocation;

    private String storageLocation;

    private String materialCode;

    private String materialDesc;

    private String bomItemUnit;

    private String batchNumber;

    /**
     * Independent BigDecimals that may be null; no check makes batchQuantity cover
     * requiredQuantity. Use compareTo for comparisons, because equals also compares scale.
     */
    private BigDecimal requiredQuantity;

    private BigDecimal batchQuantity;

    /**
     * The getter returns this stored Date instance, so changing it changes this row.
     */
    private Date createTime;

    private String createUserId;

    private String createUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOemInsteadId() {
        return oemInsteadId;
    }

    public void setOemInsteadId(String oemInsteadId) {
        this.oemInsteadId = oemInsteadId;
    }

    public String getInsteadVoucherNo() {
        return insteadVoucherNo;
    }

    public void setInsteadVoucherNo(String insteadVoucherNo) {
        this.insteadVoucherNo = insteadVoucherNo;
    }

    public String getInsteadVoucherItemNo() {
        return insteadVoucherItemNo;
    }

    public void setInsteadVoucherItemNo(String insteadVoucherItemNo) {
        this.insteadVoucherItemNo = insteadVoucherItemNo;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getWarehouseLocation() {
        return warehouseLocation;
    }

    public void setWarehouseLocation(String warehouseLocation) {
        this.warehouseLocation = warehouseLocation;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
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

    public String getBomItemUnit() {
        return bomItemUnit;
    }

    public void setBomItemUnit(String bomItemUnit) {
        this.bomItemUnit = bomItemUnit;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public BigDecimal getRequiredQuantity() {
        return requiredQuantity;
    }

    public void setRequiredQuantity(BigDecimal requiredQuantity) {
        this.requiredQuantity = requiredQuantity;
    }

    public BigDecimal getBatchQuantity() {
        return batchQuantity;
    }

    public void setBatchQuantity(BigDecimal batchQuantity) {
        this.batchQuantity = batchQuantity;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
