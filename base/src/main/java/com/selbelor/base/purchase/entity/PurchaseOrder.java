/*
 * Carries a purchase order header together with its sent lines and BOM rows. ImportOrderCommand
 * identifies a stored order by projectId plus orderNo and copies the stored id onto it. When
 * inserting, it fills orderStatus, deliveryStatus and isEnable only where they are null, and it
 * hands every other field on to the order service unchanged. items and bomList are not header
 * columns: they steer which lines and BOM rows get written, and null and empty have different
 * effects on each.
 */
package com.selbelor.base.purchase.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A purchase order header from SAP; items and bomList travel with it but are rows of their own tables.
 */
public class PurchaseOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Copied from the stored order on update. saveItems and saveBoms read it afterwards, so a new
     * order must carry its id once the insert in saveHeader has run.
     */
    private String id;

    /**
     * Together with orderNo this forms the lookup key, so the same order number in another project
     * is a different order.
     */
    private String projectId;

    /**
     * Also appears in the warning logged for a BOM row whose line number the order lacks.
     */
    private String orderNo;

    /**
     * PurchaseOrderExample can filter on this only by a list of allowed types.
     */
    private String orderType;

    private Date orderDate;

    /**
     * Null on a new order becomes UNCONFIRM before the lines are saved, and each new line without
     * its own status copies this value. On an existing order, a null stays null and is copied the
     * same way.
     */
    private Integer orderStatus;

    /**
     * Null on a new order becomes NOT_RECEIVED. A delivery_status <> condition never matches rows
     * where this is null, because SQL treats that comparison as unknown.
     */
    private Integer deliveryStatus;

    /**
     * Null on a new order becomes Constant.YES_INT. An existing order's value is passed on as
     * received.
     */
    private Integer isEnable;

    /**
     * auditStatus is an Integer and isAudit a String. They are separate fields, and
     * ImportOrderCommand reads neither.
     */
    private Integer auditStatus;

    private String isAudit;

    /**
     * A String flag that PurchaseOrderExample can match either by value or as null, so null is
     * queried separately from any value.
     */
    private String returnFlag;

    /**
     * PurchaseOrderExample matches this by value only.
     */
    private String freeFlag;

    private String purchaseGroup;

    private String departmentName;

    private String currency;

    /**
     * Kept as an exact BigDecimal, and ImportOrderCommand applies no conversion with it.
     */
    private BigDecimal exchangeRate;

    private String payTerms;

    private String payTermsDesc;

    private String headTxt;

    private String interTradeCode;

    private String interTradeDesc;

    /**
     * The supplier company appears under several identifiers (id, SAP code, SRM code) plus names.
     * ImportOrderCommand reads none of them, so they stay as received.
     */
    private String supCompanyId;

    private String supCompanyName;

    private String supCompanyShortName;

    private String supCompanySapCode;

    private String supCompanySrmCode;

    private String supplierPerson;

    private String supplierTel;

    private String supplierFax;

    private String supUserName;

    /**
     * The same holds for the purchasing company: several codes and names, none of them checked or
     * filled on import.
     */
    private String purCompanyId;

    private String purCompanyName;

    private String purCompanySrmCode;

    private String purCompanySapCode;

    /**
     * The planner and purchasing user fields are likewise passed on untouched.
     */
    private String purPlanerId;

    private String purPlanerName;

    private String purPlanerWorkNum;

    private String purUserId;

    private String purUserName;

    private String salePerson;

    /**
     * Not summed from the lines: ImportOrderCommand keeps the header total as sent, even when line
     * quantities change.
     */
    private BigDecimal taxTotalPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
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

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(String returnFlag) {
        this.returnFlag = returnFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getPayTerms() {
        return payTerms;
    }

    public void setPayTerms(String payTerms) {
        this.payTerms = payTerms;
    }

    public String getPayTermsDesc() {
        return payTermsDesc;
    }

    public void setPayTermsDesc(String payTermsDesc) {
        this.payTermsDesc = payTermsDesc;
    }

    public String getHeadTxt() {
        return headTxt;
    }

    public void setHeadTxt(String headTxt) {
        this.headTxt = headTxt;
    }

    public String getInterTradeCode() {
        return interTradeCode;
    }

    public void setInterTradeCode(String interTradeCode) {
        this.interTradeCode = interTradeCode;
    }

    public String getInterTradeDesc() {
        return interTradeDesc;
    }

    public void setInterTradeDesc(String interTradeDesc) {
        this.interTradeDesc = interTradeDesc;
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

    public String getSupCompanyShortName() {
        return supCompanyShortName;
    }

    public void setSupCompanyShortName(String supCompanyShortName) {
        this.supCompanyShortName = supCompanyShortName;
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

    public String getSupplierPerson() {
        return supplierPerson;
    }

    public void setSupplierPerson(String supplierPerson) {
        this.supplierPerson = supplierPerson;
    }

    public String getSupplierTel() {
        return supplierTel;
    }

    public void setSupplierTel(String supplierTel) {
        this.supplierTel = supplierTel;
    }

    public String getSupplierFax() {
        return supplierFax;
    }

    public void setSupplierFax(String supplierFax) {
        this.supplierFax = supplierFax;
    }

    public String getSupUserName() {
        return supUserName;
    }

    public void setSupUserName(String supUserName) {
        this.supUserName = supUserName;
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

    public String getPurPlanerId() {
        return purPlanerId;
    }

    public void setPurPlanerId(String purPlanerId) {
        this.purPlanerId = purPlanerId;
    }

    public String getPurPlanerName() {
        return purPlanerName;
    }

    public void setPurPlanerName(String purPlanerName) {
        this.purPlanerName = purPlanerName;
    }

    public String getPurPlanerWorkNum() {
        return purPlanerWorkNum;
    }

    public void setPurPlanerWorkNum(String purPlanerWorkNum) {
        this.purPlanerWorkNum = purPlanerWorkNum;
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

    public String getSalePerson() {
        return salePerson;
    }

    public void setSalePerson(String salePerson) {
        this.salePerson = salePerson;
    }

    public BigDecimal getTaxTotalPrice() {
        return taxTotalPrice;
    }

    public void setTaxTotalPrice(BigDecimal taxTotalPrice) {
        this.taxTotalPrice = taxTotalPrice;
    }

    /**
     * Null means the header only. An empty list still maps the stored lines, so their BOM rows can
     * be replaced and each is re-checked for delivery. Sent lines are changed in place:
     * ImportOrderCommand sets their order id and ids, and defaults status and received quantity on
     * new ones.
     */
    private List<PurchaseOrderItem> items;

    /**
     * Read only when items is not null. In that case, null leaves stored BOM rows alone, while an
     * empty list deletes the BOM rows of every line of the order and adds none. Each row is tied
     * to a line through its orderItemNo.
     */
    private List<PurOrderItemBom> bomList;

    public List<PurchaseOrderItem> getItems() {
        return items;
    }

    public void setItems(List<PurchaseOrderItem> items) {
        this.items = items;
    }

    public List<PurOrderItemBom> getBomList() {
        return bomList;
    }

    public void setBomList(List<PurOrderItemBom> bomList) {
        this.bomList = bomList;
    }

}
