/*
 * Holds one delivery order header as plain fields with getters and setters and no logic of its
 * own. It carries order-level data that OemDeliveryOrderItem also holds per line: shipment,
 * customer, receiver, posting type and dates. The items list lets a header and its lines travel
 * together. OemDeliveryOrderExample queries these records by delivery order number.
 */
package com.selbelor.liby.delivery.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An OEM delivery order (SAP outbound/transfer order) header.
 */
public class OemDeliveryOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Order number; it is the only column OemDeliveryOrderExample can filter on, with an equality
     * test, so header lookups go through it.
     */
    private String deliveryOrderNo;

    /**
     * Type code kept as an opaque String; nothing in this class checks its value.
     */
    private String deliveryOrderType;

    /**
     * Shipment id, code and description are three separate fields; the class does not keep them in
     * step, so each setter changes only its own field.
     */
    private String shipmentId;

    private String shipmentCode;

    private String shipmentDesc;

    private String customerType;

    private String customerDesc;

    private String customerCode;

    private String customerName;

    private String dcStorehouse;

    private String receivingCity;

    private String receiver;

    private String receivingPhone;

    /**
     * Posting type as a String code; lines carry their own postingType, which
     * OemDeliveryOrderItemExample can filter on.
     */
    private String postingType;

    /**
     * Expected arrival and delivery times are java.util.Date values, which are mutable; the
     * getters return the stored object, so changing a returned Date changes this record.
     */
    private Date expectArriveTime;

    private Date expectDeliveryTime;

    private Date createTime;

    /**
     * Enable flag as a nullable Integer rather than a boolean, so an unset value stays null.
     */
    private Integer isEnable;

    /**
     * Creator id and display name are stored side by side; setting one does not update the other.
     */
    private String createUserId;

    private String createUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public String getDeliveryOrderType() {
        return deliveryOrderType;
    }

    public void setDeliveryOrderType(String deliveryOrderType) {
        this.deliveryOrderType = deliveryOrderType;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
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

    /** The lines of the order (import only; not a column). */
    private List<OemDeliveryOrderItem> items;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<OemDeliveryOrderItem> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list object; later changes to that list show through this header.
     */
    public void setItems(List<OemDeliveryOrderItem> items) {
        this.items = items;
    }

}
