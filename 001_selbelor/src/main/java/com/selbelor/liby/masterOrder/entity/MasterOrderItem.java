/*
 * Holds one agreement line as a serializable bean whose accessors only read or write a private
 * field. Besides its keys (id, orderId, agreementNo, agreementItemNo), it repeats the buyer,
 * supplier and user fields of its header, so MasterOrderItemExample can filter lines by
 * sup_company_id directly. Quantities and the tax price are BigDecimal, and several flags and
 * dates are plain Strings. The masterOrder field can carry the header object next to orderId; no
 * method here keeps the two in step.
 */
package com.selbelor.liby.masterOrder.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One line of a framework agreement.
 */
public class MasterOrderItem implements Serializable {

    /**
     * Keeping this constant lets older serialized lines still be read after fields change; any new
     * field is null after reading.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * orderId is the string that MasterOrderItemExample filters with order_id = and order_id in,
     * to fetch the lines of one or several orders.
     */
    private String orderId;

    private String projectId;

    /**
     * agreementNo together with agreementItemNo locates a line within an agreement; the item
     * criteria offer an equality filter on each, and they are usually combined.
     */
    private String agreementNo;

    private String agreementItemNo;

    /**
     * materialId and materialCode are stored side by side; nothing here checks that they refer to
     * the same material.
     */
    private String materialId;

    private String materialCode;

    private String shortTxt;

    private String materialCategory;

    private String factoryCode;

    private String orderUnit;

    private String taxCode;

    private String ovrdeliveryType;

    /**
     * closeFalg and deleteFalg are Strings, so andCloseFalgEqualTo and andDeleteFalgEqualTo must
     * be given the string form of the flag, not a number.
     */
    private String closeFalg;

    private String deleteFalg;

    private String supRemark;

    private String subordinateMaterialNo;

    private String subordinateMaterial;

    /**
     * These company and user fields repeat header values on every line. Changing them on the
     * header does not update them here; each line must be set separately.
     */
    private String purCompanyId;

    private String purCompanyName;

    private String purCompanySapCode;

    private String purCompanySrmCode;

    private String supCompanyId;

    private String supCompanyName;

    private String supCompanySapCode;

    private String supCompanySrmCode;

    private String supUserId;

    private String supUserName;

    private String purUserId;

    private String purUserName;

    /**
     * targetQuantity, approvalOrderQuantity and surplusQuantity are BigDecimal to keep exact
     * decimals. In Java, compare them with compareTo, because equals also compares scale, so 5.0
     * and 5.00 are unequal.
     */
    private BigDecimal targetQuantity;

    private BigDecimal approvalOrderQuantity;

    /**
     * No method here derives surplusQuantity from the other quantities; it is only stored. The
     * item criteria filter it with = and >.
     */
    private BigDecimal surplusQuantity;

    /**
     * taxUnitPrice is exact BigDecimal, while its unit, priceUnit, is a separate String; the price
     * is only meaningful together with that unit.
     */
    private BigDecimal taxUnitPrice;

    /**
     * The Integer flags and statuses below are nullable, so an unset value is null rather than 0;
     * unboxing one without a check throws NullPointerException.
     */
    private Integer orderStatus;

    private Integer isEnable;

    private Integer isOfficialPrice;

    private Integer isRefusePrice;

    private Integer isRefuseQuantity;

    /**
     * isUpdate and haveChange are kept as independent Integers; no code here sets one from the
     * other or from any MasterOrderChange record.
     */
    private Integer isUpdate;

    /**
     * updateTime and priceTime are Date objects, while priceDate and deliveryDate are Strings that
     * this class neither parses nor checks.
     */
    private Date updateTime;

    private Integer haveChange;

    private String priceUnit;

    private String priceDate;

    private String deliverylack;

    private String deliveryDate;

    private Date priceTime;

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getAgreementItemNo() {
        return agreementItemNo;
    }

