/*
 * Holds one delivery order line as plain fields with getters and setters and no logic. Besides its
 * own data, it repeats header data: order number and type, shipment, customer, receiver, posting
 * type and dates. It also holds both sides of a transfer: the delivering and the receiving
 * factory, storehouse and company, each company with an id, SAP code, SRM code and name.
 * Quantities are BigDecimal so amounts stay exact decimals. OemDeliveryOrderItemExample filters
 * these records by id, posting type, both company ids, the two Integer flags, and the order and
 * line numbers.
 */
package com.selbelor.liby.delivery.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A line of an OEM delivery order: what the delivering plant ships to the receiving plant.
 */
public class OemDeliveryOrderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Record key; OemDeliveryOrderItemExample.andIdIn selects lines by a list of these.
     */
    private String id;

    /**
     * Header reference kept as a plain String; no object link to OemDeliveryOrder is held here,
     * and nothing checks that it agrees with deliveryOrderNo.
     */
    private String deliveryOrderId;

    /**
     * Order number and line number are the pair OemDeliveryOrderItemExample can match with
     * equality.
     */
    private String deliveryOrderNo;

    private String deliveryOrderItemNo;

    /**
     * Header-level values stored on the line; this object holds no link to the header, so changing
     * the header does not change these values.
     */
    private String deliveryOrderType;

    private String customerType;

    private String customerDesc;

    private String customerCode;

    private String customerName;

    /**
     * DC storehouse, a same-named field as in OemDeliveryOrder.
     */
    private String dcStorehouse;

    private String shipmentId;

    private String shipmentCode;

    private String shipmentDesc;

    /**
     * Receiving address exists only on the line; OemDeliveryOrder has no matching field.
     */
    private String receivingAddress;

    private String receivingCity;

    private String receiver;

    private String receivingPhone;

    /**
     * Posting type; one of the filters in OemDeliveryOrderItemExample.
     */
    private String postingType;

    /**
     * Status as a free String; this class does not restrict its values.
     */
    private String usedStatus;

    /**
     * Delivering side: factory code and name, storehouse code and description, and the company in
     * four forms. Each is set separately, with no check that they describe the same company.
     */
    private String deliveryFactory;

    private String deliveryFactoryName;

    private String deliveryStorehouse;

    private String deliveryStorehouseDesc;

    /**
     * Delivering company id; OemDeliveryOrderItemExample filters on it with equality.
     */
    private String deliveryCompanyId;

    private String deliveryCompanySapCode;

    private String deliveryCompanySrmCode;

    private String deliveryCompanyName;

    /**
     * Receiving side, mirroring the delivering fields one for one.
     */
    private String receivingFactory;

    private String receivingFactoryName;

    private String receivingStorehouse;

    private String receivingStorehouseDesc;

    /**
     * Receiving company id; the other company filter in OemDeliveryOrderItemExample.
     */
    private String receivingCompanyId;

    private String receivingCompanySapCode;

    private String receivingCompanySrmCode;

    private String receivingCompanyName;

    /**
     * Allot order type, a String code separate from deliveryOrderType.
     */
    private String allotOrderType;

    /**
     * The transfer order number and line number are kept apart from the delivery order number and
     * line number; both pairs are free Strings.
     */
    private String transferOrderNo;

    private String transferOrderItemNo;

    /**
     * Material id, code and name are independent values; none is derived from another here.
     */
    private String materialId;

    private String materialCode;

    private String materialName;

    /**
     * Unit as a String; the BigDecimal quantities carry no unit of their own.
     */
    private String unit;

    /**
     * Ordered, in-transit, received and deliverable quantities are stored as given. This class
     * computes none of them from the others, so any relation among them is kept by the code that
     * sets them.
     */
    private BigDecimal quantity;

    private BigDecimal onwayQuantity;

    private BigDecimal receivedQuantity;

    private BigDecimal canDeliveryQuantity;

    /**
     * Deliverable flag as a nullable Integer; OemDeliveryOrderItemExample tests it with equality
     * against an Integer value.
     */
    private Integer isCanDelivery;

    /**
     * Enable flag, also an Integer filtered by equality in OemDeliveryOrderItemExample.
     */
    private Integer isEnable;

    /**
     * Date fields hold mutable java.util.Date objects; the getters hand out the stored object, not
     * a copy.
     */
    private Date expectArriveTime;

    private Date expectDeliveryTime;

    /**
     * Last update time; nothing here fills it automatically, so it changes only when
     * setLastUpdateTime is called.
     */
    private Date lastUpdateTime;

    private Date createTime;

    private String createUserId;

    private String createUserName;

    /**
     * Free String, exposed through getBachtNo and setBachtNo with the same spelling.
     */
    private String bachtNo;

    /**
     * Free-text remarks, stored unchanged.
     */
    private String remarks;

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

    public String getDeliveryOrderType() {
        return deliveryOrderType;
    }

    public void setDeliveryOrderType(String deliveryOrderType) {
        this.deliveryOrderType = deliveryOrderType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerDesc() {
        return customerDesc;
    }

    public void setCustomerDesc(String customerDesc) {
        this.customerDesc = customerDesc;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDcStorehouse() {
        return dcStorehouse;
    }

    public void setDcStorehouse(String dcStorehouse) {
        this.dcStorehouse = dcStorehouse;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getShipmentCode() {
        return shipmentCode;
    }

    public void setShipmentCode(String shipmentCode) {
        this.shipmentCode = shipmentCode;
    }

    public String getShipmentDesc() {
        return shipmentDesc;
    }

    public void setShipmentDesc(String shipmentDesc) {
        this.shipmentDesc = shipmentDesc;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public void setReceivingCity(String receivingCity) {
        this.receivingCity = receivingCity;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceivingPhone() {
        return receivingPhone;
    }

    public void setReceivingPhone(String receivingPhone) {
        this.receivingPhone = receivingPhone;
    }

    public String getPostingType() {
        return postingType;
    }

    public void setPostingType(String postingType) {
        this.postingType = postingType;
    }

    public String getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(String usedStatus) {
        this.usedStatus = usedStatus;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Stores the reference as given; because BigDecimal is immutable, the caller cannot change the
     * stored amount through it.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getOnwayQuantity() {
        return onwayQuantity;
    }

    public void setOnwayQuantity(BigDecimal onwayQuantity) {
        this.onwayQuantity = onwayQuantity;
    }

    /**
     * Received quantity is returned as stored; it is null when never set.
     */
    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public BigDecimal getCanDeliveryQuantity() {
        return canDeliveryQuantity;
    }

    /**
     * No check against quantity or for a negative value happens here.
     */
    public void setCanDeliveryQuantity(BigDecimal canDeliveryQuantity) {
        this.canDeliveryQuantity = canDeliveryQuantity;
    }

    /**
     * Returns the Integer flag as stored; compare it with equals, since boxed values outside the
     * small-integer cache are distinct objects.
     */
    public Integer getIsCanDelivery() {
        return isCanDelivery;
    }

    public void setIsCanDelivery(Integer isCanDelivery) {
        this.isCanDelivery = isCanDelivery;
    }

    /**
     * Returns the stored Integer, which may be null if never set.
     */
    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Date getExpectArriveTime() {
        return expectArriveTime;
    }

    public void setExpectArriveTime(Date expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }

    public Date getExpectDeliveryTime() {
        return expectDeliveryTime;
    }

    public void setExpectDeliveryTime(Date expectDeliveryTime) {
        this.expectDeliveryTime = expectDeliveryTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Creator id and name are stored separately; setting one does not update the other.
     */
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

    public String getBachtNo() {
        return bachtNo;
    }

    public void setBachtNo(String bachtNo) {
        this.bachtNo = bachtNo;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Like every setter in this class, it assigns the argument directly, with no trimming or
     * validation.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
