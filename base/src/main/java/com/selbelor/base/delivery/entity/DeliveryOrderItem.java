/*
 * Holds one line of a delivery order as a plain mutable bean. It points to its order by id and
 * number, to the purchase order line it delivers and to a delivery plan line, and it carries
 * material, quantity, receipt, price, warehouse, company and buyer fields.
 * DeliveryOrderItemExample filters these rows by id, order, plan line, status and enable flag.
 * DeliveryOrderPrintUtils takes the company of an order's first line as the owner of the printed
 * file. Every getter returns the stored reference and every setter stores its argument unchecked.
 */
package com.selbelor.base.delivery.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A delivery note line. receivedDate is the date the line was received; getReceiveDate reads the same date.
 */
public class DeliveryOrderItem implements Serializable {

    /**
     * Kept fixed, so adding or removing fields does not change the serialized class version or
     * stop earlier serialized instances from being read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key; DeliveryOrderItemServiceImpl.modifyObj guards on this id before it updates.
     */
    private String id;

    /**
     * Id of the owning delivery order; andDeliveryOrderIdEqualTo selects the lines of one order by
     * it.
     */
    private String deliveryOrderId;

    /**
     * Set independently of deliveryOrderId; nothing in this class ties the two together.
     */
    private String deliveryOrderNo;

    private String deliveryOrderItemNo;

    /**
     * Link to a delivery plan line; the criteria can match it singly or against a list.
     */
    private String deliveryPlanItemId;

    /**
     * The purchase order and line that this delivery line fills, held here by id and in purOrderNo
     * and purOrderItemNo by number.
     */
    private String purOrderId;

    private String purOrderItemId;

    private String purOrderNo;

    private String purOrderItemNo;

    /**
     * Integer status code that the item criteria test for equality and inequality;
     * DeliveryStatusEnum defines codes 1 to 4 for order and line statuses.
     */
    private Integer deliveryStatus;

    /**
     * An Integer flag rather than a boolean, filtered by andIsEnableEqualTo; null means unset.
     */
    private Integer isEnable;

    private String materialId;

    private String materialNo;

    private String materialDesc;

    /**
     * Quantities and amounts are BigDecimal for exact decimal values; each stays null until it is
     * set, so arithmetic on them needs a null check first.
     */
    private BigDecimal quantity;

    private BigDecimal deliveryQuantity;

    private BigDecimal receivedQuantity;

    private BigDecimal receivedAmount;

    private Date receivedDate;

    private String receivedRemark;

    private String orderUnit;

    private String priceUnit;

    private String currency;

    private String taxCode;

    private BigDecimal taxPrice;

    private BigDecimal taxAmount;

    /**
     * The warehouse is kept both as a code and as a name, and each is set separately.
     */
    private String warehouseCode;

    private String warehouseName;

    private String deliveryLocation;

    private String brand;

    /**
     * Company of the line; DeliveryOrderPrintUtils reads the companyId of the first line as the
     * company of a printed delivery note file.
     */
    private String companyId;

    private String companyCode;

    private String companyName;

    /**
     * The buyer, held by id and by display name.
     */
    private String purUserId;

    private String purUserName;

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

    public String getDeliveryOrderItemNo() {
        return deliveryOrderItemNo;
    }

    public void setDeliveryOrderItemNo(String deliveryOrderItemNo) {
        this.deliveryOrderItemNo = deliveryOrderItemNo;
    }

    public String getDeliveryPlanItemId() {
        return deliveryPlanItemId;
    }

    public void setDeliveryPlanItemId(String deliveryPlanItemId) {
        this.deliveryPlanItemId = deliveryPlanItemId;
    }

    public String getPurOrderId() {
        return purOrderId;
    }

    public void setPurOrderId(String purOrderId) {
        this.purOrderId = purOrderId;
    }

    public String getPurOrderItemId() {
        return purOrderItemId;
    }

    public void setPurOrderItemId(String purOrderItemId) {
        this.purOrderItemId = purOrderItemId;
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

    public Integer getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(Integer deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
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

    /**
     * Separate from deliveryQuantity and receivedQuantity; no setter here relates the three.
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(BigDecimal deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public BigDecimal getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(BigDecimal receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this line too;
     * getReceiveDate returns the same instance.
     */
    public Date getReceivedDate() {
        return receivedDate;
    }

    /**
     * Stores the passed Date without copying it.
     */
    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getReceivedRemark() {
        return receivedRemark;
    }

    public void setReceivedRemark(String receivedRemark) {
        this.receivedRemark = receivedRemark;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getDeliveryLocation() {
        return deliveryLocation;
    }

    public void setDeliveryLocation(String deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getPurUserId() {
        return purUserId;
    }

    public void setPurUserId(String purUserId) {
        this.purUserId = purUserId;
    }

    public String getPurUserName() {
        return purUserName;
    }

    public void setPurUserName(String purUserName) {
        this.purUserName = purUserName;
    }

    /** The receipt date under the name the performance commands read. */
    public Date getReceiveDate() {
        // Reads receivedDate directly, so it follows every setReceivedDate call; it has no
        // matching setter.
        return receivedDate;
    }

}
