/*
 * Serializable value holder for one factory's monthly delivery performance. It carries identity
 * (id, factoryName, factoryCode) and a month string. It holds BigDecimal counts of total delivery
 * plans and of late, early, quantity-failed and on-time orders, plus the on-time delivery rate and
 * the urgent-order satisfaction rate, an enable flag and a creation time. The class computes
 * nothing: its String setters trim their input and all other setters store values unchanged.
 */
package com.selbelor.liby.performance.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The ApiModel label and each ApiModelProperty text only feed generated API documentation; they do
 * not check any value.
 */
@ApiModel("绩效管理-工厂维度")
public class FactoryDimension implements Serializable {
    @ApiModelProperty("主键")
    private String id;

    @ApiModelProperty("工厂名称")
    private String factoryName;

    @ApiModelProperty("工厂编码")
    private String factoryCode;

    /**
     * Stored as given; nothing here derives it from the counts below, so keeping it consistent
     * with them is up to the caller.
     */
    @ApiModelProperty("准时交货率")
    private BigDecimal deliveryRate;

    @ApiModelProperty("交货单总数")
    private BigDecimal deliveryPlanNumber;

    @ApiModelProperty("时间不合格-延迟单数")
    private BigDecimal delayTimeNumber;

    @ApiModelProperty("时间不合格-提前单数")
    private BigDecimal advanceTimeNumber;

    @ApiModelProperty("数量不及格单数")
    private BigDecimal quantityFailNumber;

    @ApiModelProperty("按时交货单数")
    private BigDecimal deliverySchedulNumber;

    /**
     * The 0/1 meaning exists only in the annotation; the setter accepts any Integer, including
     * null.
     */
    @ApiModelProperty("是否可用(0-不可用 1-可用)")
    private Integer isEnble;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("月份")
    private String month;

    @ApiModelProperty("紧急订单满足率")
    private BigDecimal emergencyOrderRate;

    /**
     * Fixed, so Java serialization does not derive a different id when the class changes;
     * incompatible field changes still break old serialized data.
     */
    private static final long serialVersionUID = 1L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Trims surrounding whitespace, so " F01 " is stored as "F01", and null stays null instead
        // of throwing; factoryName, factoryCode and month follow the same rule.
        this.id = id == null ? null : id.trim();
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName == null ? null : factoryName.trim();
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode == null ? null : factoryCode.trim();
    }

    public BigDecimal getDeliveryRate() {
        return deliveryRate;
    }

    public void setDeliveryRate(BigDecimal deliveryRate) {
        // BigDecimal setters store the reference without rounding or rescaling, so the value keeps
        // whatever scale the caller gave it.
        this.deliveryRate = deliveryRate;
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

    public Integer getIsEnble() {
        return isEnble;
    }

    public void setIsEnble(Integer isEnble) {
        this.isEnble = isEnble;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Date is mutable and the reference is kept as passed, so changing the caller's Date
     * afterwards also changes this record.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month == null ? null : month.trim();
    }

    public BigDecimal getEmergencyOrderRate() {
        return emergencyOrderRate;
    }

    public void setEmergencyOrderRate(BigDecimal emergencyOrderRate) {
        this.emergencyOrderRate = emergencyOrderRate;
    }
}
