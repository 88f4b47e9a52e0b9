/*
 * Holds one delivery-performance record as a serializable bean: the delivery line, purchase order
 * and delivery order number it refers to, material, factory and storage location, the order
 * placer, purchasing company and supplier, demand, received and in-transit quantities, several
 * dates, status codes, and the time, quantity and overall judgments. Every field has one getter
 * and one setter that store or return it unchanged, so the judgments, advancedOrDelayedDays and
 * the quantities are kept as given and never computed from one another here. PerformanceExample
 * builds queries on isEnable, performanceBenchmarkTime, jitMark, timeUnit, deliveryPurItemId,
 * confirmStatus, sendStatus, placeOrderId, supCompanyId, performanceJudgment and a list of ids.
 */
package com.selbelor.liby.performance.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * One delivery-performance row (绩效明细) per purchaser delivery plan line, judged on time and quantity; suppliers appeal it.
 */
public class Performance implements Serializable {

    /**
     * Serializing a Performance also writes planItemIds because that field is not transient, so
     * any list set there must itself be serializable or writeObject throws
     * NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Filtered through PerformanceExample.andIsEnableEqualTo on the is_enable column, unlike the
     * is_enble column of the dimension records.
     */
    private Integer isEnable;

    private Date createTime;

    /**
     * This is the only time PerformanceExample can range over, with =, >=, < and <=. Pairing >= on
     * one start with < on the next start selects one period, so consecutive periods never share a
     * row.
     */
    private Date performanceBenchmarkTime;

    /**
     * Stored independently of performanceBenchmarkTime; nothing here keeps the two in agreement.
     */
    private String month;

    private String jitMark;

    private String timeUnit;

    /**
     * Accessor names follow the field names as spelled here (getDelivryStatus, getMateerialCode,
     * getMateerialDesc), so mapping or serialization by bean property sees those exact names.
     */
    private String delivryStatus;

    /**
     * Filtered by exact equality through andDeliveryPurItemIdEqualTo, which lets a record be
     * looked up from the delivery line it refers to.
     */
    private String deliveryPurItemId;

    private String purchaseOrder;

    private String deliveryOrderNo;

    /**
     * Demand, received and in-transit quantities are separate BigDecimal values that may be null.
     * Nothing here checks that received plus in-transit stays within demand, and comparisons
     * should use compareTo, since equals also checks scale.
     */
    private BigDecimal demandQuantity;

    private BigDecimal receiptQuantity;

    private BigDecimal onwayQuantity;

    private String mateerialCode;

    private String mateerialDesc;

    private String factoryCode;

    private String inventoryAddressCode;

    private String inventoryAddress;

    private String basicUnit;

    /**
     * Filtered by equality through andPlaceOrderIdEqualTo; placeOrderName is a separate value that
     * this class does not keep in step.
     */
    private String placeOrderId;

    private String placeOrderName;

    private String purCompanyId;

    private String purCompanyName;

    private String purCompanySrmCode;

    private String purCompanySapCode;

    private String purCompanyFullName;

    /**
     * The supplier is held by id, SAP code, SRM code, name and full name; PerformanceExample
     * filters only on the id.
     */
    private String supCompanyId;

    private String supCompanySapCode;

    private String supCompanySrmCode;

    private String supCompanyName;

    private String supCompanyFullName;

    /**
     * Matched by equality in PerformanceExample, while sendStatus is matched with <>, so a query
     * can exclude one send state.
     */
    private Integer confirmStatus;

    private Integer sendStatus;

    private Date sendTime;

    /**
     * An Integer with allegeDesc beside it; no bound or increment logic lives in this class.
     */
    private Integer allegeNumber;

    private String allegeDesc;

    private String purRemark;

    /**
     * Like every Date here, it is returned by reference from its getter, so a caller changing the
     * returned object changes this record.
     */
    private Date deliveryDate;

    private Date orderDate;

    private Integer orderSigns;

    /**
     * The three judgments are free strings set by callers. Only performanceJudgment can be
     * filtered, by exact equality, so its stored text must match the query value character for
     * character.
     */
    private String timeJudgment;

    private String quantityJudgment;

    private String performanceJudgment;

    private Date postingTime;

    private Date arrivalScanTime;

    /**
     * Stored as given and not derived here from deliveryDate, postingTime or arrivalScanTime; its
     * sign convention is not defined in this class.
     */
    private Integer advancedOrDelayedDays;

    /**
     * An Integer flag where null means unset; nothing in this class reads it.
     */
    private Integer isNeedUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getPerformanceBenchmarkTime() {
        return performanceBenchmarkTime;
    }