    public void setAgreementItemNo(String agreementItemNo) {
        this.agreementItemNo = agreementItemNo;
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

    public String getShortTxt() {
        return shortTxt;
    }

    public void setShortTxt(String shortTxt) {
        this.shortTxt = shortTxt;
    }

    public String getMaterialCategory() {
        return materialCategory;
    }

    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getOvrdeliveryType() {
        return ovrdeliveryType;
    }

    public void setOvrdeliveryType(String ovrdeliveryType) {
        this.ovrdeliveryType = ovrdeliveryType;
    }

    public String getCloseFalg() {
        return closeFalg;
    }

    public void setCloseFalg(String closeFalg) {
        this.closeFalg = closeFalg;
    }

    public String getDeleteFalg() {
        return deleteFalg;
    }

    public void setDeleteFalg(String deleteFalg) {
        this.deleteFalg = deleteFalg;
    }

    public String getSupRemark() {
        return supRemark;
    }

    public void setSupRemark(String supRemark) {
        this.supRemark = supRemark;
    }

    public String getSubordinateMaterialNo() {
        return subordinateMaterialNo;
    }

    public void setSubordinateMaterialNo(String subordinateMaterialNo) {
        this.subordinateMaterialNo = subordinateMaterialNo;
    }

    public String getSubordinateMaterial() {
        return subordinateMaterial;
    }

    public void setSubordinateMaterial(String subordinateMaterial) {
        this.subordinateMaterial = subordinateMaterial;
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

    public String getSupUserId() {
        return supUserId;
    }

    public void setSupUserId(String supUserId) {
        this.supUserId = supUserId;
    }

    public String getSupUserName() {
        return supUserName;
    }

    public void setSupUserName(String supUserName) {
        this.supUserName = supUserName;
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

    public BigDecimal getTargetQuantity() {
        return targetQuantity;
    }

    public void setTargetQuantity(BigDecimal targetQuantity) {
        this.targetQuantity = targetQuantity;
    }

    public BigDecimal getApprovalOrderQuantity() {
        return approvalOrderQuantity;
    }

    public void setApprovalOrderQuantity(BigDecimal approvalOrderQuantity) {
        this.approvalOrderQuantity = approvalOrderQuantity;
    }

    public BigDecimal getSurplusQuantity() {
        return surplusQuantity;
    }

    public void setSurplusQuantity(BigDecimal surplusQuantity) {
        this.surplusQuantity = surplusQuantity;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference does not let callers change the
     * price, unlike the Date getters.
     */
    public BigDecimal getTaxUnitPrice() {
        return taxUnitPrice;
    }

    public void setTaxUnitPrice(BigDecimal taxUnitPrice) {
        this.taxUnitPrice = taxUnitPrice;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Integer getIsOfficialPrice() {
        return isOfficialPrice;
    }

    public void setIsOfficialPrice(Integer isOfficialPrice) {
        this.isOfficialPrice = isOfficialPrice;
    }

    public Integer getIsRefusePrice() {
        return isRefusePrice;
    }

    public void setIsRefusePrice(Integer isRefusePrice) {
        this.isRefusePrice = isRefusePrice;
    }

    public Integer getIsRefuseQuantity() {
        return isRefuseQuantity;
    }

    public void setIsRefuseQuantity(Integer isRefuseQuantity) {
        this.isRefuseQuantity = isRefuseQuantity;
    }

    public Integer getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(Integer isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Returns the stored Date, not a copy, so changes made through the returned object show up in
     * this line.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getHaveChange() {
        return haveChange;
    }

    public void setHaveChange(Integer haveChange) {
        this.haveChange = haveChange;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public String getDeliverylack() {
        return deliverylack;
    }

    public void setDeliverylack(String deliverylack) {
        this.deliverylack = deliverylack;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getPriceTime() {
        return priceTime;
    }

    public void setPriceTime(Date priceTime) {
        this.priceTime = priceTime;
    }

    /**
     * masterOrder is a held object, separate from the orderId string. setMasterOrder does not
     * touch orderId, nor the reverse, so code that fills both must keep them matching.
     */
    private MasterOrder masterOrder;

    public MasterOrder getMasterOrder() {
        return masterOrder;
    }

    public void setMasterOrder(MasterOrder masterOrder) {
        this.masterOrder = masterOrder;
    }

}
