/*
 * Mutable Serializable bean for one line of a receiving instead receipt. It holds the receiving
 * voucher and item, and the delivery voucher it refers to with its SAP number, move type, batch
 * and remarks. It also holds the material, the delivery order and transfer references, and the
 * ordered and delivered quantities with expected dates. A matched pair of delivery-side and
 * receiving-side factory, storehouse and company details follows, then confirmation, write-off and
 * SAP receiving results and audit fields. OemReceivingInsteadExample builds queries over this
 * class. Every accessor stores or returns its field without checks or derived values, so callers
 * must keep related fields consistent.
 */
package com.selbelor.liby.receiving.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A receiving instead receipt: the receiving plant's supplier receives a delivery instead receipt.
 */
public class OemReceivingInstead implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still reads streams written before fields were added;
     * changing a field's type breaks them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every identifier and number in this class is a String, so compare them with equals; == tests
     * object identity and can fail for equal text.
     */
    private String id;

    private String receivingVoucherNo;

    /**
     * Item numbers stay strings, so a value such as "0010" keeps its leading zeros; as an Integer
     * it would become 10 and no longer match the text.
     */
    private String receivingVoucherItemNo;

    /**
     * The voucher's id and number are separate fields with separate setters; setting one never
     * updates the other, so callers fill both.
     */
    private String deliveryVoucherId;

    private String deliveryVoucherNo;

    private String deliveryVoucherItemNo;

    /**
     * The SAP number and item are held apart from the delivery voucher number above; no accessor
     * derives one from the other.
     */
    private String deliverySapVoucherNo;

    private String deliverySapVoucherItemNo;

    private String deliveryMoveType;

    private String deliveryBatchNo;

    private String deliveryRemarks;

    /**
     * Material id, code and name are stored side by side as copies; this class neither looks them
     * up nor keeps them in step.
     */
    private String materialId;

    private String materialCode;

    private String materialName;

    /**
     * Delivery order id and number, and order item id and number, form two id/number pairs, each
     * set independently like the voucher pair.
     */
    private String deliveryOrderId;

    private String deliveryOrderNo;

    private String deliveryOrderItemId;

    private String deliveryOrderItemNo;

    private String unit;

    /**
     * The allot order type and the transfer order number and item sit beside the delivery order
     * fields, and nothing in this class requires either group to be filled.
     */
    private String allotOrderType;

    private String transferOrderNo;

    private String transferOrderItemNo;

    /**
     * quantity and deliveryQuantity are independent BigDecimals with no check that one fits within
     * the other. BigDecimal.equals also compares scale: 5.0 and 5.00 are not equal under equals,
     * while compareTo returns 0, so compare quantities with compareTo.
     */
    private BigDecimal quantity;

    private BigDecimal deliveryQuantity;

    /**
     * Both expected dates are java.util.Date objects, which are mutable; the getters return the
     * same object and the setters keep the caller's object, as traced below.
     */
    private Date expectDeliveryTime;

    private Date expectArriveTime;

    /**
     * The delivery side and the receiving side below match each other field by field: factory code
     * and name, storehouse and description, company id, SAP code, SRM code and name. Each side is
     * filled on its own; no accessor copies values across.
     */
    private String deliveryFactory;

    private String deliveryFactoryName;

    private String deliveryStorehouse;

    private String deliveryStorehouseDesc;

    private String deliveryCompanyId;

    private String deliveryCompanySapCode;

    private String deliveryCompanySrmCode;

    private String deliveryCompanyName;

    private String receivingFactory;

    private String receivingFactoryName;

    private String receivingStorehouse;

    private String receivingStorehouseDesc;

    private String receivingCompanyId;

    private String receivingCompanySapCode;

    private String receivingCompanySrmCode;

    private String receivingCompanyName;

    /**
     * Boxed Integer: null until set, and unboxing a null into int throws NullPointerException, so
     * check it before numeric use. The setter accepts any value with no range check.
     */
    private Integer confirmStatus;

    /**
     * Stored as a String rather than a Boolean, so it can hold more than two codes; compare it
     * with equals.
     */
    private String writeoffFlag;

    /**
     * The write-off date and user are held apart from the flag; setting the flag does not fill
     * them.
     */
    private Date writeoffDate;

    private String writeoffUserId;

    private String writeoffUserName;

    /**
     * Confirmation date and failure reason are independent of confirmStatus; no accessor clears
     * the reason when the status changes.
     */
    private Date confirmDate;

    private String confirmFailReason;

    /**
     * Receiving move type and SAP voucher number match deliveryMoveType and deliverySapVoucherNo
     * on the delivery side.
     */
    private String receivingMoveType;

    private String receivingSapVoucherNo;

    /**
     * Receiving date is a separate Date from confirmDate and writeoffDate; no accessor sets one
     * from another.
     */
    private Date receivingDate;

    private String receivingRemarks;

    /**
     * Audit fields are plain values: no accessor records the time or user on create or update, so
     * the caller must set all six.
     */
    private Date createTime;

    private String createUserId;

    private String createUserName;

    private Date updateTime;

    private String updateUserId;

    private String updateUserName;

    public String getId() {
        return id;
    }

    /**
     * Any string, null included, is stored; nothing here generates or checks the id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getReceivingVoucherNo() {
        return receivingVoucherNo;
    }

    public void setReceivingVoucherNo(String receivingVoucherNo) {
        this.receivingVoucherNo = receivingVoucherNo;
    }

    public String getReceivingVoucherItemNo() {
        return receivingVoucherItemNo;
    }

    public void setReceivingVoucherItemNo(String receivingVoucherItemNo) {
        this.receivingVoucherItemNo = receivingVoucherItemNo;
    }

    public String getDeliveryVoucherId() {
        return deliveryVoucherId;
    }

    public void setDeliveryVoucherId(String deliveryVoucherId) {
        this.deliveryVoucherId = deliveryVoucherId;
    }

    public String getDeliveryVoucherNo() {
        return deliveryVoucherNo;
    }

    public void setDeliveryVoucherNo(String deliveryVoucherNo) {
        this.deliveryVoucherNo = deliveryVoucherNo;
    }

    public String getDeliveryVoucherItemNo() {
        return deliveryVoucherItemNo;
    }

    public void setDeliveryVoucherItemNo(String deliveryVoucherItemNo) {
        this.deliveryVoucherItemNo = deliveryVoucherItemNo;
    }

    public String getDeliverySapVoucherNo() {
        return deliverySapVoucherNo;
    }

    public void setDeliverySapVoucherNo(String deliverySapVoucherNo) {
        this.deliverySapVoucherNo = deliverySapVoucherNo;
    }

    public String getDeliverySapVoucherItemNo() {
        return deliverySapVoucherItemNo;
    }

    public void setDeliverySapVoucherItemNo(String deliverySapVoucherItemNo) {
        this.deliverySapVoucherItemNo = deliverySapVoucherItemNo;
    }

    public String getDeliveryMoveType() {
        return deliveryMoveType;
    }

    public void setDeliveryMoveType(String deliveryMoveType) {
        this.deliveryMoveType = deliveryMoveType;
    }

    public String getDeliveryBatchNo() {
        return deliveryBatchNo;
    }

    public void setDeliveryBatchNo(String deliveryBatchNo) {
        this.deliveryBatchNo = deliveryBatchNo;
    }

    public String getDeliveryRemarks() {
        return deliveryRemarks;
    }

    public void setDeliveryRemarks(String deliveryRemarks) {
        this.deliveryRemarks = deliveryRemarks;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAllotOrderType() {
        return allotOrderType;
    }

    public void setAllotOrderType(String allotOrderType) {
        this.allotOrderType = allotOrderType;
    }

    public String getTransferOrderNo() {
        return transferOrderNo;
    }

    public void setTransferOrderNo(String transferOrderNo) {
        this.transferOrderNo = transferOrderNo;
    }

    public String getTransferOrderItemNo() {
        return transferOrderItemNo;
    }

    public void setTransferOrderItemNo(String transferOrderItemNo) {
        this.transferOrderItemNo = transferOrderItemNo;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so sharing the reference
     * cannot change this record.
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Accepts any value, including null or a negative amount; nothing here checks it against
     * deliveryQuantity.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(BigDecimal deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    /**
     * Returns the stored Date itself, not a copy: calling setTime on the result changes this
     * record's expected delivery time.
     */
    public Date getExpectDeliveryTime() {
        return expectDeliveryTime;
    }

    /**
     * Keeps the caller's Date object, so later changes the caller makes to it show up here as
     * well.
     */
    public void setExpectDeliveryTime(Date expectDeliveryTime) {
        this.expectDeliveryTime = expectDeliveryTime;
    }

    public Date getExpectArriveTime() {
        return expectArriveTime;
    }

    public void setExpectArriveTime(Date expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }

    public String getDeliveryFactory() {
        return deliveryFactory;
    }

    public void setDeliveryFactory(String deliveryFactory) {
        this.deliveryFactory = deliveryFactory;
    }

    public String getDeliveryFactoryName() {
        return deliveryFactoryName;
    }

    public void setDeliveryFactoryName(String deliveryFactoryName) {
        this.deliveryFactoryName = deliveryFactoryName;
    }

    public String getDeliveryStorehouse() {
        return deliveryStorehouse;
    }

    public void setDeliveryStorehouse(String deliveryStorehouse) {
        this.deliveryStorehouse = deliveryStorehouse;
    }

    public String getDeliveryStorehouseDesc() {
        return deliveryStorehouseDesc;
    }

    public void setDeliveryStorehouseDesc(String deliveryStorehouseDesc) {
        this.deliveryStorehouseDesc = deliveryStorehouseDesc;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanySapCode() {
        return deliveryCompanySapCode;
    }

    public void setDeliveryCompanySapCode(String deliveryCompanySapCode) {
        this.deliveryCompanySapCode = deliveryCompanySapCode;
    }

    public String getDeliveryCompanySrmCode() {
        return deliveryCompanySrmCode;
    }

    public void setDeliveryCompanySrmCode(String deliveryCompanySrmCode) {
        this.deliveryCompanySrmCode = deliveryCompanySrmCode;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getReceivingFactory() {
        return receivingFactory;
    }

    public void setReceivingFactory(String receivingFactory) {
        this.receivingFactory = receivingFactory;
    }

    public String getReceivingFactoryName() {
        return receivingFactoryName;
    }

    public void setReceivingFactoryName(String receivingFactoryName) {
        this.receivingFactoryName = receivingFactoryName;
    }

    public String getReceivingStorehouse() {
        return receivingStorehouse;
    }

    public void setReceivingStorehouse(String receivingStorehouse) {
        this.receivingStorehouse = receivingStorehouse;
    }

    public String getReceivingStorehouseDesc() {
        return receivingStorehouseDesc;
    }

    public void setReceivingStorehouseDesc(String receivingStorehouseDesc) {
        this.receivingStorehouseDesc = receivingStorehouseDesc;
    }

    public String getReceivingCompanyId() {
        return receivingCompanyId;
    }

    public void setReceivingCompanyId(String receivingCompanyId) {
        this.receivingCompanyId = receivingCompanyId;
    }

    public String getReceivingCompanySapCode() {
        return receivingCompanySapCode;
    }

    public void setReceivingCompanySapCode(String receivingCompanySapCode) {
        this.receivingCompanySapCode = receivingCompanySapCode;
    }

    public String getReceivingCompanySrmCode() {
        return receivingCompanySrmCode;
    }

    public void setReceivingCompanySrmCode(String receivingCompanySrmCode) {
        this.receivingCompanySrmCode = receivingCompanySrmCode;
    }

    public String getReceivingCompanyName() {
        return receivingCompanyName;
    }

    public void setReceivingCompanyName(String receivingCompanyName) {
        this.receivingCompanyName = receivingCompanyName;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getWriteoffFlag() {
        return writeoffFlag;
    }

    /**
     * Stores the string as given; the flag is not checked against a fixed set of codes, and the
     * write-off date and user are left as they were.
     */
    public void setWriteoffFlag(String writeoffFlag) {
        this.writeoffFlag = writeoffFlag;
    }

    public Date getWriteoffDate() {
        return writeoffDate;
    }

    public void setWriteoffDate(Date writeoffDate) {
        this.writeoffDate = writeoffDate;
    }

    public String getWriteoffUserId() {
        return writeoffUserId;
    }

    public void setWriteoffUserId(String writeoffUserId) {
        this.writeoffUserId = writeoffUserId;
    }

    public String getWriteoffUserName() {
        return writeoffUserName;
    }

    public void setWriteoffUserName(String writeoffUserName) {
        this.writeoffUserName = writeoffUserName;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getConfirmFailReason() {
        return confirmFailReason;
    }

    public void setConfirmFailReason(String confirmFailReason) {
        this.confirmFailReason = confirmFailReason;
    }

    public String getReceivingMoveType() {
        return receivingMoveType;
    }

    public void setReceivingMoveType(String receivingMoveType) {
        this.receivingMoveType = receivingMoveType;
    }

    public String getReceivingSapVoucherNo() {
        return receivingSapVoucherNo;
    }

    public void setReceivingSapVoucherNo(String receivingSapVoucherNo) {
        this.receivingSapVoucherNo = receivingSapVoucherNo;
    }

    /**
     * Like the other Date getters, hands back the stored object rather than a copy.
     */
    public Date getReceivingDate() {
        return receivingDate;
    }

    public void setReceivingDate(Date receivingDate) {
        this.receivingDate = receivingDate;
    }

    public String getReceivingRemarks() {
        return receivingRemarks;
    }

    public void setReceivingRemarks(String receivingRemarks) {
        this.receivingRemarks = receivingRemarks;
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

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Nothing calls this when the other setters run, so the update time changes only when a caller
     * sets it.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
