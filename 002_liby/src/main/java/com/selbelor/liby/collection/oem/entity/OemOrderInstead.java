/*
 * Carries one instead receipt as a mutable bean: the purchase order line it refers to, plant,
 * material, quantities, warehouse, supplier, receipt and SAP voucher numbers, three status fields
 * and a set of dates, plus a batchList of OemOrderInsteadBatch rows. OemOrderInsteadExample
 * filters these records by id, status, write-off flag, factory and voucher numbers, so those
 * fields are the query keys in the shown code. No method checks or derives any value; every
 * instance field starts null and changes only through its setter.
 */
package com.selbelor.liby.collection.oem.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * An OEM instead receipt: the supplier receives an OEM purchase order line on the buyer's behalf; posted to SAP when the buyer confirms it.
 */
public class OemOrderInstead implements Serializable {

    /**
     * Kept at 1L so serialized receipts, together with their batchList, stay readable across
     * recompiles; changing it breaks reading earlier serialized forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Matched by OemOrderInsteadExample.andIdIn when several receipts are loaded at once.
     */
    private String id;

    private String orderId;

    private String orderNo;

    /**
     * Line-level key; nothing in this class checks it against orderId or orderItemNo.
     */
    private String orderItemId;

    private String orderItemNo;

    private String orderType;

    private String purchaseGroup;

    /**
     * Queried with factory in (...) by OemOrderInsteadExample, and in SQL a NULL never matches an
     * in list, so a receipt without a factory drops out of such a filter.
     */
    private String factory;

    private String materialCode;

    private String remark;

    /**
     * quantity and receivedQuantity are independent and either may be null; no code here keeps
     * receivedQuantity at or below quantity.
     */
    private BigDecimal quantity;

    private BigDecimal receivedQuantity;

    private String orderUnit;

    private String warehouseLocation;

    private String warehouseName;

    /**
     * The three supplier fields are set separately; setting one does not fill the others.
     */
    private String supCompanySapId;

    private String supCompanySapCode;

    private String supCompanyName;

    /**
     * Date is mutable and the getters and setters hand over the same instance, so a caller that
     * changes a returned Date changes this receipt too; copy it before editing.
     */
    private Date deliveredDate;

    private Date insteadReceiptDate;

    private Date postingTime;

    private Date dateBeforeRework;

    /**
     * OemOrderInsteadExample matches this value both exactly and with like.
     */
    private String insteadReceiptVoucher;

    /**
     * The getter and setter follow this exact spelling, receiptVoucherIitemNo, so property-name
     * based mappings must use it as written.
     */
    private String receiptVoucherIitemNo;

    private String batchNumber;

    private String deliveryOrderNo;

    private String deliveryOrderItemNo;

    /**
     * A boxed Integer that is null until set; unboxing it, as in a switch or an == against an int
     * literal, throws NullPointerException.
     */
    private Integer sendStatus;

    /**
     * Filtered with confirm_status in (...) by OemOrderInsteadExample; a null status matches no
     * such list.
     */
    private Integer confirmStatus;

    /**
     * A String rather than a boolean; OemOrderInsteadExample compares it with =, so the stored
     * text must match exactly.
     */
    private String writeOffFlag;

    private String createUserId;

    private String createUserName;

    private Date createTime;

    private Date confirmDate;

    private Date sendDate;

    private Date returnDate;

    private Date writeOffDate;

    /**
     * Stored independently of confirmStatus; nothing here clears the reason when the status
     * changes.
     */
    private String confirmFailReason;

    private String bwart;

    /**
     * Kept as a String, like DOC_YEAR in BAPI2017GMHEADRET.
     */
    private String docyear;

    /**
     * OemOrderInsteadExample can look a receipt up by this value with =; two receipts holding the
     * same value would both match.
     */
    private String sapReceiptVoucher;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(String orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getWarehouseLocation() {
        return warehouseLocation;
    }

    public void setWarehouseLocation(String warehouseLocation) {
        this.warehouseLocation = warehouseLocation;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getSupCompanySapId() {
        return supCompanySapId;
    }

    public void setSupCompanySapId(String supCompanySapId) {
        this.supCompanySapId = supCompanySapId;
    }

    public String getSupCompanySapCode() {
        return supCompanySapCode;
    }

    public void setSupCompanySapCode(String supCompanySapCode) {
        this.supCompanySapCode = supCompanySapCode;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public Date getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(Date deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public Date getInsteadReceiptDate() {
        return insteadReceiptDate;
    }

    public void setInsteadReceiptDate(Date insteadReceiptDate) {
        this.insteadReceiptDate = insteadReceiptDate;
    }

    public Date getPostingTime() {
        return postingTime;
    }

    public void setPostingTime(Date postingTime) {
        this.postingTime = postingTime;
    }

    public Date getDateBeforeRework() {
        return dateBeforeRework;
    }

    public void setDateBeforeRework(Date dateBeforeRework) {
        this.dateBeforeRework = dateBeforeRework;
    }

    public String getInsteadReceiptVoucher() {
        return insteadReceiptVoucher;
    }

    public void setInsteadReceiptVoucher(String insteadReceiptVoucher) {
        this.insteadReceiptVoucher = insteadReceiptVoucher;
    }

    public String getReceiptVoucherIitemNo() {
        return receiptVoucherIitemNo;
    }

    public void setReceiptVoucherIitemNo(String receiptVoucherIitemNo) {
        this.receiptVoucherIitemNo = receiptVoucherIitemNo;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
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

    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getWriteOffFlag() {
        return writeOffFlag;
    }

    public void setWriteOffFlag(String writeOffFlag) {
        this.writeOffFlag = writeOffFlag;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public Date getWriteOffDate() {
        return writeOffDate;
    }

    public void setWriteOffDate(Date writeOffDate) {
        this.writeOffDate = writeOffDate;
    }

    public String getConfirmFailReason() {
        return confirmFailReason;
    }

    public void setConfirmFailReason(String confirmFailReason) {
        this.confirmFailReason = confirmFailReason;
    }

    public String getBwart() {
        return bwart;
    }

    public void setBwart(String bwart) {
        this.bwart = bwart;
    }

    public String getDocyear() {
        return docyear;
    }

    public void setDocyear(String docyear) {
        this.docyear = docyear;
    }

    public String getSapReceiptVoucher() {
        return sapReceiptVoucher;
    }

    public void setSapReceiptVoucher(String sapReceiptVoucher) {
        this.sapReceiptVoucher = sapReceiptVoucher;
    }

    /** The consumption batches sent with the receipt (not a column). */
    private List<OemOrderInsteadBatch> batchList;

    /**
     * Returns the list itself, not a copy, so adding or removing entries through it changes this
     * receipt; null until setBatchList runs. Serializing the receipt also serializes this list,
     * which needs a serializable List implementation such as ArrayList.
     */
    public List<OemOrderInsteadBatch> getBatchList() {
        return batchList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setBatchList(List<OemOrderInsteadBatch> batchList) {
        this.batchList = batchList;
    }

}