    public void setPerformanceBenchmarkTime(Date performanceBenchmarkTime) {
        this.performanceBenchmarkTime = performanceBenchmarkTime;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getJitMark() {
        return jitMark;
    }

    public void setJitMark(String jitMark) {
        this.jitMark = jitMark;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getDelivryStatus() {
        return delivryStatus;
    }

    public void setDelivryStatus(String delivryStatus) {
        this.delivryStatus = delivryStatus;
    }

    public String getDeliveryPurItemId() {
        return deliveryPurItemId;
    }

    public void setDeliveryPurItemId(String deliveryPurItemId) {
        this.deliveryPurItemId = deliveryPurItemId;
    }

    public String getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(String purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public BigDecimal getDemandQuantity() {
        return demandQuantity;
    }

    public void setDemandQuantity(BigDecimal demandQuantity) {
        this.demandQuantity = demandQuantity;
    }

    public BigDecimal getReceiptQuantity() {
        return receiptQuantity;
    }

    public void setReceiptQuantity(BigDecimal receiptQuantity) {
        this.receiptQuantity = receiptQuantity;
    }

    public BigDecimal getOnwayQuantity() {
        return onwayQuantity;
    }

    public void setOnwayQuantity(BigDecimal onwayQuantity) {
        this.onwayQuantity = onwayQuantity;
    }

    public String getMateerialCode() {
        return mateerialCode;
    }

    public void setMateerialCode(String mateerialCode) {
        this.mateerialCode = mateerialCode;
    }

    public String getMateerialDesc() {
        return mateerialDesc;
    }

    public void setMateerialDesc(String mateerialDesc) {
        this.mateerialDesc = mateerialDesc;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getInventoryAddressCode() {
        return inventoryAddressCode;
    }

    public void setInventoryAddressCode(String inventoryAddressCode) {
        this.inventoryAddressCode = inventoryAddressCode;
    }

    public String getInventoryAddress() {
        return inventoryAddress;
    }

    public void setInventoryAddress(String inventoryAddress) {
        this.inventoryAddress = inventoryAddress;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public String getPlaceOrderId() {
        return placeOrderId;
    }

    public void setPlaceOrderId(String placeOrderId) {
        this.placeOrderId = placeOrderId;
    }

    public String getPlaceOrderName() {
        return placeOrderName;
    }

    public void setPlaceOrderName(String placeOrderName) {
        this.placeOrderName = placeOrderName;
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

    public String getPurCompanySrmCode() {
        return purCompanySrmCode;
    }

    public void setPurCompanySrmCode(String purCompanySrmCode) {
        this.purCompanySrmCode = purCompanySrmCode;
    }

    public String getPurCompanySapCode() {
        return purCompanySapCode;
    }

    public void setPurCompanySapCode(String purCompanySapCode) {
        this.purCompanySapCode = purCompanySapCode;
    }

    public String getPurCompanyFullName() {
        return purCompanyFullName;
    }

    public void setPurCompanyFullName(String purCompanyFullName) {
        this.purCompanyFullName = purCompanyFullName;
    }

    public String getSupCompanyId() {
        return supCompanyId;
    }

    public void setSupCompanyId(String supCompanyId) {
        this.supCompanyId = supCompanyId;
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

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public String getSupCompanyFullName() {
        return supCompanyFullName;
    }

    public void setSupCompanyFullName(String supCompanyFullName) {
        this.supCompanyFullName = supCompanyFullName;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public Integer getAllegeNumber() {
        return allegeNumber;
    }

    public void setAllegeNumber(Integer allegeNumber) {
        this.allegeNumber = allegeNumber;
    }

    public String getAllegeDesc() {
        return allegeDesc;
    }

    public void setAllegeDesc(String allegeDesc) {
        this.allegeDesc = allegeDesc;
    }

    public String getPurRemark() {
        return purRemark;
    }

    public void setPurRemark(String purRemark) {
        this.purRemark = purRemark;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public Integer getOrderSigns() {
        return orderSigns;
    }

    public void setOrderSigns(Integer orderSigns) {
        this.orderSigns = orderSigns;
    }

    public String getTimeJudgment() {
        return timeJudgment;
    }

    public void setTimeJudgment(String timeJudgment) {
        this.timeJudgment = timeJudgment;
    }

    public String getQuantityJudgment() {
        return quantityJudgment;
    }

    public void setQuantityJudgment(String quantityJudgment) {
        this.quantityJudgment = quantityJudgment;
    }

    public String getPerformanceJudgment() {
        return performanceJudgment;
    }

    public void setPerformanceJudgment(String performanceJudgment) {
        this.performanceJudgment = performanceJudgment;
    }

    public Date getPostingTime() {
        return postingTime;
    }

    public void setPostingTime(Date postingTime) {
        this.postingTime = postingTime;
    }

    public Date getArrivalScanTime() {
        return arrivalScanTime;
    }

    public void setArrivalScanTime(Date arrivalScanTime) {
        this.arrivalScanTime = arrivalScanTime;
    }

    public Integer getAdvancedOrDelayedDays() {
        return advancedOrDelayedDays;
    }

    public void setAdvancedOrDelayedDays(Integer advancedOrDelayedDays) {
        this.advancedOrDelayedDays = advancedOrDelayedDays;
    }

    public Integer getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(Integer isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    /** Delivery plan line ids a message names (not stored). */
    private List<String> planItemIds;

    /** Display texts filled for an export (not stored). */
    private String voucherNo;

    /**
     * Like voucherNo, it is set and read only through its accessors; PerformanceExample has no
     * condition on it.
     */
    private String projectId;

    private String voucherProject;

    /**
     * Returns the list it holds, and the setter keeps the caller's list, so changes made through
     * either reference show in this record.
     */
    public List<String> getPlanItemIds() {
        return planItemIds;
    }

    public void setPlanItemIds(List<String> planItemIds) {
        this.planItemIds = planItemIds;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getVoucherProject() {
        return voucherProject;
    }

    public void setVoucherProject(String voucherProject) {
        this.voucherProject = voucherProject;
    }

}
