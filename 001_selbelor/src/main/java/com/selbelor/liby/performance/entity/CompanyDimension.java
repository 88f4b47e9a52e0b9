/*
 * Holds one supplier's figures for a month as a plain serializable bean, with one getter and
 * setter per field and no logic. The counts and the two rates are stored as given, so nothing here
 * recomputes deliveryRate or emergencyOrderRate when a count changes. The supplier appears by id,
 * SAP code, SRM code and name, and CompanyDimensionExample can filter on the id, the SAP code,
 * month, isEnble and a list of record ids.
 */
package com.selbelor.liby.performance.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Monthly on-time delivery figures of one supplier.
 */
public class CompanyDimension implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String supCompanyId;

    private String supCompanySapCode;

    private String supCompanySrmCode;

    private String supCompanyName;

    /**
     * Kept as text and matched by exact equality in CompanyDimensionExample, so it must be written
     * in the same format as stored rows or it matches nothing.
     */
    private String month;

    /**
     * The spelling isEnble is part of the property name and of the is_enble column that
     * CompanyDimensionExample uses; renaming it on one side only breaks that mapping.
     */
    private Integer isEnble;

    /**
     * Returned by reference from getCreateTime, so a caller changing that Date changes this
     * record.
     */
    private Date createTime;

    private String supAccountGroup;

    private String supplyProperties;

    /**
     * Counts are held as BigDecimal and may be null; compare them with compareTo, since equals
     * treats 3 and 3.0 as different.
     */
    private BigDecimal deliveryPlanNumber;

    private BigDecimal delayTimeNumber;

    private BigDecimal advanceTimeNumber;

    private BigDecimal quantityFailNumber;

    private BigDecimal deliverySchedulNumber;

    private BigDecimal deliveryRate;

    private BigDecimal emergencyOrderRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Integer getIsEnble() {
        return isEnble;
    }

    public void setIsEnble(Integer isEnble) {
        this.isEnble = isEnble;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getSupAccountGroup() {
        return supAccountGroup;
    }

    public void setSupAccountGroup(String supAccountGroup) {
        this.supAccountGroup = supAccountGroup;
    }

    public String getSupplyProperties() {
        return supplyProperties;
    }

    public void setSupplyProperties(String supplyProperties) {
        this.supplyProperties = supplyProperties;
    }

    public BigDecimal getDeliveryPlanNumber() {
        return deliveryPlanNumber;
    }

    public void setDeliveryPlanNumber(BigDecimal deliveryPlanNumber) {
        this.deliveryPlanNumber = deliveryPlanNumber;
    }

    public BigDecimal getDelayTimeNumber() {
        return delayTimeNumber;
    }

    public void setDelayTimeNumber(BigDecimal delayTimeNumber) {
        this.delayTimeNumber = delayTimeNumber;
    }

    public BigDecimal getAdvanceTimeNumber() {
        return advanceTimeNumber;
    }

    public void setAdvanceTimeNumber(BigDecimal advanceTimeNumber) {
        this.advanceTimeNumber = advanceTimeNumber;
    }

    public BigDecimal getQuantityFailNumber() {
        return quantityFailNumber;
    }

    public void setQuantityFailNumber(BigDecimal quantityFailNumber) {
        this.quantityFailNumber = quantityFailNumber;
    }

    public BigDecimal getDeliverySchedulNumber() {
        return deliverySchedulNumber;
    }

    public void setDeliverySchedulNumber(BigDecimal deliverySchedulNumber) {
        this.deliverySchedulNumber = deliverySchedulNumber;
    }

    public BigDecimal getDeliveryRate() {
        return deliveryRate;
    }

    public void setDeliveryRate(BigDecimal deliveryRate) {
        this.deliveryRate = deliveryRate;
    }

    public BigDecimal getEmergencyOrderRate() {
        return emergencyOrderRate;
    }

    public void setEmergencyOrderRate(BigDecimal emergencyOrderRate) {
        this.emergencyOrderRate = emergencyOrderRate;
    }
}
