/*
 * Holds one delivery plan line as it is stored and queried: its order and order line, material,
 * factory and warehouse, planned and confirmed dates, planned, on-way and received quantities,
 * status flags, and the purchasing and supplying company and user. PurDeliveryPlanItemServiceImpl
 * stores and reads it through PurDeliveryPlanItemMapper, and PurDeliveryPlanItemExample filters on
 * several of its columns. It is a plain bean: the setters accept any value, including null, and
 * nothing here keeps the fields consistent with each other.
 */
package com.selbelor.base.plan.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A delivery plan line of a purchase order line (purchaser side).
 */
public class PurDeliveryPlanItem implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * When the service inserts the line, a blank id is replaced by a generated UUID; a preset id
     * is kept, which lets the supplier copy be stored under the same id.
     */
    private String id;

    private String purOrderId;

    /**
     * PurDeliveryPlanItemExample.andPurOrderItemIdIn selects by a list of these ids, so the plan
     * lines of several order lines are read in one query.
     */
    private String purOrderItemId;

    /**
     * The order and line numbers are kept next to the ids and are not derived from them here; the
     * caller sets each one separately.
     */
    private String purOrderNo;

    private String purOrderItemNo;

    private String materialNo;

    private String materialDesc;

    private String orderUnit;

    private String factoryCode;

    private String warehouseCode;

    /**
     * Stored as given; this class does not look it up from warehouseCode.
     */
    private String warehouseName;

    /**
     * deliveryDate and confirmDeliveryDate each have a >= and < pair in
     * PurDeliveryPlanItemExample, for half-open date ranges.
     */
    private Date deliveryDate;

    private Date confirmDeliveryDate;

    /**
     * BigDecimal keeps exact decimals; compare quantities with compareTo, because equals also
     * compares scale and treats 5.0 and 5.00 as different.
     */
    private BigDecimal deliveryQuantity;

    /**
     * onwayQuantity, receivedQuantity, isCanDelivery and usedStatus also exist on
     * SupDeliveryPlanItem, and nothing in these classes copies them from one side to the other.
     */
    private BigDecimal onwayQuantity;

    private BigDecimal receivedQuantity;

    /**
     * The flags are boxed Integers and can be null; compare them with equals against a constant,
     * because == on Integer compares references.
     */
    private Integer isJit;

    private Integer isCanDelivery;

    private Integer isEnable;

    /**
     * A plain String code that is not checked against DeliveryPlanUesdStatusEnum here.
     */
    private String usedStatus;

    /**
     * The purchasing side is described by an id, a name and two codes, and the supplying side by
     * the same four fields; each field is set on its own.
     */
    private String purCompanyId;

    private String purCompanyName;

    private String purCompanySapCode;

    private String purCompanySrmCode;

    private String supCompanyId;

    private String supCompanyName;

    /**
     * One of the columns PurDeliveryPlanItemExample can filter on, together with factoryCode,
     * isJit and isEnable.
     */
    private String supCompanySapCode;

    private String supCompanySrmCode;

    private String purUserId;

    private String purUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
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

    /**
     * Returns the stored Date itself, so a caller that modifies it modifies this line.
     */
    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getConfirmDeliveryDate() {
        return confirmDeliveryDate;
    }

    public void setConfirmDeliveryDate(Date confirmDeliveryDate) {
        this.confirmDeliveryDate = confirmDeliveryDate;
    }

    public BigDecimal getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(BigDecimal deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public BigDecimal getOnwayQuantity() {
        return onwayQuantity;
    }

    public void setOnwayQuantity(BigDecimal onwayQuantity) {
        this.onwayQuantity = onwayQuantity;
    }

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public Integer getIsJit() {
        return isJit;
    }

    public void setIsJit(Integer isJit) {
        this.isJit = isJit;
    }

    public Integer getIsCanDelivery() {
        return isCanDelivery;
    }

    public void setIsCanDelivery(Integer isCanDelivery) {
        this.isCanDelivery = isCanDelivery;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public String getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(String usedStatus) {
        this.usedStatus = usedStatus;
    }

    public String getPurCompanyId() {
        return purCompanyId;
    }

    public void setPurCompanyId(String purCompanyId) {
        this.purCompanyId = purCompanyId;
    }

    public String getPurCompanyName() {
        return purCompanyName;
    }

    public void setPurCompanyName(String purCompanyName) {
        this.purCompanyName = purCompanyName;
    }

    public String getPurCompanySapCode() {
        return purCompanySapCode;
    }

    public void setPurCompanySapCode(String purCompanySapCode) {
        this.purCompanySapCode = purCompanySapCode;
    }

    public String getPurCompanySrmCode() {
        return purCompanySrmCode;
    }

    public void setPurCompanySrmCode(String purCompanySrmCode) {
        this.purCompanySrmCode = purCompanySrmCode;
    }

    public String getSupCompanyId() {
        return supCompanyId;
    }

    public void setSupCompanyId(String supCompanyId) {
        this.supCompanyId = supCompanyId;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public String getSupCompanySapCode() {
        return supCompanySapCode;
    }

    public void setSupCompanySapCode(String supCompanySapCode) {
        this.supCompanySapCode = supCompanySapCode;
    }

    public String getSupCompanySrmCode() {
        return supCompanySrmCode;
    }

    public void setSupCompanySrmCode(String supCompanySrmCode) {
        this.supCompanySrmCode = supCompanySrmCode;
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
}
